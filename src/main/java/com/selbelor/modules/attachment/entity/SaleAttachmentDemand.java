/*
 * Maps one row of the sale_attachment_demand table through MyBatis-Plus, describing an attachment
 * expected for a business document line: the document id and line number, business type, file
 * type, stage and whether it must be supplied. fileType, stageType and required carry @Dict codes,
 * so their stored strings are looked up in the srmFileType, stageType and yn dictionaries. The
 * Java field required is bound to column is_required only through its @TableField name, so
 * renaming either side needs that annotation kept in step. Lombok generates accessors whose
 * setters return this for chaining, and equals/hashCode compare only the fields declared here, so
 * two rows differing only in inherited BaseEntity fields are equal. fbk1 to fbk10 and extendField
 * are untyped string columns with no rules enforced here.
 */
package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: sale_attachment_demand对象
 */
@TableName("sale_attachment_demand")
@ApiModel(value = "sale_attachment_demand对象", description = "销售附件需求")
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SaleAttachmentDemand extends BaseEntity {

    /**
     * Pinning the version keeps serialized instances readable after fields are added or removed;
     * changing this value makes older serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**业务单据id*/
    @ApiModelProperty(value = "业务单据id",position = 2)
    @TableField("head_id")
    private String headId;

    /**业务单据行号*/
    @ApiModelProperty(value = "业务单据行号",position = 3)
    @TableField("item_number")
    private String itemNumber;

    /**业务类型*/
    @ApiModelProperty(value = "业务类型",position = 4)
    @TableField("business_type")
    private String businessType;

    /**文件类型*/
    @ApiModelProperty(value = "文件类型",position = 5)
    @TableField("file_type")
    @Dict(dicCode = "srmFileType")
    private String fileType;

    /**阶段类型：1：报名阶段、2：投标阶段*/
    @ApiModelProperty(value = "阶段类型：1：报名阶段、2：投标阶段",position = 5)
    @TableField("stage_type")
    @Dict(dicCode = "stageType")
    private String stageType;

    /**是否必传:0:否、1：是*/
    @ApiModelProperty(value = "是否必传：0:否、1：是",position = 6)
    @TableField("is_required")
    @Dict(dicCode = "yn")
    private String required;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 7)
    @TableField("remark")
    private String remark;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 8)
    @TableField("fbk1")
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 9)
    @TableField("fbk2")
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 10)
    @TableField("fbk3")
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 11)
    @TableField("fbk4")
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 12)
    @TableField("fbk5")
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 13)
    @TableField("fbk6")
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 14)
    @TableField("fbk7")
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 15)
    @TableField("fbk8")
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 16)
    @TableField("fbk9")
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 17)
    @TableField("fbk10")
    private String fbk10;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 18)
    @TableField("extend_field")
    private String extendField;

}
