/*
 * Holds one row of the tender_project_sign_up_examine table as a MyBatis-Plus entity extending
 * BaseEntity, with each field bound to its column by TableField and accessors generated by
 * Lombok's Data. Equality and hash code come only from the fields declared here, since callSuper
 * is false, so inherited fields never affect a comparison. Every field except headId and status
 * carries an Excel mapping of width 15, while status instead carries Dict with the
 * tenderProjectSignUpStatus code. SrmLength caps headId and subpackageId at 50, status and the fbk
 * fields at 100, and remark at 1000.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 供应商投标项目报名审查记录表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("tender_project_sign_up_examine")
@Tag(name = "tender_project_sign_up_examine对象", description = "供应商投标项目报名审查记录表")
public class TenderProjectSignUpExamine extends BaseEntity {
    /**
     * Fixed at 1; if instances are serialized, changing this value would make previously
     * serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头Id*/
    @TableField(value = "head_id")
    @Schema(description = "头Id")
    @SrmLength(max = 50)
    private String headId;

    /**分包唯一标识*/
    @Excel(name = "分包唯一标识", width = 15)
    @TableField(value = "subpackage_id")
    @Schema(description = "分包唯一标识")
    @SrmLength(max = 50)
    private String subpackageId;

    /**报名审查状态：2-报名通过，3-报名拒绝*/
    @TableField(value = "status")
    @Schema(description = "报名审查状态：2-报名通过，3-报名拒绝")
    @Dict("tenderProjectSignUpStatus")
    @SrmLength(max = 100)
    private String status;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
}
