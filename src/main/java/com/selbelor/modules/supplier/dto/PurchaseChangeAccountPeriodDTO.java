/*
 * Holds one supplier payment-term change request as a plain Lombok bean: request number, document
 * and approval status, supplier identity, applicant and company, the old and requested payment
 * clauses, a validity window, template metadata, and twenty spare string fields fbk1 to fbk20.
 * Each field carries a FieldDescribe label, and the class has no logic of its own.
 */
package com.selbelor.modules.supplier.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; with chain set, each setter
 * returns this, so calls like setStatus(s).setType(t) can be chained. Because callSuper is false,
 * equality and hash codes compare only the fields declared here and ignore anything inherited from
 * BaseDTO.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseChangeAccountPeriodDTO extends BaseDTO {

    /**
     * Keeping this at 1L lets serialized instances still deserialize after fields are added;
     * changing it breaks them.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "账期变更申请单号")
    private String changeAccountPeriodNumber;

    @FieldDescribe(name = "单据状态")
    private String status;

    @FieldDescribe(name = "审批状态")
    private String auditStatus;

    @FieldDescribe(name = "单据类型")
    private String type;

    @FieldDescribe(name = "供应商分类")
    private String supplierClassify;

    @FieldDescribe(name = "供应商账号")
    private String toElsAccount;

    @FieldDescribe(name = "供应商编码")
    private String supplierCode;

    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    @FieldDescribe(name = "申请人")
    private String applicant;

    @FieldDescribe(name = "申请公司")
    private String company;

    @FieldDescribe(name = "申请日期")
    private Date applyDate;

    /**
     * Holds the supplier's payment clause before the change, while afterPaymentClause holds the
     * requested one.
     */
    @FieldDescribe(name = "原付款条件")
    private String beforePaymentClause;

    @FieldDescribe(name = "申请付款条件")
    private String afterPaymentClause;

    /**
     * Together with applyEndTime this bounds the validity window; the bean imposes no order
     * between the two dates, and either may be null.
     */
    @FieldDescribe(name = "有效期始")
    private Date applyStartTime;

    @FieldDescribe(name = "有效期止")
    private Date applyEndTime;

    @FieldDescribe(name = "申请说明")
    private String applyExplain;

    @FieldDescribe(name = "formId")
    private String fromId;

    @FieldDescribe(name = "OA流程id")
    private String flowId;

    @FieldDescribe(name = "备注")
    private String remark;

    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    @FieldDescribe(name = "模板版本")
    private String templateVersion;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    @FieldDescribe(name = "扩展字段")
    private String extendFields;

    /**
     * Every spare field up to fbk20 is a plain String with no fixed meaning in this class.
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
