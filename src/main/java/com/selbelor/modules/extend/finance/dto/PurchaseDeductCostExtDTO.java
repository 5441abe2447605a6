/*
 * Carries one purchase deduction record as a plain Lombok data object: its template, supplier,
 * tax, amount, confirmation, audit and verification fields. It holds no logic; Lombok generates
 * the accessors, chained setters, toString, equals and hashCode from the fields declared here.
 */
package com.selbelor.modules.extend.finance.dto;

import com.selbelor.api.dto.BaseDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Setters return this, so they can be chained. Equals and hashCode use only the fields declared
 * here, so two objects that differ only in fields inherited from BaseDTO count as equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseDeductCostExtDTO extends BaseDTO {
    /**
     * Held fixed so that serialized instances still deserialize after compatible changes such as
     * added fields.
     */
    private static final long serialVersionUID = 1L;
    private String documentId;

    /**
     * The spelling as written sets the generated accessor names and the JSON key, so renaming the
     * field changes both for every caller.
     */
    private String documenItemtId;

    private String documentParentId;

    private String templateNumber;

    private String templateName;

    private Integer templateVersion;

    private String templateAccount;

    private String relationId;

    private String busAccount;

    private String deductNumber;

    private String deductStatus;

    private String purchaseOrg;

    private String purchaseGroup;

    private String company;

    private String toElsAccount;

    private String supplierName;

    /**
     * Unlike supplierConfirmDeadline, this date has no format annotation, so it is read and
     * written in the default Jackson and Spring date formats.
     */
    private Date deductTime;

    private String deductType;

    private String taxCode;

    /**
     * Lombok equals compares BigDecimal values with equals, which counts scale, so a rate of 0.13
     * and one of 0.130 make two otherwise identical objects unequal.
     */
    private BigDecimal taxRate;

    private BigDecimal taxAmount;

    private BigDecimal netAmount;

    private String currency;

    private String localCurrency;

    /**
     * Held as a String, not a BigDecimal like the amounts, so it is not parsed or checked as a
     * number here.
     */
    private String exchangeRate;

    private String deductReason;

    private String deductInstruction;

    private String sourceType;

    private String relationType;

    private String relationNumber;

    private String relationItemNumber;

    private String requiredConfirmation;

    private String confirmStatus;

    private String reconciliationNumber;

    private String requiredAudit;

    private String auditStrategy;

    private String flowId;

    private String auditStatus;

    private String extendFields;

    private BigDecimal reconciledAmount;

    /** 扣款/扣差方式 */
    private String deductionMethod;

    /** 部门主管 */
    private String departmentHead;

    /** 供应商返回确认期限 */
    @JsonFormat(timezone = "GMT+8" , pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date supplierConfirmDeadline;

    /** 二级审批人 */
    private String secondaryApprover;

    /** 采购或物流处理人 */
    private String buyerLogisticsHandler;

    /** 供应商联系人 */
    private String supplierContact;

    /** 其他原因（填写备注） */
    private String otherReasonRemarks;

    /** 抄送邮箱 */
    private String ccEmail;

    /** 备注 (扣款方式填写备注时有效) */
    private String deductionMethodRemarks;

    /** 核销方式（供应商核销） */
    private String verificationMethod;

    /** 备注（财务核销） */
    private String financeVerificationRemarks;

    /** 金额（含税）人民币 */
    private BigDecimal cnyTaxIncludedAmount;

    /** 索赔金额核算来源 */
    private String claimAccountingSource;

    /** 索赔金额核算来源附件 */
    private String claimAccountingSourceAttachment;

    /** 是否涉及智能制造中心同步损耗 */
    private String involvesIntelligentManufacturingCenterLoss;

    /** 智能制造中心赔偿金额 */
    private BigDecimal intelligentManufacturingCenterAmount;

    /** 未对账金额 */
    private BigDecimal unreconciledAmount;

    /** 已核销金额 */
    private BigDecimal verifiedAmount;

    /** 未核销金额 */
    private BigDecimal unverifiedAmount;

    /** 核销状态 */
    private String verificationStatus;

    /** 是否已下发供应商 */
    private String transferToSupplier;

    /** 会计凭证编号 */
    private String accountingVoucherNumber;

    /** 填报部门 */
    private String fillingDepartment;

    /** 供应商代码 */
    private String supplierCode;

}
