package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.util.Date;

@TableName("purchase_contract_head")
@ApiModel(value = "purchase_contract_head对象", description = "采购合同头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseContractHead extends BaseHeadEntity {

	@TableField("template_id")
	@ApiModelProperty(value = "模板id", position = 23)
	@SrmLength(max = 50)
	private String templateId;

	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 24)
	@SrmLength(max = 100)
	private String templateNumber;

	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 25)
	@SrmLength(max = 100)
	private String templateName;

	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 26)
	@SrmLength(max = 100)
	private String templateVersion;

	/**
	 * Shares position 6 with documentId, so the relative order of these two in the API docs is not
	 * fixed by position alone.
	 */
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private String templateAccount;

	@TableField("contract_template_number")
	@ApiModelProperty(value = "合同模板编码", position = 27)
	@SrmLength(max = 100)
	private String contractTemplateNumber;

	@TableField("contract_template_name")
	@ApiModelProperty(value = "合同模板名称", position = 28)
	@SrmLength(max = 100)
	private String contractTemplateName;

	/**
	 * Kept as an Integer, unlike the String templateVersion. Code that compares or copies between
	 * the two versions has to convert between types. A null here means no version was set.
	 */
	@TableField("contract_template_version")
	@ApiModelProperty(value = "合同模板版本", position = 29)
	private Integer contractTemplateVersion;

	/**
	 * Has the same 50-character limit as templateId and templateAccount. The number fields next to
	 * it allow 100.
	 */
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商id", position = 30)
	@SrmLength(max = 50)
	private String toElsAccount;

	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商编码", position = 31)
	@SrmLength(max = 100)
	private String supplierCode;

	/**
	 * Allows up to 1000 characters, the largest limit in this class. Any column or UI field that
	 * mirrors it must accept the same length.
	 */
	@TableField("audit_remark")
	@ApiModelProperty(value = "审批意见", position = 73)
	@SrmLength(max = 1000)
	private String auditRemark;

	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 32)
	@SrmLength(max = 100)
	private String supplierName;

	@TableField("supplier_address")
	@ApiModelProperty(value = "供应商地址", position = 33)
	@SrmLength(max = 100)
	private String supplierAddress;

	@TableField("supplier_mail")
	@ApiModelProperty(value = "供应商邮件", position = 34)
	@SrmLength(max = 100)
	private String supplierMail;

	@TableField("supplier_phone")
	@ApiModelProperty(value = "供应商电话", position = 35)
	@SrmLength(max = 100)
	private String supplierPhone;

	@TableField("supplier_tax_number")
	@ApiModelProperty(value = "供应商税号", position = 37)
	@SrmLength(max = 100)
	private String supplierTaxNumber;

	@TableField("supplier_bank_name")
	@ApiModelProperty(value = "供应商开户行", position = 38)
	@SrmLength(max = 100)
	private String supplierBankName;

	/**
	 * Limited to 50 characters, while most other supplier fields allow 100.
	 */
	@TableField("supplier_bank_account")
	@ApiModelProperty(value = "供应商银行账号", position = 39)
	@SrmLength(max = 50)
	private String supplierBankAccount;

	@TableField("address")
	@ApiModelProperty(value = "地址", position = 40)
	@SrmLength(max = 100)
	private String address;

	@TableField("phone")
	@ApiModelProperty(value = "电话", position = 41)
	@SrmLength(max = 100)
	private String phone;

	@TableField("mail")
	@ApiModelProperty(value = "邮件", position = 42)
	@SrmLength(max = 100)
	private String mail;

	@TableField("legal_person")
	@ApiModelProperty(value = "法定代表人", position = 43)
	@SrmLength(max = 100)
	@Dict(dicCode = "sub_account = '${legalPerson}'",
			dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
	private String legalPerson;

	@TableField("tax_number")
	@ApiModelProperty(value = "税号", position = 44)
	@SrmLength(max = 100)
	private String taxNumber;

	@TableField("bank_name")
	@ApiModelProperty(value = "开户行", position = 45)
	@SrmLength(max = 100)
	private String bankName;

	@TableField("document_id")
	@ApiModelProperty(value = "联查id", position = 6)
	private String documentId;

	/**
	 * Fluent setter: it returns this instead of void. Tools that require JavaBean-style void
	 * setters may not see these as property writers.
	 */
	public PurchaseContractHead setTemplateId(String templateId){
		this.templateId = templateId;
		return this;
	}

	public PurchaseContractHead setTemplateNumber(String templateNumber){
		this.templateNumber = templateNumber;
		return this;
	}

	public PurchaseContractHead setTemplateName(String templateName){
		this.templateName = templateName;
		return this;
	}

	public PurchaseContractHead setTemplateVersion(String templateVersion){
		this.templateVersion = templateVersion;
		return this;
	}

	public PurchaseContractHead setTemplateAccount(String templateAccount){
		this.templateAccount = templateAccount;
		return this;
	}

	public PurchaseContractHead setContractTemplateNumber(String contractTemplateNumber){
		this.contractTemplateNumber = contractTemplateNumber;
		return this;
	}

	public PurchaseContractHead setContractTemplateName(String contractTemplateName){
		this.contractTemplateName = contractTemplateName;
		return this;
	}

	/**
	 * Takes an Integer, so null clears the version. It is not treated as zero.
	 */
	public PurchaseContractHead setContractTemplateVersion(Integer contractTemplateVersion){
		this.contractTemplateVersion = contractTemplateVersion;
		return this;
	}

	public PurchaseContractHead setToElsAccount(String toElsAccount){
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseContractHead setSupplierCode(String supplierCode){
		this.supplierCode = supplierCode;
		return this;
	}

	public PurchaseContractHead setAuditRemark(String auditRemark){
		this.auditRemark = auditRemark;
		return this;
	}

	public PurchaseContractHead setSupplierName(String supplierName){
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseContractHead setSupplierAddress(String supplierAddress){
		this.supplierAddress = supplierAddress;
		return this;
	}

	public PurchaseContractHead setSupplierMail(String supplierMail){
		this.supplierMail = supplierMail;
		return this;
	}

	public PurchaseContractHead setSupplierPhone(String supplierPhone){
		this.supplierPhone = supplierPhone;
		return this;
	}

	/**
	 * Assigns a field that is not declared among this class's own fields, so it resolves to an
	 * inherited member. Renaming it in the base type changes this setter as well.
	 */
	public PurchaseContractHead setSupplierLegalPerson(String supplierLegalPerson){
		this.supplierLegalPerson = supplierLegalPerson;
		return this;
	}

	public PurchaseContractHead setSupplierTaxNumber(String supplierTaxNumber){
		this.supplierTaxNumber = supplierTaxNumber;
		return this;
	}

	public PurchaseContractHead setSupplierBankName(String supplierBankName){
		this.supplierBankName = supplierBankName;
		return this;
	}

	public PurchaseContractHead setSupplierBankAccount(String supplierBankAccount){
		this.supplierBankAccount = supplierBankAccount;
		return this;
	}

	public PurchaseContractHead setAddress(String address){
		this.address = address;
		return this;
	}

	public PurchaseContractHead setPhone(String phone){
		this.phone = phone;
		return this;
	}

	public PurchaseContractHead setMail(String mail){
		this.mail = mail;
		return this;
	}

	public PurchaseContractHead setLegalPerson(String legalPerson){
		this.legalPerson = legalPerson;
		return this;
	}

	public PurchaseContractHead setTaxNumber(String taxNumber){
		this.taxNumber = taxNumber;
		return this;
	}

	public PurchaseContractHead setBankName(String bankName){
		this.bankName = bankName;
		return this;
	}

	/**
	 * The fields from here on that are not declared in this class are inherited from
	 * BaseHeadEntity. Each setter still returns this, so it can be chained.
	 */
	public PurchaseContractHead setBankAccount(String bankAccount){
		this.bankAccount = bankAccount;
		return this;
	}

	public PurchaseContractHead setPurchaseGroup(String purchaseGroup){
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchaseContractHead setPurchaseGroupName(String purchaseGroupName){
		this.purchaseGroupName = purchaseGroupName;
		return this;
	}

	public PurchaseContractHead setPurchaseOrg(String purchaseOrg){
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchaseContractHead setPurchaseOrgName(String purchaseOrgName){
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}

	public PurchaseContractHead setCompany(String company){
		this.company = company;
		return this;
	}

	public PurchaseContractHead setCompanyName(String companyName){
		this.companyName = companyName;
		return this;
	}

	public PurchaseContractHead setSign(String sign){
		this.sign = sign;
		return this;
	}

	public PurchaseContractHead setSignType(String signType){
		this.signType = signType;
		return this;
	}

	public PurchaseContractHead setStartSign(String startSign){
		this.startSign = startSign;
		return this;
	}

	public PurchaseContractHead setEndSign(String endSign){
		this.endSign = endSign;
		return this;
	}

	public PurchaseContractHead setTargetType(String targetType){
		this.targetType = targetType;
		return this;
	}

	/**
	 * Quantities are carried as Strings, so no numeric parsing or range check happens on
	 * assignment. Callers must parse them before doing arithmetic.
	 */
	public PurchaseContractHead setTargetQuantity(String targetQuantity){
		this.targetQuantity = targetQuantity;
		return this;
	}

	/**
	 * Also stored as a String. Comparing it with targetQuantity needs numeric parsing, because a
	 * text comparison would put "10" before "9".
	 */
	public PurchaseContractHead setTargetQuantityAlready(String targetQuantityAlready){
		this.targetQuantityAlready = targetQuantityAlready;
		return this;
	}

	public PurchaseContractHead setPurchasePrincipal(String purchasePrincipal){
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}

	public PurchaseContractHead setSalePrincipal(String salePrincipal){
		this.salePrincipal = salePrincipal;
		return this;
	}

	public PurchaseContractHead setPurchaseRemark(String purchaseRemark){
		this.purchaseRemark = purchaseRemark;
		return this;
	}

	public PurchaseContractHead setSaleRemark(String saleRemark){
		this.saleRemark = saleRemark;
		return this;
	}

	public PurchaseContractHead setWaterMark(String waterMark){
		this.waterMark = waterMark;
		return this;
	}

	public PurchaseContractHead setWaterMarkComment(String waterMarkComment){
		this.waterMarkComment = waterMarkComment;
		return this;
	}

	public PurchaseContractHead setShowItem(String showItem){
		this.showItem = showItem;
		return this;
	}

	public PurchaseContractHead setDocumentId(String documentId){
		this.documentId = documentId;
		return this;
	}

	public PurchaseContractHead setDocumentParentId(String documentParentId){
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchaseContractHead setPerformingPartyElsAccount(String performingPartyElsAccount){
		this.performingPartyElsAccount = performingPartyElsAccount;
		return this;
	}

	public PurchaseContractHead setPerformingPartyCode(String performingPartyCode){
		this.performingPartyCode = performingPartyCode;
		return this;
	}

	public PurchaseContractHead setPerformingPartyName(String performingPartyName){
		this.performingPartyName = performingPartyName;
		return this;
	}

	public PurchaseContractHead setPerformingPartyAddress(String performingPartyAddress){
		this.performingPartyAddress = performingPartyAddress;
		return this;
	}

	public PurchaseContractHead setPerformingPartyMail(String performingPartyMail){
		this.performingPartyMail = performingPartyMail;
		return this;
	}

	public PurchaseContractHead setPerformingPartyPhone(String performingPartyPhone){
		this.performingPartyPhone = performingPartyPhone;
		return this;
	}

	public PurchaseContractHead setInvoicedElsAccount(String invoicedElsAccount){
		this.invoicedElsAccount = invoicedElsAccount;
		return this;
	}

	public PurchaseContractHead setInvoicedErpCode(String invoicedErpCode){
		this.invoicedErpCode = invoicedErpCode;
		return this;
	}

	public PurchaseContractHead setInvoicedName(String invoicedName){
		this.invoicedName = invoicedName;
		return this;
	}

	public PurchaseContractHead setInvoicedTaxNumber(String invoicedTaxNumber){
		this.invoicedTaxNumber = invoicedTaxNumber;
		return this;
	}

	public PurchaseContractHead setInvoicedPhone(String invoicedPhone){
		this.invoicedPhone = invoicedPhone;
		return this;
	}

	public PurchaseContractHead setInvoicedAddress(String invoicedAddress){
		this.invoicedAddress = invoicedAddress;
		return this;
	}

	public PurchaseContractHead setInvoicedBankName(String invoicedBankName){
		this.invoicedBankName = invoicedBankName;
		return this;
	}

	public PurchaseContractHead setInvoicedBankAccount(String invoicedBankAccount){
		this.invoicedBankAccount = invoicedBankAccount;
		return this;
	}

	public PurchaseContractHead setReviewer(String reviewer){
		this.reviewer = reviewer;
		return this;
	}

	public PurchaseContractHead setBillingClerk(String billingClerk){
		this.billingClerk = billingClerk;
		return this;
	}

	public PurchaseContractHead setPayeeElsAccount(String payeeElsAccount){
		this.payeeElsAccount = payeeElsAccount;
		return this;
	}

	public PurchaseContractHead setPayeeErpCode(String payeeErpCode){
		this.payeeErpCode = payeeErpCode;
		return this;
	}

	public PurchaseContractHead setPayeeName(String payeeName){
		this.payeeName = payeeName;
		return this;
	}

	public PurchaseContractHead setPayeeAddress(String payeeAddress){
		this.payeeAddress = payeeAddress;
		return this;
	}

	public PurchaseContractHead setPayeeMail(String payeeMail){
		this.payeeMail = payeeMail;
		return this;
	}

	public PurchaseContractHead setPayeePhone(String payeePhone){
		this.payeePhone = payeePhone;
		return this;
	}

	public PurchaseContractHead setPayeeBankName(String payeeBankName){
		this.payeeBankName = payeeBankName;
		return this;
	}

	public PurchaseContractHead setPayeeBankAccount(String payeeBankAccount){
		this.payeeBankAccount = payeeBankAccount;
		return this;
	}

	public PurchaseContractHead setPayee(String payee){
		this.payee = payee;
		return this;
	}

	public PurchaseContractHead setPaymentType(String paymentType){
		this.paymentType = paymentType;
		return this;
	}

	public PurchaseContractHead setPaymentCondition(String paymentCondition){
		this.paymentCondition = paymentCondition;
		return this;
	}

	public PurchaseContractHead setRefundRemark(String refundRemark){
		this.refundRemark = refundRemark;
		return this;
	}

	public PurchaseContractHead setSupplement(String supplement){
		this.supplement = supplement;
		return this;
	}

	public PurchaseContractHead setSubpackageId(String subpackageId){
		this.subpackageId = subpackageId;
		return this;
	}

	public PurchaseContractHead setLocalCurrency(String localCurrency){
		this.localCurrency = localCurrency;
		return this;
	}

	/**
	 * The exchange rate is a String. Convert it with BigDecimal rather than double when
	 * multiplying amounts, so that decimal digits are kept exactly.
	 */
	public PurchaseContractHead setExchangeRate(String exchangeRate){
		this.exchangeRate = exchangeRate;
		return this;
	}

	public PurchaseContractHead setStandardUnit(String standardUnit){
		this.standardUnit = standardUnit;
		return this;
	}

	public PurchaseContractHead setProjectNumber(String projectNumber){
		this.projectNumber = projectNumber;
		return this;
	}

	public PurchaseContractHead setProjectName(String projectName){
		this.projectName = projectName;
		return this;
	}

	public PurchaseContractHead setFundSource(String fundSource){
		this.fundSource = fundSource;
		return this;
	}

	public PurchaseContractHead setCostCenter(String costCenter){
		this.costCenter = costCenter;
		return this;
	}

	public PurchaseContractHead setLedgerAccount(String ledgerAccount){
		this.ledgerAccount = ledgerAccount;
		return this;
	}

	public PurchaseContractHead setInternationalTradeConditions(String internationalTradeConditions){
		this.internationalTradeConditions = internationalTradeConditions;
		return this;
	}

	public PurchaseContractHead setBusinessType(String businessType){
		this.businessType = businessType;
		return this;
	}

	public PurchaseContractHead setNatureOfContract(String natureOfContract){
		this.natureOfContract = natureOfContract;
		return this;
	}

	public PurchaseContractHead setDeadlineType(String deadlineType){
		this.deadlineType = deadlineType;
		return this;
	}

	public PurchaseContractHead setResponsiblePrimaryDept(String responsiblePrimaryDept){
		this.responsiblePrimaryDept = responsiblePrimaryDept;
		return this;
	}

	public PurchaseContractHead setResponsibleSecondaryDept(String responsibleSecondaryDept){
		this.responsibleSecondaryDept = responsibleSecondaryDept;
		return this;
	}

	public PurchaseContractHead setAgreementUnitName(String agreementUnitName){
		this.agreementUnitName = agreementUnitName;
		return this;
	}

	public PurchaseContractHead setRebatePolicy(String rebatePolicy){
		this.rebatePolicy = rebatePolicy;
		return this;
	}

	public PurchaseContractHead setSignStatus(String signStatus){
		this.signStatus = signStatus;
		return this;
	}

	/**
	 * Jackson reads this annotation when it deserializes signDate through this setter. Input must
	 * match yyyy-MM-dd and is interpreted in GMT+8, so a value like 2020-01-02 becomes midnight of
	 * that day in GMT+8. Any time of day is not part of the accepted format. Changing the pattern
	 * or timezone changes which instant gets stored.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseContractHead setSignDate(Date signDate){
		this.signDate = signDate;
		return this;
	}

	public PurchaseContractHead setSignWorkNo(String signWorkNo){
		this.signWorkNo = signWorkNo;
		return this;
	}

	public PurchaseContractHead setSignName(String signName){
		this.signName = signName;
		return this;
	}

	public PurchaseContractHead setBusinessClassification(String businessClassification){
		this.businessClassification = businessClassification;
		return this;
	}

	public PurchaseContractHead setResponsibleManager(String responsibleManager){
		this.responsibleManager = responsibleManager;
		return this;
	}

	public PurchaseContractHead setAcceptanceRatioDescription(String acceptanceRatioDescription){
		this.acceptanceRatioDescription = acceptanceRatioDescription;
		return this;
	}

	public PurchaseContractHead setReturnConditions(String returnConditions){
		this.returnConditions = returnConditions;
		return this;
	}

	public PurchaseContractHead setReturnConditionsDescription(String returnConditionsDescription){
		this.returnConditionsDescription = returnConditionsDescription;
		return this;
	}

	public PurchaseContractHead setSettlementMethod(String settlementMethod){
		this.settlementMethod = settlementMethod;
		return this;
	}

	/**
	 * The lastYear* setters mirror the current-year fields: payment method, acceptance ratio,
	 * return conditions and settlement method. Keep the pairs in step when adding or renaming
	 * either side.
	 */
	public PurchaseContractHead setLastYearPaymentMethod(String lastYearPaymentMethod){
		this.lastYearPaymentMethod = lastYearPaymentMethod;
		return this;
	}

	public PurchaseContractHead setLastYearAcceptanceRatioDescription(String lastYearAcceptanceRatioDescription){
		this.lastYearAcceptanceRatioDescription = lastYearAcceptanceRatioDescription;
		return this;
	}

	public PurchaseContractHead setLastYearReturnConditions(String lastYearReturnConditions){
		this.lastYearReturnConditions = lastYearReturnConditions;
		return this;
	}

	public PurchaseContractHead setLastYearReturnConditionsDescription(String lastYearReturnConditionsDescription){
		this.lastYearReturnConditionsDescription = lastYearReturnConditionsDescription;
		return this;
	}

	public PurchaseContractHead setLastYearSettlementMethod(String lastYearSettlementMethod){
		this.lastYearSettlementMethod = lastYearSettlementMethod;
		return this;
	}

	/**
	 * Stored as a String flag, not a boolean. Callers compare it against the expected text value
	 * rather than testing it for truth.
	 */
	public PurchaseContractHead setSettlementOptimized(String settlementOptimized){
		this.settlementOptimized = settlementOptimized;
		return this;
	}

	public PurchaseContractHead setSendReturnProvince(String sendReturnProvince){
		this.sendReturnProvince = sendReturnProvince;
		return this;
	}

}
