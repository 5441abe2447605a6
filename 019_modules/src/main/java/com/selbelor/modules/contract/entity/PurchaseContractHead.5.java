package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Header row of a purchase contract. Columns declared here add to those of BaseHeadEntity. The
 * setters return this so that calls can be chained.
 */
@TableName("purchase_contract_head")
@ApiModel(value="purchase_contract_head对象", description="采购合同头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseContractHead extends BaseHeadEntity {

	@TableField(value = "send_return_city")
	@ApiModelProperty(value = "发/退货市区", example = "广州市")
	private String sendReturnCity;

	@TableField(value = "in_transit_time")
	@ApiModelProperty(value = "在途时间", example = "3天")
	private String inTransitTime;

	@TableField(value = "is_unified_talk_separate_purchase")
	@ApiModelProperty(value = "是否执行统谈分采", example = "0")
	@Dict(dicCode = "yn")
	private String unifiedTalkSeparatePurchase;

	/**
	 * The column name carries an "is_" prefix, yet the value is a code from the "firstSecondLevel"
	 * dictionary.
	 */
	@TableField(value = "is_first_second_level")
	@ApiModelProperty(value = "是否一级/二级", example = "0")
	@Dict(dicCode = "firstSecondLevel")
	private String firstSecondLevel;

	/**
	 * Amounts use BigDecimal so that currency values keep their exact scale. Compare them with
	 * compareTo rather than equals, because equals also compares scale: 10000.00 is not equal to
	 * 10000.0.
	 */
	@TableField(value = "initial_amount")
	@ApiModelProperty(value = "铺底金额", example = "10000.00")
	private BigDecimal initialAmount;

	/**
	 * Kept separate from initialAmount. The two amounts are read and written independently, and no
	 * setter here keeps one in line with the other.
	 */
	@TableField(value = "laid_amount")
	@ApiModelProperty(value = "实际铺底金额", example = "5000.00")
	private BigDecimal laidAmount;

	@TableField(value = "initial_status")
	@ApiModelProperty(value = "铺底状态", example = "已完成")
	private String initialStatus;

	/**
	 * Stored on its own. Nothing in this class derives it from initialAmount or laidAmount.
	 */
	@TableField(value = "occupied_amount")
	@ApiModelProperty(value = "未铺住金额", example = "2000.00")
	private BigDecimal occupiedAmount;

	@TableField(value = "sap_initial_agreement_no")
	@ApiModelProperty(value = "SAP铺底协议号", example = "SA123456")
	private String sapInitialAgreementNo;

	@TableField(value = "accounts_payable")
	@ApiModelProperty(value = "应付账款", example = "3000.00")
	private BigDecimal accountsPayable;

	@TableField(value = "inventory_cost_amount")
	@ApiModelProperty(value = "库存成本额", example = "10000.00")
	private BigDecimal inventoryCostAmount;

	@TableField(value = "supplier_contact_person")
	@ApiModelProperty(value = "供应商联系人", example = "张三")
	private String supplierContactPerson;

	/**
	 * Holds a name and a phone number together in one free-text string, as in the example. No
	 * separate phone field exists to validate.
	 */
	@TableField(value = "supplier_staff_and_phone")
	@ApiModelProperty(value = "供应商人员及电话", example = "王五 13800138001")
	private String supplierStaffAndPhone;

	@TableField(value = "authorized_delegate_and_phone")
	@ApiModelProperty(value = "授权委托人及电话", example = "赵六 13800138002")
	private String authorizedDelegateAndPhone;

	@TableField(value = "order_return_contact_phone")
	@ApiModelProperty(value = "订/退货联系人电话", example = "13800138003")
	private String orderReturnContactPhone;

	@TableField(value = "business_director_general_manager_phone")
	@ApiModelProperty(value = "业务总监/总经理电话", example = "13800138004")
	private String businessDirectorGeneralManagerPhone;

	/**
	 * The Java name protocolType maps to the column agreement_type. Queries written against the
	 * column must use agreement_type.
	 */
	@TableField(value = "agreement_type")
	@ApiModelProperty(value = "协议类型", position = 1)
	@Dict(dicCode = "protocolType")
	private String protocolType;

	/**
	 * Stored as a code from the "payTime" dictionary, not as a date or time.
	 */
	@TableField(value = "payment_time")
	@ApiModelProperty(value = "支付时间", position = 2)
	@Dict(dicCode = "payTime")
	private String paymentTime;

	/**
	 * The code "InvoiceStatus" is case-sensitive and must match the dictionary entry exactly,
	 * including the capital letter.
	 */
	@TableField(value = "ticket_status")
	@ApiModelProperty(value = "票款状态", position = 4)
	@Dict(dicCode = "InvoiceStatus")
	private String ticketStatus;

	@TableField(value = "invoice_service_type")
	@ApiModelProperty(value = "开票服务类型", position = 5)
	@Dict(dicCode = "InvoicingProject")
	private String invoiceServiceType;

	/**
	 * Reuses the "srmRebateInvoiceType" dictionary, so this field accepts the same codes as that
	 * dictionary.
	 */
	@TableField(value = "invoice_type")
	@ApiModelProperty(value = "发票类型", position = 6)
	@Dict(dicCode = "srmRebateInvoiceType")
	private String invoiceType;

	/**
	 * Records a yes/no code from the "yn" dictionary, not the document itself.
	 */
	@TableField(value = "authorization_letter")
	@ApiModelProperty(value = "授权委托书", position = 7)
	@Dict(dicCode = "yn")
	private String authorizationLetter;

	/**
	 * Each setter below returns this instead of void, so calls can be chained. Some bean tools
	 * only detect setters that return void, so check any reflective mapper that uses these.
	 */
	public PurchaseContractHead setSendReturnCity(String sendReturnCity) {
		this.sendReturnCity = sendReturnCity;
		return this;
	}

	public PurchaseContractHead setInTransitTime(String inTransitTime) {
		this.inTransitTime = inTransitTime;
		return this;
	}

	public PurchaseContractHead setUnifiedTalkSeparatePurchase(String unifiedTalkSeparatePurchase) {
		this.unifiedTalkSeparatePurchase = unifiedTalkSeparatePurchase;
		return this;
	}

	public PurchaseContractHead setFirstSecondLevel(String firstSecondLevel) {
		this.firstSecondLevel = firstSecondLevel;
		return this;
	}

	public PurchaseContractHead setInitialAmount(BigDecimal initialAmount) {
		this.initialAmount = initialAmount;
		return this;
	}

	public PurchaseContractHead setLaidAmount(BigDecimal laidAmount) {
		this.laidAmount = laidAmount;
		return this;
	}

	public PurchaseContractHead setInitialStatus(String initialStatus) {
		this.initialStatus = initialStatus;
		return this;
	}

	public PurchaseContractHead setOccupiedAmount(BigDecimal occupiedAmount) {
		this.occupiedAmount = occupiedAmount;
		return this;
	}

	public PurchaseContractHead setSapInitialAgreementNo(String sapInitialAgreementNo) {
		this.sapInitialAgreementNo = sapInitialAgreementNo;
		return this;
	}

	public PurchaseContractHead setAccountsPayable(BigDecimal accountsPayable) {
		this.accountsPayable = accountsPayable;
		return this;
	}

	public PurchaseContractHead setInventoryCostAmount(BigDecimal inventoryCostAmount) {
		this.inventoryCostAmount = inventoryCostAmount;
		return this;
	}

	public PurchaseContractHead setSupplierContactPerson(String supplierContactPerson) {
		this.supplierContactPerson = supplierContactPerson;
		return this;
	}

	public PurchaseContractHead setSupplierStaffAndPhone(String supplierStaffAndPhone) {
		this.supplierStaffAndPhone = supplierStaffAndPhone;
		return this;
	}

	public PurchaseContractHead setAuthorizedDelegateAndPhone(String authorizedDelegateAndPhone) {
		this.authorizedDelegateAndPhone = authorizedDelegateAndPhone;
		return this;
	}

	public PurchaseContractHead setOrderReturnContactPhone(String orderReturnContactPhone) {
		this.orderReturnContactPhone = orderReturnContactPhone;
		return this;
	}

	public PurchaseContractHead setBusinessDirectorGeneralManagerPhone(String businessDirectorGeneralManagerPhone) {
		this.businessDirectorGeneralManagerPhone = businessDirectorGeneralManagerPhone;
		return this;
	}

	public PurchaseContractHead setProtocolType(String protocolType) {
		this.protocolType = protocolType;
		return this;
	}

	public PurchaseContractHead setPaymentTime(String paymentTime) {
		this.paymentTime = paymentTime;
		return this;
	}

	public PurchaseContractHead setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
		return this;
	}

	public PurchaseContractHead setInvoiceServiceType(String invoiceServiceType) {
		this.invoiceServiceType = invoiceServiceType;
		return this;
	}

	public PurchaseContractHead setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
		return this;
	}

	public PurchaseContractHead setAuthorizationLetter(String authorizationLetter) {
		this.authorizationLetter = authorizationLetter;
		return this;
	}

	/**
	 * This setter and the ones after it assign fields declared outside this listing. They follow
	 * the same chaining contract as the setters above.
	 */
	public PurchaseContractHead setAgreementAmount(BigDecimal agreementAmount) {
		this.agreementAmount = agreementAmount;
		return this;
	}

	public PurchaseContractHead setReachedAmount(BigDecimal reachedAmount) {
		this.reachedAmount = reachedAmount;
		return this;
	}

	public PurchaseContractHead setUnreachedAmount(BigDecimal unreachedAmount) {
		this.unreachedAmount = unreachedAmount;
		return this;
	}

	public PurchaseContractHead setFirstTime(String firstTime) {
		this.firstTime = firstTime;
		return this;
	}

	public PurchaseContractHead setTransportMode(String transportMode) {
		this.transportMode = transportMode;
		return this;
	}

	public PurchaseContractHead setInitialType(String initialType) {
		this.initialType = initialType;
		return this;
	}

	public PurchaseContractHead setForecastInitialAmount(BigDecimal forecastInitialAmount) {
		this.forecastInitialAmount = forecastInitialAmount;
		return this;
	}

	public PurchaseContractHead setReleaseInitialAmount(BigDecimal releaseInitialAmount) {
		this.releaseInitialAmount = releaseInitialAmount;
		return this;
	}

	/**
	 * Holds a count in a BigDecimal. Pass whole numbers, since nothing here rounds or rejects
	 * fractions.
	 */
	public PurchaseContractHead setReleaseInitialTimes(BigDecimal releaseInitialTimes) {
		this.releaseInitialTimes = releaseInitialTimes;
		return this;
	}

	public PurchaseContractHead setUnreleasedAmount(BigDecimal unreleasedAmount) {
		this.unreleasedAmount = unreleasedAmount;
		return this;
	}

	public PurchaseContractHead setAccountsPayableEstimate(BigDecimal accountsPayableEstimate) {
		this.accountsPayableEstimate = accountsPayableEstimate;
		return this;
	}

    /**
     * Jackson reads this pattern on the setter, so incoming JSON must carry supplierSignTime as
     * "yyyy-MM-dd HH:mm:ss" in GMT+8. For example "2024-01-05 09:30:00" becomes 01:30 UTC. Other
     * date formats fail to deserialize.
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseContractHead setSupplierSignTime(Date supplierSignTime) {
		this.supplierSignTime = supplierSignTime;
		return this;
	}

	public PurchaseContractHead setArchiver(String archiver) {
		this.archiver = archiver;
		return this;
	}

	public PurchaseContractHead setCorrespondingPurchaser(String correspondingPurchaser) {
		this.correspondingPurchaser = correspondingPurchaser;
		return this;
	}

	public PurchaseContractHead setReleaseInitialNo(String releaseInitialNo) {
		this.releaseInitialNo = releaseInitialNo;
		return this;
	}

	/**
	 * Lists inherited header fields first and this class's fields after them, all read through
	 * getters. Any field added to the entity must be appended here by hand, or it will not appear
	 * in logs.
	 */
	@Override
	public String toString() {
		// Prints contact phones, tax numbers and bank accounts as they are, so anything that logs
		// this object logs those values too.
		return "PurchaseContractHead(purchaseName=" + getPurchaseName() + ", participateQuantity="
				+ getParticipateQuantity() + ", participateSimpleQuantity=" + getParticipateSimpleQuantity()
				+ ", busAccount=" + getBusAccount() + ", relationId=" + getRelationId() + ", contractNumber="
				+ getContractNumber() + ", contractName=" + getContractName() + ", contractDesc=" + getContractDesc()
				+ ", contractType=" + getContractType() + ", promiseType=" + getPromiseType() + ", contractVersion="
				+ getContractVersion() + ", contractSignAddress=" + getContractSignAddress() + ", contractSignDate="
				+ getContractSignDate() + ", effectiveDate=" + getEffectiveDate() + ", expiryDate=" + getExpiryDate()
				+ ", contractStatus=" + getContractStatus() + ", auditStatus=" + getAuditStatus() + ", flowId="
				+ getFlowId() + ", contractLevels=" + getContractLevels() + ", masterContractId="
				+ getMasterContractId() + ", masterContractNumber=" + getMasterContractNumber()
				+ ", masterContractName=" + getMasterContractName() + ", priceUnit=" + getPriceUnit() + ", currency="
				+ getCurrency() + ", totalTaxAmount=" + getTotalTaxAmount() + ", totalNetAmount=" + getTotalNetAmount()
				+ ", workFlowType=" + getWorkFlowType() + ", templateId=" + getTemplateId() + ", templateNumber="
				+ getTemplateNumber() + ", templateName=" + getTemplateName() + ", templateVersion="
				+ getTemplateVersion() + ", templateAccount=" + getTemplateAccount() + ", contractTemplateNumber="
				+ getContractTemplateNumber() + ", contractTemplateName=" + getContractTemplateName()
				+ ", contractTemplateVersion=" + getContractTemplateVersion() + ", toElsAccount=" + getToElsAccount()
				+ ", supplierCode=" + getSupplierCode() + ", auditRemark=" + getAuditRemark() + ", supplierName="
				+ getSupplierName() + ", supplierAddress=" + getSupplierAddress() + ", supplierMail="
				+ getSupplierMail() + ", supplierPhone=" + getSupplierPhone() + ", supplierLegalPerson="
				+ getSupplierLegalPerson() + ", supplierTaxNumber=" + getSupplierTaxNumber() + ", supplierBankName="
				+ getSupplierBankName() + ", supplierBankAccount=" + getSupplierBankAccount() + ", address="
				+ getAddress() + ", phone=" + getPhone() + ", mail=" + getMail() + ", legalPerson=" + getLegalPerson()
				+ ", taxNumber=" + getTaxNumber() + ", bankName=" + getBankName() + ", bankAccount=" + getBankAccount()
				+ ", purchaseGroup=" + getPurchaseGroup() + ", purchaseGroupName=" + getPurchaseGroupName()
				+ ", purchaseOrg=" + getPurchaseOrg() + ", purchaseOrgName=" + getPurchaseOrgName() + ", company="
				+ getCompany() + ", companyName=" + getCompanyName() + ", sign=" + getSign() + ", signType="
				+ getSignType() + ", startSign=" + getStartSign() + ", endSign=" + getEndSign() + ", targetType="
				+ getTargetType() + ", targetQuantity=" + getTargetQuantity() + ", targetQuantityAlready="
				+ getTargetQuantityAlready() + ", purchasePrincipal=" + getPurchasePrincipal() + ", salePrincipal="
				+ getSalePrincipal() + ", purchaseRemark=" + getPurchaseRemark() + ", saleRemark=" + getSaleRemark()
				+ ", waterMark=" + getWaterMark() + ", waterMarkComment=" + getWaterMarkComment() + ", showItem="
				+ getShowItem() + ", documentId=" + getDocumentId() + ", documentParentId=" + getDocumentParentId()
				+ ", performingPartyElsAccount=" + getPerformingPartyElsAccount() + ", performingPartyCode="
				+ getPerformingPartyCode() + ", performingPartyName=" + getPerformingPartyName()
				+ ", performingPartyAddress=" + getPerformingPartyAddress() + ", performingPartyMail="
				+ getPerformingPartyMail() + ", performingPartyPhone=" + getPerformingPartyPhone()
				+ ", invoicedElsAccount=" + getInvoicedElsAccount() + ", invoicedErpCode=" + getInvoicedErpCode()
				+ ", invoicedName=" + getInvoicedName() + ", invoicedTaxNumber=" + getInvoicedTaxNumber()
				+ ", invoicedPhone=" + getInvoicedPhone() + ", invoicedAddress=" + getInvoicedAddress()
				+ ", invoicedBankName=" + getInvoicedBankName() + ", invoicedBankAccount=" + getInvoicedBankAccount()
				+ ", reviewer=" + getReviewer() + ", billingClerk=" + getBillingClerk() + ", payeeElsAccount="
				+ getPayeeElsAccount() + ", payeeErpCode=" + getPayeeErpCode() + ", payeeName=" + getPayeeName()
				+ ", payeeAddress=" + getPayeeAddress() + ", payeeMail=" + getPayeeMail() + ", payeePhone="
				+ getPayeePhone() + ", payeeBankName=" + getPayeeBankName() + ", payeeBankAccount="
				+ getPayeeBankAccount() + ", payee="
				+ getPayee() + ", paymentType=" + getPaymentType() + ", paymentCondition=" + getPaymentCondition()
				+ ", refundRemark=" + getRefundRemark() + ", supplement=" + getSupplement() + ", subpackageId="
				+ getSubpackageId() + ", localCurrency=" + getLocalCurrency() + ", exchangeRate=" + getExchangeRate()
				+ ", standardUnit=" + getStandardUnit() + ", projectNumber=" + getProjectNumber() + ", projectName="
				+ getProjectName() + ", fundSource=" + getFundSource() + ", costCenter=" + getCostCenter()
				+ ", ledgerAccount=" + getLedgerAccount() + ", internationalTradeConditions="
				+ getInternationalTradeConditions() + ", businessType=" + getBusinessType() + ", natureOfContract="
				+ getNatureOfContract() + ", deadlineType=" + getDeadlineType() + ", responsiblePrimaryDept="
				+ getResponsiblePrimaryDept() + ", responsibleSecondaryDept=" + getResponsibleSecondaryDept()
				+ ", agreementUnitName=" + getAgreementUnitName() + ", rebatePolicy=" + getRebatePolicy()
				+ ", signStatus=" + getSignStatus() + ", signDate=" + getSignDate() + ", signWorkNo=" + getSignWorkNo()
				+ ", signName=" + getSignName() + ", businessClassification=" + getBusinessClassification()
				+ ", responsibleManager=" + getResponsibleManager() + ", acceptanceRatioDescription="
				+ getAcceptanceRatioDescription() + ", returnConditions=" + getReturnConditions()
				+ ", returnConditionsDescription=" + getReturnConditionsDescription() + ", settlementMethod="
				+ getSettlementMethod() + ", lastYearPaymentMethod=" + getLastYearPaymentMethod()
				+ ", lastYearAcceptanceRatioDescription=" + getLastYearAcceptanceRatioDescription()
				+ ", lastYearReturnConditions=" + getLastYearReturnConditions()
				+ ", lastYearReturnConditionsDescription=" + getLastYearReturnConditionsDescription()
				+ ", lastYearSettlementMethod=" + getLastYearSettlementMethod() + ", settlementOptimized="
				+ getSettlementOptimized() + ", sendReturnProvince=" + getSendReturnProvince() + ", sendReturnCity="
				+ getSendReturnCity() + ", inTransitTime=" + getInTransitTime() + ", unifiedTalkSeparatePurchase="
				+ getUnifiedTalkSeparatePurchase() + ", firstSecondLevel=" + getFirstSecondLevel() + ", initialAmount="
				+ getInitialAmount() + ", laidAmount=" + getLaidAmount() + ", initialStatus=" + getInitialStatus()
				+ ", occupiedAmount=" + getOccupiedAmount() + ", sapInitialAgreementNo=" + getSapInitialAgreementNo()
				+ ", accountsPayable=" + getAccountsPayable() + ", inventoryCostAmount=" + getInventoryCostAmount()
				+ ", supplierContactPerson=" + getSupplierContactPerson() + ", supplierStaffAndPhone="
				+ getSupplierStaffAndPhone() + ", authorizedDelegateAndPhone=" + getAuthorizedDelegateAndPhone()
				+ ", orderReturnContactPhone=" + getOrderReturnContactPhone() + ", businessDirectorGeneralManagerPhone="
				+ getBusinessDirectorGeneralManagerPhone() + ", protocolType=" + getProtocolType() + ", paymentTime="
				+ getPaymentTime() + ", ticketStatus=" + getTicketStatus() + ", invoiceServiceType="
				+ getInvoiceServiceType() + ", invoiceType=" + getInvoiceType() + ", authorizationLetter="
				+ getAuthorizationLetter() + ", agreementAmount=" + getAgreementAmount() + ", reachedAmount="
				+ getReachedAmount() + ", unreachedAmount=" + getUnreachedAmount() + ", firstTime=" + getFirstTime()
				+ ", transportMode=" + getTransportMode() + ", initialType=" + getInitialType()
				+ ", forecastInitialAmount=" + getForecastInitialAmount() + ", releaseInitialAmount="
				+ getReleaseInitialAmount() + ", releaseInitialTimes=" + getReleaseInitialTimes()
				+ ", unreleasedAmount=" + getUnreleasedAmount() + ", accountsPayableEstimate="
				+ getAccountsPayableEstimate() + ", supplierSignTime=" + getSupplierSignTime() + ", archiver="
				+ getArchiver() + ", correspondingPurchaser=" + getCorrespondingPurchaser() + ", releaseInitialNo="
				+ getReleaseInitialNo() + ")";
	}

}
