/*
 * Maps one row of the supplier_bankruptcy table to a MyBatis-Plus entity, binding each field to
 * the column named in its @TableField. Lombok generates the accessors, Swagger annotations
 * describe the fields in API docs, and @SrmLength sets upper bounds on most string fields. Fields
 * not declared here come from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Setters return this because of chain = true, so calls can be chained. With callSuper = false,
 * equals and hashCode compare only the fields declared in this class, so two objects that differ
 * only in inherited fields are equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_bankruptcy")
@ApiModel(value = "supplier_bankruptcy对象", description = "破产重整")
public class SupplierBankruptcy extends BaseEntity {

    /**
     * Changing this value stops previously serialized instances from deserializing into this
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应企业信息表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * Both the request-binding and JSON patterns keep only yyyy-MM-dd, so the time of day is
     * dropped. JSON uses GMT+8, so an instant at 23:30 UTC appears as the following calendar day.
     */
    @TableField(value = "submit_time")
    @ApiModelProperty(value = "公开/发布日期", position = 4)
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date submitTime;

    @TableField(value = "respondent")
    @ApiModelProperty(value = "被申请人", position = 5)
    private String respondent;

    @TableField(value = "case_no")
    @ApiModelProperty(value = "案号", position = 6)
    private String caseNo;

    @TableField(value = "case_type")
    @ApiModelProperty(value = "案件类型", position = 7)
    @SrmLength(max = 100)
    private String caseType;

    /**
     * Per its API description, this single string holds both an applicant gid and an applicant
     * name; it has no length bound.
     */
    @TableField(value = "applicant")
    @ApiModelProperty(value = "申请对象（applicantGid-申请人gid,applicantName-申请人名称）", position = 8)
    private String applicant;

    /**
     * The documented values are 0 for new data and 1 for historical data, but nothing in this
     * class restricts the string to those values.
     */
    @TableField(value = "distinction")
    @ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)", position = 9)
    @SrmLength(max = 100)
    private String distinction;

    /**
     * This field has no length bound.
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 10)
    private String extendField;

    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 11)
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 12)
    @SrmLength(max = 100)
    private String templateVersion;

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 13)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * The limit on this field is 50, half that of the other template fields.
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 14)
    @SrmLength(max = 50)
    private String templateAccount;

    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 15)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 16)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 17)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 18)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 19)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 20)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 21)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 22)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 23)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 24)
    @SrmLength(max = 100)
    private String fbk10;

}
