package com.selbelor.modules.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Input and result model for the page that counts purchase orders and contracts. The setters
 * return this, so calls can be chained, and the getters return the stored value unchanged.
 */
@ApiModel(value= "统计采购订单和合同页面入参", description="统计采购订单和合同页面入参")
public class PurchaseRequestAndStatistics extends BaseHeadEntity {

	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商id",position = 30)
	@SrmLength(max = 50)
	private String toElsAccount;
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商编码",position = 31)
	@SrmLength(max = 100)
	private String supplierCode;

	@ApiModelProperty(value = "type 类型：采购订单-1 采购合同-2",position = 13)
	@Dict(dicCode = "statisticsType")
	private String type;

	@ApiModelProperty(value = "fbk1:是否归档（已归档 6）",position = 57)
	@Dict(dicCode = "statisticsArchive")
	private String fbk1;

	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购商名称",position = 2)
	@SrmLength(max = 100)
	private String purchaseName;


	/**
	 * exist = false keeps MyBatis-Plus from mapping this to a column. It is only filled in when
	 * set from code, and it is never read back from or written to the table.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量",position = 81)
	private Integer participateQuantity;

	/**
	 * Not a table column, for the same reason as participateQuantity. A query must set it, or it
	 * stays null.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量",position = 80)
	private Integer participateSimpleQuantity;

	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 3)
	@SrmLength(max = 50)
	private String busAccount;

	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 4)
	@SrmLength(max = 50)
	private String relationId;

	@TableField(value = "contract_number")
	@ApiModelProperty(value = "合同单号", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String contractNumber;
	@TableField(value = "contract_name")
	@ApiModelProperty(value = "合同名称", position = 5)
	@KeyWord
	@SrmLength(max = 100)
	private String contractName;
	/**
	 * This is the longest free-text field here, capped at 1000 characters. Every other string
	 * field allows at most 100.
	 */
	@TableField(value = "contract_desc")
	@ApiModelProperty(value = "合同描述", position = 6)
	@SrmLength(max = 1000)
	private String contractDesc;
	@TableField(value = "contract_type")
	@ApiModelProperty(value = "合同类型", position = 7)
	@Dict(dicCode = "srmContractType")
	@SrmLength(max = 100)
	private String contractType;
	/**
	 * Holds the code from the srmPromiseType dictionary.
	 */
	@TableField(value = "promise_type")
	@ApiModelProperty(value = "履约方式", position = 9)
	@Dict(dicCode = "srmPromiseType")
	@SrmLength(max = 100)
	private String promiseType;
	@TableField(value = "contract_version")
	@ApiModelProperty(value = "合同版本", position = 8)
	@SrmLength(max = 100)
	private String contractVersion;
	@TableField(value = "contract_sign_address")
	@ApiModelProperty(value = "签订地址", position = 9)
	@SrmLength(max = 100)
	private String contractSignAddress;
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "contract_sign_date")
	@ApiModelProperty(value = "签订日期", position = 10)
	private Date contractSignDate;
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "生效日期", position = 11)
	private Date effectiveDate;
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "失效日期", position = 12)
	private Date expiryDate;
	/**
	 * Holds the code from the srmContractStatus dictionary.
	 */
	@TableField(value = "contract_status")
	@ApiModelProperty(value = "合同状态", position = 13)
	@Dict(dicCode = "srmContractStatus")
	@SrmLength(max = 100)
	private String contractStatus;
	/**
	 * Holds the code from the srmAuditStatus dictionary.
	 */
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态", position = 14)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id", position = 15)
	@SrmLength(max = 50)
	private String flowId;
	/**
	 * Not persisted, because exist = false. The length limit still applies when the entity is
	 * validated.
	 */
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String creator;

	public String getToElsAccount() {
		return toElsAccount;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public Date getDate() {
		return date;
	}

	public String getType() {
		return type;
	}

	public String getFbk1() {
		return fbk1;
	}

	public String getPurchaseName() {
		return purchaseName;
	}

	public Integer getParticipateQuantity() {
		return participateQuantity;
	}

	public Integer getParticipateSimpleQuantity() {
		return participateSimpleQuantity;
	}

	public String getBusAccount() {
		return busAccount;
	}

	public String getRelationId() {
		return relationId;
	}

	public String getContractNumber() {
		return contractNumber;
	}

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

	public Date getContractSignDate() {
		return contractSignDate;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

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

	public BigDecimal getTotalTaxAmount() {
		return totalTaxAmount;
	}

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

	public Integer getContractTemplateVersion() {
		return contractTemplateVersion;
	}

	public String getAuditRemark() {
		return auditRemark;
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

	public String getShowCustom1() {
		return showCustom1;
	}

	public String getShowCustom2() {
		return showCustom2;
	}

	public String getShowCustom3() {
		return showCustom3;
	}

	public String getShowCustom4() {
		return showCustom4;
	}

	public String getShowCustom5() {
		return showCustom5;
	}

	public String getDocumentId() {
		return documentId;
	}

	public String getDocumentParentId() {
		return documentParentId;
	}

	public String getFbk2() {
		return fbk2;
	}

	public String getFbk3() {
		return fbk3;
	}

	public String getFbk4() {
		return fbk4;
	}

	public String getFbk5() {
		return fbk5;
	}

	public String getFbk6() {
		return fbk6;
	}

	public String getFbk7() {
		return fbk7;
	}

	public String getFbk8() {
		return fbk8;
	}

	public String getFbk9() {
		return fbk9;
	}

	public String getFbk10() {
		return fbk10;
	}

	public String getFbk11() {
		return fbk11;
	}

	public String getFbk12() {
		return fbk12;
	}

	public String getFbk13() {
		return fbk13;
	}

	public String getFbk14() {
		return fbk14;
	}

	public String getFbk15() {
		return fbk15;
	}

	public String getFbk16() {
		return fbk16;
	}

	public String getFbk17() {
		return fbk17;
	}

	public String getFbk18() {
		return fbk18;
	}

	public String getFbk19() {
		return fbk19;
	}

	public String getFbk20() {
		return fbk20;
	}

	public String getExtendField() {
		return extendField;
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

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getOrderDesc() {
		return orderDesc;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public String getOrderVersion() {
		return orderVersion;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public String getUrgencyOrder() {
		return urgencyOrder;
	}

	public String getFactory() {
		return factory;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public String getPaymentClause() {
		return paymentClause;
	}

	public String getPaymentWay() {
		return paymentWay;
	}

	public String getFreeze() {
		return freeze;
	}

	public String getProjectNumber() {
		return projectNumber;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getReceiveContact() {
		return receiveContact;
	}

	public String getReceivePhone() {
		return receivePhone;
	}

	public String getSupplierPrincipal() {
		return supplierPrincipal;
	}

	public String getSupplierRemark() {
		return supplierRemark;
	}

	public String getIsSend() {
		return isSend;
	}

	public String getIsAudit() {
		return isAudit;
	}

	public String getIsBom() {
		return isBom;
	}

	public String getSourceType() {
		return sourceType;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public Date getConfirmTime() {
		return confirmTime;
	}

	public String getIsTeamwork() {
		return isTeamwork;
	}

	public String getOrderCostName() {
		return orderCostName;
	}

	public String getIsOrderCost() {
		return isOrderCost;
	}

	public String getMustMaterialNumber() {
		return mustMaterialNumber;
	}

	public String getCreateOem() {
		return createOem;
	}

	public String getCreator() {
		return creator;
	}

	public String getChargeCurrency() {
		return chargeCurrency;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getErpOrderId() {
		return erpOrderId;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public String getReturnState() {
		return returnState;
	}

	public String getInterfaceMsg() {
		return interfaceMsg;
	}

	public String getIsEsign() {
		return isEsign;
	}

	public String getEsignStartStatus() {
		return esignStartStatus;
	}

	public String getEsignFinalStatus() {
		return esignFinalStatus;
	}

	public String getToCompany() {
		return toCompany;
	}

	public String getApplyDept() {
		return applyDept;
	}

	public String getApprovalNumber() {
		return approvalNumber;
	}

	public String getPriceApprovalNumber() {
		return priceApprovalNumber;
	}

	/**
	 * Narrows the inherited return type, so chained calls keep this class's setters available.
	 */
	@Override
	public PurchaseRequestAndStatistics setId(String id) {
		this.id = id;
		return this;
	}

	public PurchaseRequestAndStatistics setNumber(String number) {
		this.number = number;
		return this;
	}

	public PurchaseRequestAndStatistics setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseRequestAndStatistics setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseRequestAndStatistics setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	/**
	 * Jackson reads the incoming date with the pattern and the GMT+8 zone. A bare "2024-03-01"
	 * becomes midnight in that zone, not in the server's default zone. Change the zone here and on
	 * the field together, or a date can shift by a day.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseRequestAndStatistics setDate(Date date) {
		this.date = date;
		return this;
	}

	public PurchaseRequestAndStatistics setType(String type) {
		this.type = type;
		return this;
	}

	public PurchaseRequestAndStatistics setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseRequestAndStatistics setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
		return this;
	}

	public PurchaseRequestAndStatistics setParticipateQuantity(Integer participateQuantity) {
		this.participateQuantity = participateQuantity;
		return this;
	}

	public PurchaseRequestAndStatistics setParticipateSimpleQuantity(Integer participateSimpleQuantity) {
		this.participateSimpleQuantity = participateSimpleQuantity;
		return this;
	}

	public PurchaseRequestAndStatistics setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public PurchaseRequestAndStatistics setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	public PurchaseRequestAndStatistics setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
		return this;
	}

	public PurchaseRequestAndStatistics setContractName(String contractName) {
		this.contractName = contractName;
		return this;
	}

	public PurchaseRequestAndStatistics setContractDesc(String contractDesc) {
		this.contractDesc = contractDesc;
		return this;
	}

	public PurchaseRequestAndStatistics setContractType(String contractType) {
		this.contractType = contractType;
		return this;
	}

	public PurchaseRequestAndStatistics setPromiseType(String promiseType) {
		this.promiseType = promiseType;
		return this;
	}

	public PurchaseRequestAndStatistics setContractVersion(String contractVersion) {
		this.contractVersion = contractVersion;
		return this;
	}

	public PurchaseRequestAndStatistics setContractSignAddress(String contractSignAddress) {
		this.contractSignAddress = contractSignAddress;
		return this;
	}

	/**
	 * Same GMT+8, yyyy-MM-dd binding as on the field, so the sign date parses and prints the same
	 * both ways.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseRequestAndStatistics setContractSignDate(Date contractSignDate) {
		this.contractSignDate = contractSignDate;
		return this;
	}

	/**
	 * Keep this pattern and zone in step with the effectiveDate field annotations, or a JSON round
	 * trip can move the date.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseRequestAndStatistics setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
		return this;
	}

	/**
	 * Keep this pattern and zone in step with the expiryDate field annotations, or a JSON round
	 * trip can move the date.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseRequestAndStatistics setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
		return this;
	}

	public PurchaseRequestAndStatistics setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
		return this;
	}

	public PurchaseRequestAndStatistics setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public PurchaseRequestAndStatistics setFlowId(String flowId) {
		this.flowId = flowId;
		return this;
	}

	public PurchaseRequestAndStatistics setContractLevels(String contractLevels) {
		this.contractLevels = contractLevels;
		return this;
	}

	public PurchaseRequestAndStatistics setMasterContractId(String masterContractId) {
		this.masterContractId = masterContractId;
		return this;
	}
}
