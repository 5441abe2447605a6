/*
 * Holds one purchase-side sample detection request as a flat bean: supplier identity, the template
 * it was built from, applicant details, document and approval status, and twenty spare string
 * fields. Lombok generates all accessors, equals, hashCode and toString, so the class holds no
 * hand-written logic.
 */
package com.selbelor.modules.sample.dto;

import cn.hutool.core.date.DateTime;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * With callSuper false, two instances compare equal when these fields match even if inherited
 * BaseDTO fields differ; chained accessors make each setter return this, so
 * setStatus(a).setAuditStatus(b) works in one expression.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseSampleDetectionDTO extends BaseDTO {
    /**
     * A fixed serial version keeps serialized forms readable across builds as long as the field
     * set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "供应租户号")
    private String toElsAccount;

    /**
     * The supplier code and name carry Swagger API documentation, unlike the fields around them,
     * which carry FieldDescribe labels.
     */
    @ApiModelProperty(value = "供应商ERP编码")
    private String supplierCode;

    @ApiModelProperty(value = "供应商名称")
    private String supplierName;

    @FieldDescribe(name = "扩展字段")
    private String extendFields;

    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    @FieldDescribe(name = "模板版本")
    private String templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    @FieldDescribe(name = "样品检测委托单号")
    private String sampleDetectionNumber;

    /**
     * Hutool DateTime extends java.util.Date, so this holds a time of day as well as the date.
     */
    @FieldDescribe(name = "申请日期")
    private DateTime applicationDate;

    @FieldDescribe(name = "申请人")
    private String applicant;

    @FieldDescribe(name = "申请公司")
    private String company;

    @FieldDescribe(name = "申请说明")
    private String applyExplain;

    @FieldDescribe(name = "OA流程id")
    private String flowId;

    @FieldDescribe(name = "单据状态")
    private String status;

    @FieldDescribe(name = "审批状态")
    private String auditStatus;

    @FieldDescribe(name = "formid")
    private String formId;

    /**
     * fbk1 through fbk20 are plain string slots labelled as reserved fields; nothing here gives
     * them a fixed meaning.
     */
    @FieldDescribe(name = "预留字段1")
    private String fbk1;

    @FieldDescribe(name = "预留字段2")
    private String fbk2;

    @FieldDescribe(name = "预留字段3")
    private String fbk3;

    @FieldDescribe(name = "预留字段4")
    private String fbk4;

    @FieldDescribe(name = "预留字段5")
    private String fbk5;

    @FieldDescribe(name = "预留字段6")
    private String fbk6;

    @FieldDescribe(name = "预留字段7")
    private String fbk7;

    @FieldDescribe(name = "预留字段8")
    private String fbk8;

    @FieldDescribe(name = "预留字段9")
    private String fbk9;

    @FieldDescribe(name = "预留字段10")
    private String fbk10;

    @FieldDescribe(name = "预留字段11")
    private String fbk11;

    @FieldDescribe(name = "预留字段12")
    private String fbk12;

    @FieldDescribe(name = "预留字段13")
    private String fbk13;

    @FieldDescribe(name = "预留字段14")
    private String fbk14;

    @FieldDescribe(name = "预留字段15")
    private String fbk15;

    @FieldDescribe(name = "预留字段16")
    private String fbk16;

    @FieldDescribe(name = "预留字段17")
    private String fbk17;

    @FieldDescribe(name = "预留字段18")
    private String fbk18;

    @FieldDescribe(name = "预留字段19")
    private String fbk19;

    @FieldDescribe(name = "预留字段20")
    private String fbk20;
}
