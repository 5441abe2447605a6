/*
 * Maps one row of the tender_project_sign_up_examine table through MyBatis-Plus, recording one
 * review decision on a supplier's sign-up for a subpackage, together with a headId. The status
 * column is documented as 2 for a passed sign-up and 3 for a rejected one, and is shown through
 * the tenderProjectSignUpStatus dictionary; its Swagger position of 16 lists it after the fbk
 * fields, which use 5 to 9. @Excel marks the subpackage id, the remark and the five fbk columns
 * for spreadsheet export, while headId and status are left out of it. @SrmLength caps the remark
 * at 1000 characters, the ids at 50 and the rest at 100.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商投标项目报名审查记录表
 */
@Data
@Accessors(chain = true)
@TableName("tender_project_sign_up_examine")
@ApiModel(value = "tender_project_sign_up_examine对象", description = "供应商投标项目报名审查记录表")
public class TenderProjectSignUpExamine extends BaseEntity {

    /**
     * Fixed at 1L so serialized instances stay compatible while fields are added; a different
     * value makes Java refuse to deserialize instances written before the change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头Id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头Id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 分包唯一标识
     */
    @Excel(name="分包唯一标识",width = 15)
    @TableField("subpackage_id")
    @ApiModelProperty(value = "分包唯一标识", position = 3)
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 报名审查状态
     */
    @ApiModelProperty(value = "报名审查状态：2-报名通过，3-报名拒绝", position = 16)
    @TableField("status")
    @SrmLength(max = 100)
    @Dict(dicCode = "tenderProjectSignUpStatus")
    private String status;
    /**
     * 备注
     */
    @Excel(name="备注",width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 4)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1
     */
    @Excel(name="备用字段",width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 5)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @Excel(name="备用字段",width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 6)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @Excel(name="备用字段",width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Excel(name="备用字段",width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Excel(name="备用字段",width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max = 100)
    private String fbk5;

}
