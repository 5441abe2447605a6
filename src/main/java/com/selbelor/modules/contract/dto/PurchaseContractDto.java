/*
 * Carries a purchase contract's header data as a plain mutable bean, with Lombok generating
 * accessors, equals, hashCode and toString from the fields. No field has a default, a validation
 * or a derived value. Amounts use BigDecimal and dates use java.util.Date, while most other
 * values, including quantities and flags, are strings that callers must parse and check.
 */
package com.selbelor.modules.contract.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class PurchaseContractDto {

    /**
     * Stays null until set; nothing here generates or checks it.
     */
    private String id;

    private String purchaseName;

    private String busAccount;

    private String relationId; //关联合同

    private String contractNumber;

    private String contractName;

    private String contractDesc;

    private String contractType;

    private String promiseType;

    /**
     * The two payment amounts are independent: nothing here keeps amountPaid within
     * accPaymentRequisitionAmount or rounds either value. BigDecimal equality also counts scale,
     * so 1.0 and 1.00 make the generated equals return false.
     */
    private BigDecimal accPaymentRequisitionAmount;

    private BigDecimal amountPaid;

    private String contractVersion;

    private String contractSignAddress;

    /**
     * The three dates are stored as given, with no ordering check between signing, effective and
     * expiry. Date is mutable, and the generated getter and setter hand over the same reference.
     */
    private Date contractSignDate;

    private Date effectiveDate;

    private Date expiryDate;

    private String contractStatus;

    private String auditStatus;

    private String flowId;

    private String contractLevels;

    /**
     * The master contract is held as separate id, number and name fields, so keeping them
     * consistent is the caller's job.
     */
    private String masterContractId;

    private String masterContractNumber;

    private String masterContractName;

    private String priceUnit;

    private String currency;

    /**
     * The tax and net totals are stored separately; nothing here computes one from the other.
     */
    private BigDecimal totalTaxAmount;

    private BigDecimal totalNetAmount;

    private String workFlowType;

    private String templateId;

    private String templateNumber;

    private String templateName;

    private String templateVersion;

    private String templateAccount;

    private String contractTemplateNumber;

    private String contractTemplateName;

    /**
     * Unlike the String templateVersion, this version is an Integer, so a missing value is null
     * and comparisons need a null check first.
     */
    private Integer contractTemplateVersion;

    private String toElsAccount;

    private String supplierCode;

    private String auditRemark;

    private String supplierName;

    private String supplierAddress;

    private String needCoordination;

    private String supplierMail;

    private String supplierPhone;

    private String supplierLegalPerson;

    private String supplierTaxNumber;

    private String supplierBankName;

    private String supplierBankAccount;

    private String address;

    private String phone;

    private String mail;

    private String legalPerson;

    private String taxNumber;

    private String bankName;

    private String bankAccount;

    private String purchaseGroup;

    private String purchaseGroupName;

    private String purchaseOrg;

    private String purchaseOrgName;

    private String company;

    private String companyName;

    private String sign;

    private String signType;

    private String startSign;

    private String endSign;

    private String targetType;

    /**
     * Quantities are text, so "10" and "10.0" differ under equals, and any arithmetic needs
     * parsing first.
     */
    private String targetQuantity;

    private String targetQuantityAlready;

    private String purchasePrincipal;

    private String salePrincipal;

    private String purchaseRemark;

    private String saleRemark;

    private String waterMark;

    private String waterMarkComment;

    private String showItem;

    private String showCustom1;

    private String showCustom2;

    private String showCustom3;

    private String showCustom4;

    private String showCustom5;

    private String documentId;

    private String documentParentId;

    /**
     * The twenty numbered fields are plain string slots that this class gives no meaning or
     * constraint.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    /**
     * Held as one string; any structure inside it is set by the code that writes and reads it.
     */
    private String extendField;

    private String performingPartyElsAccount;

    private String performingPartyCode;

    private String performingPartyName;

    private String performingPartyAddress;

    private String performingPartyMail;

    private String performingPartyPhone;

    private String invoicedElsAccount;

    private String invoicedErpCode;

    private String invoicedName;

    private String invoicedTaxNumber;

    private String invoicedPhone;

    private String invoicedAddress;

    private String invoicedBankName;

    private String invoicedBankAccount;

    private String reviewer;

    private String billingClerk;

    private String payeeElsAccount;

    private String payeeErpCode;

    private String payeeName;

    private String payeeAddress;

    private String payeeMail;

    private String payeePhone;

    private String payeeBankName;

    private String payeeBankAccount;

    private String payee;

    private String paymentType;

    private String paymentCondition;

    private String refundRemark;

    private String supplement;

    private String subpackageId;

    /**
     * These flag fields are strings rather than booleans, so the accepted values are decided by
     * callers.
     */
    private String flag;

    private String identifier;

    private String managerFlag;
}
