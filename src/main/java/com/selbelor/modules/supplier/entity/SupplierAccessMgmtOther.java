/*
 * MyBatis-Plus entity for table supplier_access_mgmt_other: each field maps through @TableField to
 * a column and is shown in Swagger docs through @ApiModelProperty. Lombok @Data generates the
 * accessors, and @Accessors(chain = true) makes each setter return this, so calls can be chained,
 * as in new SupplierAccessMgmtOther().setRemark(r).setFilePath(p). The generic fbk1 to fbk10
 * columns carry the type, description, verification result, other text and file id.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 准入管理其他页签
 */
@Data
@Accessors(chain = true)
@TableName("supplier_access_mgmt_other")
@ApiModel(value = "supplier_access_mgmt_other对象", description = "准入管理其他页签")
public class SupplierAccessMgmtOther extends BaseHeadEntity {
    /**
     * An explicit serialVersionUID keeps the serialization check from depending on a class hash
     * the JVM computes, which changes when fields are added.
     */
    private static final long serialVersionUID = 1L;
    /**
     * headId is held as a plain String, and nothing in this class enforces a link to another
     * record.
     */
    @ApiModelProperty(value = "headId", position = 2)
    @TableField(value = "head_id")
    private String headId ;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 3)
    @TableField(value = "remark")
    private String remark ;

    /**文件路径*/
    @ApiModelProperty(value = "文件路径", position = 4)
    @TableField(value = "file_path")
    private String filePath ;

    /**文件名称*/
    @ApiModelProperty(value = "文件名称", position = 5)
    @TableField(value = "file_name")
    private String fileName ;

    /**类型*/
    @ApiModelProperty(value = "类型", position = 6)
    @TableField(value = "fbk1")
    @Dict(dicCode = "OtherTypes")
    private String fbk1 ;

    /**描述*/
    @ApiModelProperty(value = "描述", position = 7)
    @TableField(value = "fbk2")
    private String fbk2 ;


    /**验证结果*/
    @ApiModelProperty(value = "验证结果", position = 8)
    @TableField(value = "fbk3")
    @Dict(dicCode = "OtherVerificationResults")
    private String fbk3 ;

    /**其他 */
    @ApiModelProperty(value = "其他 ", position = 9)
    @TableField(value = "fbk4")
    private String fbk4 ;

    /**文件id*/
    @ApiModelProperty(value = "文件id", position = 10)
    @TableField(value = "fbk5")
    private String fbk5 ;

    /**
     * fbk6 to fbk10 are spare columns with no dictionary code. Any meaning they carry comes from
     * the code that fills them.
     */
    @ApiModelProperty(value = "备用字段 ", position = 11)
    @TableField(value = "fbk6")
    private String fbk6 ;

    @ApiModelProperty(value = "备用字段 ", position = 12)
    @TableField(value = "fbk7")
    private String fbk7 ;

    @ApiModelProperty(value = "备用字段 ", position = 13)
    @TableField(value = "fbk8")
    private String fbk8 ;

    @ApiModelProperty(value = "备用字段 ", position = 14)
    @TableField(value = "fbk9")
    private String fbk9 ;

    @ApiModelProperty(value = "备用字段 ", position = 15)
    @TableField(value = "fbk10")
    private String fbk10 ;

    @ApiModelProperty(value = "备用字段 ", position = 15)
    @TableField(value = "policy_number")
    private String policyNumber ;


    @ApiModelProperty(value = "备用字段 ", position = 15)
    @Dict(dicCode = "yn")
    @TableField(value = "must")
    private String must ;

}
