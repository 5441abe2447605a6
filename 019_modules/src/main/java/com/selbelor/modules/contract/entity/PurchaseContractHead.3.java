package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购合同头
 */
@TableName("purchase_contract_head")
@ApiModel(value="purchase_contract_head对象", description="采购合同头")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchaseContractHead extends BaseHeadEntity {

    /**合同名称*/
    @TableField("contract_name")
    @ApiModelProperty(value = "合同名称", position = 5)
	@KeyWord
	@SrmLength(max = 100)
    private String contractName;
    /**合同描述*/
    @TableField("contract_desc")
    @ApiModelProperty(value = "合同描述", position = 6)
	@SrmLength(max = 1000)
    private String contractDesc;
    /**合同类型*/
    @TableField("contract_type")
    @ApiModelProperty(value = "合同类型", position = 7)
    @Dict(dicCode = "srmContractType")
	@SrmLength(max = 100)
    private String contractType;
    /**履约方式*/
    @TableField("promise_type")
    @ApiModelProperty(value = "履约方式", position = 9)
    @Dict(dicCode = "srmPromiseType")
	@SrmLength(max = 100)
    private String promiseType;
    /**合同版本*/
    @TableField("contract_version")
    @ApiModelProperty(value = "合同版本", position = 8)
	@SrmLength(max = 100)
    private String contractVersion;
    /**签订地址*/
    @TableField("contract_sign_address")
    @ApiModelProperty(value = "签订地址", position = 9)
	@SrmLength(max = 100)
    private String contractSignAddress;
    /**签订日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("contract_sign_date")
    @ApiModelProperty(value = "签订日期", position = 10)
    private Date contractSignDate;
    /**生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期", position = 11)
    private Date effectiveDate;
   /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期", position = 12)
    private Date expiryDate;
    /**合同状态*/
    @TableField("contract_status")
    @ApiModelProperty(value = "合同状态", position = 13)
    @Dict(dicCode = "srmContractStatus")
	@SrmLength(max = 100)
    private String contractStatus;
    /**审批状态*/
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 14)
    @Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
    private String auditStatus;
    /**流程id*/
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id", position = 15)
	@SrmLength(max = 50)
    private String flowId;
    /**合同层级*/
    @TableField("contract_levels")
    @ApiModelProperty(value = "合同层级", position = 18)
    @Dict(dicCode = "srmContractLevels")
	@SrmLength(max = 100)
    private String contractLevels;
    /**主合同id*/
    @TableField("master_contract_id")
    @ApiModelProperty(value = "主合同id", position = 16)
	@SrmLength(max = 50)
    private String masterContractId;
    /**主合同单号*/
    @TableField("master_contract_number")
    @ApiModelProperty(value = "主合同单号", position = 17)
	@SrmLength(max = 100)
    private String masterContractNumber;
    /**主合同名称*/
    @TableField("master_contract_name")
    @ApiModelProperty(value = "主合同名称", position = 18)
	@SrmLength(max = 100)
    private String masterContractName;
    /**价格单位*/
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位", position = 19)
	@SrmLength(max = 100)
    private String priceUnit;
    /**币别*/
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 20)
    @Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100)
    private String currency;
    /**含税总金额*/
    @TableField("total_tax_amount")
    @ApiModelProperty(value = "含税总金额", position = 21)
    @BigDecimalFormat
	@SrmLength(max = 12)
    private BigDecimal totalTaxAmount;
    /**未税总金额*/
    @TableField("total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 22)
	@BigDecimalFormat
	@SrmLength(max = 12)
    private BigDecimal totalNetAmount;
    /**模板id*/
    @TableField("template_id")
    @ApiModelProperty(value = "模板id", position = 23)
	@SrmLength(max = 50)
    private String templateId;
    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 24)
	@SrmLength(max = 100)
    private String templateNumber;

    public String getContractName() {
        return contractName;
    }

    public String getContractDesc() {
        return contractDesc;
    }

    public String getContractType() {
        return contractType;
    }

    public String getPromiseType() {
        return promiseType;
    }

    public String getContractVersion() {
        return contractVersion;
    }

    public String getContractSignAddress() {
        return contractSignAddress;
    }

    /**
     * Returns the stored Date object itself, not a copy. A caller that mutates it changes this
     * entity's sign date without going through the setter or its JSON format.
     */
    public Date getContractSignDate() {
        return contractSignDate;
    }

    /**
     * Returns the same Date instance that is held in the field, so changing the returned object
     * changes the entity.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Returns the held Date instance directly. A null result means no expiry date has been set.
     */
    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getContractLevels() {
        return contractLevels;
    }

    public String getMasterContractId() {
        return masterContractId;
    }

    public String getMasterContractNumber() {
        return masterContractNumber;
    }

    public String getMasterContractName() {
        return masterContractName;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * May return null when no total has been set. Callers doing arithmetic must handle that case
     * before calling add or compareTo.
     */
    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    /**
     * Null when unset, the same as the tax-inclusive total.
     */
    public BigDecimal getTotalNetAmount() {
        return totalNetAmount;
    }

    public String getWorkFlowType() {
        return workFlowType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getContractTemplateNumber() {
        return contractTemplateNumber;
    }

    public String getContractTemplateName() {
        return contractTemplateName;
    }

    /**
     * Boxed Integer, so the result can be null when no template version has been set.
     */
    public Integer getContractTemplateVersion() {
        return contractTemplateVersion;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierAddress() {
        return supplierAddress;
    }

    public String getSupplierMail() {
        return supplierMail;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public String getSupplierLegalPerson() {
        return supplierLegalPerson;
    }

    public String getSupplierTaxNumber() {
        return supplierTaxNumber;
    }

    public String getSupplierBankName() {
        return supplierBankName;
    }

    public String getSupplierBankAccount() {
        return supplierBankAccount;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getMail() {
        return mail;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getPurchaseGroupName() {
        return purchaseGroupName;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getPurchaseOrgName() {
        return purchaseOrgName;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getStartSign() {
        return startSign;
    }

    public String getEndSign() {
        return endSign;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * The target quantity is a String. Numeric comparison with the already-reached quantity needs
     * parsing first.
     */
    public String getTargetQuantity() {
        return targetQuantity;
    }

    public String getTargetQuantityAlready() {
        return targetQuantityAlready;
    }

    public String getPurchasePrincipal() {
        return purchasePrincipal;
    }

    public String getSalePrincipal() {
        return salePrincipal;
    }

    public String getPurchaseRemark() {
        return purchaseRemark;
    }

    public String getSaleRemark() {
        return saleRemark;
    }

    public String getWaterMark() {
        return waterMark;
    }

    public String getWaterMarkComment() {
        return waterMarkComment;
    }

    public String getShowItem() {
        return showItem;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentParentId() {
        return documentParentId;
    }

    public String getPerformingPartyElsAccount() {
        return performingPartyElsAccount;
    }

    public String getPerformingPartyCode() {
        return performingPartyCode;
    }

    public String getPerformingPartyName() {
        return performingPartyName;
    }

    public String getPerformingPartyAddress() {
        return performingPartyAddress;
    }

    public String getPerformingPartyMail() {
        return performingPartyMail;
    }

    public String getPerformingPartyPhone() {
        return performingPartyPhone;
    }

    public String getInvoicedElsAccount() {
        return invoicedElsAccount;
    }

    public String getInvoicedErpCode() {
        return invoicedErpCode;
    }

    public String getInvoicedName() {
        return invoicedName;
    }

    public String getInvoicedTaxNumber() {
        return invoicedTaxNumber;
    }

    public String getInvoicedPhone() {
        return invoicedPhone;
    }

    public String getInvoicedAddress() {
        return invoicedAddress;
    }

    public String getInvoicedBankName() {
        return invoicedBankName;
    }

    public String getInvoicedBankAccount() {
        return invoicedBankAccount;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getBillingClerk() {
        return billingClerk;
    }

    public String getPayeeElsAccount() {
        return payeeElsAccount;
    }

    public String getPayeeErpCode() {
        return payeeErpCode;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeAddress() {
        return payeeAddress;
    }

    public String getPayeeMail() {
        return payeeMail;
    }

    public String getPayeePhone() {
        return payeePhone;
    }

    public String getPayeeBankName() {
        return payeeBankName;
    }

    public String getPayeeBankAccount() {
        return payeeBankAccount;
    }

    public String getPayee() {
        return payee;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentCondition() {
        return paymentCondition;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public String getSupplement() {
        return supplement;
    }

    public String getSubpackageId() {
        return subpackageId;
    }

    public String getLocalCurrency() {
        return localCurrency;
    }

    /**
     * The exchange rate is held as a String, not a number. Callers must parse it before doing any
     * arithmetic, and parsing can fail on an empty or malformed value.
     */
    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getFundSource() {
        return fundSource;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public String getLedgerAccount() {
        return ledgerAccount;
    }

    public String getInternationalTradeConditions() {
        return internationalTradeConditions;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getNatureOfContract() {
        return natureOfContract;
    }

    public String getDeadlineType() {
        return deadlineType;
    }

    public String getResponsiblePrimaryDept() {
        return responsiblePrimaryDept;
    }

    public String getResponsibleSecondaryDept() {
        return responsibleSecondaryDept;
    }

    public String getAgreementUnitName() {
        return agreementUnitName;
    }

    public String getRebatePolicy() {
        return rebatePolicy;
    }

    public String getSignStatus() {
        return signStatus;
    }

    /**
     * The signing date is separate from contractSignDate and has no JSON format annotation shown
     * here. It is serialized with the mapper's default date handling.
     */
    public Date getSignDate() {
        return signDate;
    }

    public String getSignWorkNo() {
        return signWorkNo;
    }

    public String getSignName() {
        return signName;
    }

    public String getBusinessClassification() {
        return businessClassification;
    }

    public String getResponsibleManager() {
        return responsibleManager;
    }

    public String getAcceptanceRatioDescription() {
        return acceptanceRatioDescription;
    }

    public String getReturnConditions() {
        return returnConditions;
    }

    public String getReturnConditionsDescription() {
        return returnConditionsDescription;
    }

    public String getSettlementMethod() {
        return settlementMethod;
    }

    public String getLastYearPaymentMethod() {
        return lastYearPaymentMethod;
    }

    public String getLastYearAcceptanceRatioDescription() {
        return lastYearAcceptanceRatioDescription;
    }

    public String getLastYearReturnConditions() {
        return lastYearReturnConditions;
    }

    public String getLastYearReturnConditionsDescription() {
        return lastYearReturnConditionsDescription;
    }

    public String getLastYearSettlementMethod() {
        return lastYearSettlementMethod;
    }

    public String getSettlementOptimized() {
        return settlementOptimized;
    }

    public String getSendReturnProvince() {
        return sendReturnProvince;
    }

    public String getSendReturnCity() {
        return sendReturnCity;
    }

    public String getInTransitTime() {
        return inTransitTime;
    }

    public String getUnifiedTalkSeparatePurchase() {
        return unifiedTalkSeparatePurchase;
    }

    public String getFirstSecondLevel() {
        return firstSecondLevel;
    }

    public BigDecimal getInitialAmount() {
        return initialAmount;
    }

    public BigDecimal getLaidAmount() {
        return laidAmount;
    }

    public String getInitialStatus() {
        return initialStatus;
    }

    public BigDecimal getOccupiedAmount() {
        return occupiedAmount;
    }

    public String getSapInitialAgreementNo() {
        return sapInitialAgreementNo;
    }

    public BigDecimal getAccountsPayable() {
        return accountsPayable;
    }

    public BigDecimal getInventoryCostAmount() {
        return inventoryCostAmount;
    }

    public String getSupplierContactPerson() {
        return supplierContactPerson;
    }

    public String getSupplierStaffAndPhone() {
        return supplierStaffAndPhone;
    }

    public String getAuthorizedDelegateAndPhone() {
        return authorizedDelegateAndPhone;
    }

    public String getOrderReturnContactPhone() {
        return orderReturnContactPhone;
    }

    public String getBusinessDirectorGeneralManagerPhone() {
        return businessDirectorGeneralManagerPhone;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getInvoiceServiceType() {
        return invoiceServiceType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getAuthorizationLetter() {
        return authorizationLetter;
    }

    public BigDecimal getAgreementAmount() {
        return agreementAmount;
    }

    public BigDecimal getReachedAmount() {
        return reachedAmount;
    }

    public BigDecimal getUnreachedAmount() {
        return unreachedAmount;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public String getInitialType() {
        return initialType;
    }

    public BigDecimal getForecastInitialAmount() {
        return forecastInitialAmount;
    }

    public BigDecimal getReleaseInitialAmount() {
        return releaseInitialAmount;
    }

    /**
     * The release count is a BigDecimal rather than an integer type, so values such as 2.0 and 2
     * are not equal under equals. Use compareTo to compare them.
     */
    public BigDecimal getReleaseInitialTimes() {
        return releaseInitialTimes;
    }

    public BigDecimal getUnreleasedAmount() {
        return unreleasedAmount;
    }

    public BigDecimal getAccountsPayableEstimate() {
        return accountsPayableEstimate;
    }

    /**
     * This value has no day-only format annotation here, so it keeps any time of day it was set
     * with.
     */
    public Date getSupplierSignTime() {
        return supplierSignTime;
    }

    public String getArchiver() {
        return archiver;
    }

    public String getCorrespondingPurchaser() {
        return correspondingPurchaser;
    }

    public String getReleaseInitialNo() {
        return releaseInitialNo;
    }

    /**
     * All setters return this, so calls can be chained, for example new
     * PurchaseContractHead().setContractName(n).setCurrency(c). A chain only holds while every
     * setter keeps returning the same instance rather than a copy.
     */
    public PurchaseContractHead setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    /**
     * Takes a boxed Integer, so null is accepted and stored, which is distinct from zero.
     */
    public PurchaseContractHead setParticipateQuantity(final Integer participateQuantity) {
        this.participateQuantity = participateQuantity;
        return this;
    }

    public PurchaseContractHead setParticipateSimpleQuantity(final Integer participateSimpleQuantity) {
        this.participateSimpleQuantity = participateSimpleQuantity;
        return this;
    }

    public PurchaseContractHead setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public PurchaseContractHead setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseContractHead setContractNumber(final String contractNumber) {
        this.contractNumber = contractNumber;
        return this;
    }

    /**
     * The name is searchable through the KeyWord annotation on the field and is limited to 100
     * characters by SrmLength. The setter enforces neither limit, so the length is checked only
     * where that validator runs.
     */
    public PurchaseContractHead setContractName(final String contractName) {
        this.contractName = contractName;
        return this;
    }

    /**
     * Descriptions may be up to 1000 characters. That limit applies only through validation of the
     * field, not in this setter.
     */
    public PurchaseContractHead setContractDesc(final String contractDesc) {
        this.contractDesc = contractDesc;
        return this;
    }

    public PurchaseContractHead setContractType(final String contractType) {
        this.contractType = contractType;
        return this;
    }

    public PurchaseContractHead setPromiseType(final String promiseType) {
        this.promiseType = promiseType;
        return this;
    }

    public PurchaseContractHead setContractVersion(final String contractVersion) {
        this.contractVersion = contractVersion;
        return this;
    }

    public PurchaseContractHead setContractSignAddress(final String contractSignAddress) {
        this.contractSignAddress = contractSignAddress;
        return this;
    }

    /**
     * Setting the annotation on the setter makes deserialization read this value as a plain
     * yyyy-MM-dd date in GMT+8, matching the field's format. For example, "2023-05-01" becomes
     * midnight GMT+8, which is the previous day 16:00 in UTC. If it is removed, the reading side
     * falls back to the field annotation or the mapper default, and the two can drift apart.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseContractHead setContractSignDate(final Date contractSignDate) {
        // Stores the caller's Date reference as given. Later changes to that object by the caller
        // show up here, and null clears the date.
        this.contractSignDate = contractSignDate;
        return this;
    }

    /**
     * Uses the same GMT+8 day-only format as the sign date. Both dates must parse in the same
     * zone, or an effective date and an expiry date on the same calendar day can compare as
     * different instants.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseContractHead setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * Keeps the expiry date in the same GMT+8 day format as the effective date. Any time of day
     * sent by a client is dropped at parse time, so comparisons between the two work on whole
     * days.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseContractHead setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    /**
     * The code is stored unchecked. The srmContractStatus dictionary on the field is used only to
     * translate it.
     */
    public PurchaseContractHead setContractStatus(final String contractStatus) {
        this.contractStatus = contractStatus;
        return this;
    }

    /**
     * Takes any string. Values are expected to come from the srmAuditStatus dictionary named on
     * the field, but the setter does not check this.
     */
    public PurchaseContractHead setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * Flow ids are limited to 50 characters when the field is validated. The setter accepts any
     * length.
     */
    public PurchaseContractHead setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * The contract level code is stored unchecked, and the srmContractLevels dictionary on the
     * field translates it.
     */
    public PurchaseContractHead setContractLevels(final String contractLevels) {
        this.contractLevels = contractLevels;
        return this;
    }

    /**
     * The master contract id, number and name are set independently. Nothing here keeps the three
     * pointing at the same master contract, so update them together.
     */
    public PurchaseContractHead setMasterContractId(final String masterContractId) {
        this.masterContractId = masterContractId;
        return this;
    }

    public PurchaseContractHead setMasterContractNumber(final String masterContractNumber) {
        this.masterContractNumber = masterContractNumber;
        return this;
    }

    public PurchaseContractHead setMasterContractName(final String masterContractName) {
        this.masterContractName = masterContractName;
        return this;
    }

    public PurchaseContractHead setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    /**
     * The currency code is stored unchecked and is expected to match an srmCurrency dictionary
     * entry.
     */
    public PurchaseContractHead setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * The tax-inclusive total is stored exactly as passed, with no rounding and no check against
     * the net total. Display formatting happens only through the BigDecimalFormat annotation on
     * the field.
     */
    public PurchaseContractHead setTotalTaxAmount(final BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
        return this;
    }

    /**
     * Stores the net total unchanged. Nothing here keeps it less than or equal to the
     * tax-inclusive total, so callers must keep the two consistent.
     */
    public PurchaseContractHead setTotalNetAmount(final BigDecimal totalNetAmount) {
        this.totalNetAmount = totalNetAmount;
        return this;
    }

    public PurchaseContractHead setWorkFlowType(final String workFlowType) {
        this.workFlowType = workFlowType;
        return this;
    }
}
