package com.selbelor.modules.supplier.entity;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@ApiModel(value="supplier_master_data供应商基本信息对象", description="供应商基本信息")
public class SupplierRecordReportInfo extends BaseEntity implements Serializable {

	/**
	 * 业务账号
	 */
	@ApiModelProperty(value = "业务账号")
	@SrmLength(max = 50)
	@TableField(value = "bus_account")
	private String busAccount;
	/**
	 * 最低分
	 */
	@ApiModelProperty(position=31, value = "最低分")
	@SrmLength(max = 12)
	@TableField(value = "sah_lowest_mark")
	private BigDecimal sahLowestMark;
	/**
	 * 单据状态
	 */
	@TableField(value = "sah_access_status")
	@ApiModelProperty(position=17, value = "单据状态")
	@Dict(dicCode = "accessStatus")
	@SrmLength(max = 100)
    private String sahAccessStatus;

	/**
	 * 抄送人员
	 */
	@TableField(value = "sah_copy_data")
	@ApiModelProperty(position=17, value = "抄送人员")
	@SrmLength(max = 100)
    private String sahCopyData;

	/**
	 * ERP付款条件名称
	 */
	@ApiModelProperty(value = "ERP付款条件名称")
	@Dict(dicCode = "paymentTerm")
	@SrmLength(max = 20)
	@TableField(value = "sah_payment_clause")
	private String sahPaymentClause;

	/**
	 * 付款条件描述
	 */
	@ApiModelProperty(value = "付款条件描述")
	@Dict(dicCode = "paymentTerm")
	@SrmLength(max = 200)
	@TableField(value = "sah_payment_clause_desc")
	private String sahPaymentClauseDesc;

	/**
	 * ERP付款方式编码
	 */
	@ApiModelProperty(value = "ERP付款方式编码")
	@Dict(dicCode = "erpPaymentMethod")
	@TableField(value = "sah_payment_method_code")
	private String sahPaymentMethodCode;

	/**
	 * ERP付款方式名称
	 */
	@ApiModelProperty(value = "ERP付款方式名称")
	@TableField(value = "sah_payment_method_name")
	private String sahPaymentMethodName;

	/**
	 * SAP付款方式编码
	 */
	@ApiModelProperty(value = "SAP付款方式编码")
	@Dict(dicCode = "paymentMethod")
	@TableField(value = "sah_sap_payment_method_code")
	private String sahSapPaymentMethodCode;

	/**
	 * SAP付款方式名称
	 */
	@ApiModelProperty(value = "SAP付款方式名称")
	@TableField(value = "sah_sap_payment_method_name")
	private String sahSapPaymentMethodName;


	/**
	 * 服务范围
	 */
	@ApiModelProperty(value = "服务范围")
	@Dict(dicCode = "serviceScope")
	@TableField(value="sah_service_scope")
	private String sahServiceScope;

	/**
	 * 核心能力
	 */
	@ApiModelProperty(value = "核心能力")
	@Dict(dicCode = "coreCompetency")
	@TableField(value="sah_core_competency")
	private String sahCoreCompetency;

	/**
	 * 合作状态
	 */
	@Dict(dicCode = "cooperationStatus")
	@ApiModelProperty(value = "合作状态")
	@TableField(value="sah_cooperation_status")
	private String sahCooperationStatus;
	/**
	 * 采购组织意见
	 */
	@ApiModelProperty(value = "采购组织意见")
	@TableField(value="sah_purchase_opinion")
	private String sahPurchaseOpinion;
	/**
	 * 产品/技术部门 评估说明
	 */
	@TableField(value = "sah_tec_eva_explain")
	@ApiModelProperty(position=6, value = "产品/技术部门 评估说明")
    private String sahTecEvaExplain;

	/**
	 * 产品/技术部门 结果
	 */
	@TableField(value = "sah_tec_eva_result")
	@ApiModelProperty(position=6, value = "产品/技术部门 结果")
	@Dict(dicCode = "supplierAccessResult")
    private String sahTecEvaResult;

	/**
	 * 需求部门 评估说明
	 */
	@TableField(value = "sah_demand_eva_explain")
	@ApiModelProperty(position=6, value = "需求部门 评估说明")
    private String sahDemandEvaExplain;

	/**
	 * 需求部门 结果
	 */
	@TableField(value = "sah_demand_eva_result")
	@ApiModelProperty(position=6, value = "需求部门 结果")
	@Dict(dicCode = "supplierAccessResult")
    private String sahDemandEvaResult;

	/**
	 * 财务部门 评估说明
	 */
	@TableField(value = "sah_accountant_eva_explain")
	@ApiModelProperty(position=6, value = "财务部门 评估说明")
    private String sahAccountantEvaExplain;

	/**
	 * 财务部门 结果
	 */
	@TableField(value = "sah_accountant_eva_result")
	@ApiModelProperty(position=6, value = "财务部门 结果")
	@Dict(dicCode = "supplierAccessResult")
    private String accountantEvaResult;

	/**
	 * 其他部门 评估说明
	 */
	@TableField(value = "sah_other_eva_explain")
	@ApiModelProperty(position=6, value = "其他部门 评估说明")
    private String sahOtherEvaExplain;

	/**
	 * The getters return stored values as they are, with no defaulting, so any of them may return
	 * null.
	 */
	public BigDecimal getSahLowestMark() {
		return sahLowestMark;
	}

	public String getSahAccessStatus() {
		return sahAccessStatus;
	}

	public String getSahCopyData() {
		return sahCopyData;
	}

	public String getSahPaymentClause() {
		return sahPaymentClause;
	}

	public String getSahPaymentClauseDesc() {
		return sahPaymentClauseDesc;
	}

	public String getSahPaymentMethodCode() {
		return sahPaymentMethodCode;
	}

	public String getSahPaymentMethodName() {
		return sahPaymentMethodName;
	}

	public String getSahSapPaymentMethodCode() {
		return sahSapPaymentMethodCode;
	}

	public String getSahSapPaymentMethodName() {
		return sahSapPaymentMethodName;
	}

	public String getSahServiceScope() {
		return sahServiceScope;
	}

	public String getSahCoreCompetency() {
		return sahCoreCompetency;
	}

	public String getSahCooperationStatus() {
		return sahCooperationStatus;
	}

	public String getSahPurchaseOpinion() {
		return sahPurchaseOpinion;
	}

	public String getSahTecEvaExplain() {
		return sahTecEvaExplain;
	}

	public String getSahTecEvaResult() {
		return sahTecEvaResult;
	}

	public Date getSahTecEvaDate() {
		return sahTecEvaDate;
	}

	public String getSahDemandEvaExplain() {
		return sahDemandEvaExplain;
	}

	public String getSahDemandEvaResult() {
		return sahDemandEvaResult;
	}

	public Date getSahDemandEvaDate() {
		return sahDemandEvaDate;
	}

	public String getSahAccountantEvaExplain() {
		return sahAccountantEvaExplain;
	}

	/**
	 * The property name has no "sah" prefix, unlike its column sah_accountant_eva_result.
	 * Serialized JSON and bean lookups therefore use the key accountantEvaResult.
	 */
	public String getAccountantEvaResult() {
		return accountantEvaResult;
	}

	public Date getSahAccountantEvaDate() {
		return sahAccountantEvaDate;
	}

	public String getSahOtherEvaExplain() {
		return sahOtherEvaExplain;
	}

	public String getSahOtherEvaUser() {
		return sahOtherEvaUser;
	}

	public String getSahOtherEvaResult() {
		return sahOtherEvaResult;
	}

	public Date getSahOtherEvaDate() {
		return sahOtherEvaDate;
	}

	public String getSahPurchaseGroup() {
		return sahPurchaseGroup;
	}

	public String getSahAccessApproveStatus() {
		return sahAccessApproveStatus;
	}

	public String getSahInternalEvaluation() {
		return sahInternalEvaluation;
	}

	public String getSahSupplierAccessResult() {
		return sahSupplierAccessResult;
	}

	public Date getSahPurchaseEvaDate() {
		return sahPurchaseEvaDate;
	}

	public String getSahSupplierAccessLastResult() {
		return sahSupplierAccessLastResult;
	}

	public String getSahSupplierCommissionerAssessor() {
		return sahSupplierCommissionerAssessor;
	}

	public Date getSahSupplierEvaDate() {
		return sahSupplierEvaDate;
	}

	public String getSahPreCooperationAmount() {
		return sahPreCooperationAmount;
	}

	public String getSvBusinessLicense() {
		return svBusinessLicense;
	}

	public String getSvInvoicingData() {
		return svInvoicingData;
	}

	public String getSvFinancialStatements() {
		return svFinancialStatements;
	}

	public String getSvQualificationCertificate() {
		return svQualificationCertificate;
	}

	public String getSvConfidentialityAgreement() {
		return svConfidentialityAgreement;
	}

	public String getSvIntegrityAgreement() {
		return svIntegrityAgreement;
	}

	public String getSvWarrantyAgreement() {
		return svWarrantyAgreement;
	}

	public String getSvProjectCase() {
		return svProjectCase;
	}

	/**
	 * Turns a possibly multi-line value into one line of plain text. Null and "" both give "", so
	 * callers never get null back.
	 */
	public String formatString(String value) {
		if (StrUtil.isEmpty(value)) {
			return "";
		}
		// The order matters: carriage returns go first, so a CRLF pair becomes one space, not two.
		// Then each newline becomes a space, and each single backslash (the regex "\\\\" matches
		// one literal '\') becomes a space. Example: "a\r\nb\\c" gives "a b c".
		return value.replaceAll("\r", "").replace("\n", " ").replaceAll("\\\\", " ");
	}

	/**
	 * Every setter here returns this, so calls can be chained, e.g. new
	 * SupplierRecordReportInfo().setBusAccount(a).setSupplierName(n). Changing a setter to return
	 * void breaks any such chain.
	 */
	public SupplierRecordReportInfo setBusAccount(final String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public SupplierRecordReportInfo setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public SupplierRecordReportInfo setPurchaseName(final String purchaseName) {
		this.purchaseName = purchaseName;
		return this;
	}

	public SupplierRecordReportInfo setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public SupplierRecordReportInfo setSupplierCode(final String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public SupplierRecordReportInfo setSupplierStatus(final String supplierStatus) {
		this.supplierStatus = supplierStatus;
		return this;
	}

	public SupplierRecordReportInfo setAuditStatus(final String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public SupplierRecordReportInfo setFlowId(final String flowId) {
		this.flowId = flowId;
		return this;
	}

	public SupplierRecordReportInfo setSourceType(final String sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	public SupplierRecordReportInfo setSupplierType(final String supplierType) {
		this.supplierType = supplierType;
		return this;
	}

	public SupplierRecordReportInfo setSupplierLevel(final String supplierLevel) {
		this.supplierLevel = supplierLevel;
		return this;
	}

	public SupplierRecordReportInfo setPerformanceLevel(final String performanceLevel) {
		this.performanceLevel = performanceLevel;
		return this;
	}

	public SupplierRecordReportInfo setCurrency(final String currency) {
		this.currency = currency;
		return this;
	}

	public SupplierRecordReportInfo setTaxCode(final String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	public SupplierRecordReportInfo setAccountGroup(final String accountGroup) {
		this.accountGroup = accountGroup;
		return this;
	}

	public SupplierRecordReportInfo setPaymentClause(final String paymentClause) {
		this.paymentClause = paymentClause;
		return this;
	}

	public SupplierRecordReportInfo setPaymentClauseDesc(final String paymentClauseDesc) {
		this.paymentClauseDesc = paymentClauseDesc;
		return this;
	}

	public SupplierRecordReportInfo setClient(final String client) {
		this.client = client;
		return this;
	}

	public SupplierRecordReportInfo setAuthorizedBrand(final String authorizedBrand) {
		this.authorizedBrand = authorizedBrand;
		return this;
	}

	public SupplierRecordReportInfo setAccessCategory(final String accessCategory) {
		this.accessCategory = accessCategory;
		return this;
	}

	public SupplierRecordReportInfo setStatus(final String status) {
		this.status = status;
		return this;
	}

	public SupplierRecordReportInfo setSupplierGroup(final String supplierGroup) {
		this.supplierGroup = supplierGroup;
		return this;
	}

	public SupplierRecordReportInfo setSupplierClassify(final String supplierClassify) {
		this.supplierClassify = supplierClassify;
		return this;
	}

	public SupplierRecordReportInfo setCompanyCode(final String companyCode) {
		this.companyCode = companyCode;
		return this;
	}

	public SupplierRecordReportInfo setTemplateAccount(final String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public SupplierRecordReportInfo setTemplateNumber(final String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public SupplierRecordReportInfo setTemplateVersion(final String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public SupplierRecordReportInfo setTemplateName(final String templateName) {
		this.templateName = templateName;
		return this;
	}

	public SupplierRecordReportInfo setEnterpriseInfoRecordId(final String enterpriseInfoRecordId) {
		this.enterpriseInfoRecordId = enterpriseInfoRecordId;
		return this;
	}

	public SupplierRecordReportInfo setFbk1(final String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public SupplierRecordReportInfo setFbk2(final String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public SupplierRecordReportInfo setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public SupplierRecordReportInfo setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public SupplierRecordReportInfo setFbk5(final String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public SupplierRecordReportInfo setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public SupplierRecordReportInfo setFbk7(final String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public SupplierRecordReportInfo setFbk8(final String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public SupplierRecordReportInfo setFbk9(final String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public SupplierRecordReportInfo setFbk10(final String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public SupplierRecordReportInfo setName(final String name) {
		this.name = name;
		return this;
	}

	public SupplierRecordReportInfo setPrincipal(final String principal) {
		this.principal = principal;
		return this;
	}

	public SupplierRecordReportInfo setExtendField(final String extendField) {
		this.extendField = extendField;
		return this;
	}

	public SupplierRecordReportInfo setAuditStrategy(final String auditStrategy) {
		this.auditStrategy = auditStrategy;
		return this;
	}

	public SupplierRecordReportInfo setChangeInfoId(final String changeInfoId) {
		this.changeInfoId = changeInfoId;
		return this;
	}

	/**
	 * The annotation sits on the setter, so Jackson reads incoming JSON for this property as
	 * "yyyy-MM-dd HH:mm:ss" wall time in GMT+8. Input in any other shape fails to parse.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public SupplierRecordReportInfo setSupplierTermDate(final Date supplierTermDate) {
		this.supplierTermDate = supplierTermDate;
		return this;
	}

	public SupplierRecordReportInfo setSourceSystem(final String sourceSystem) {
		this.sourceSystem = sourceSystem;
		return this;
	}

	public SupplierRecordReportInfo setSourceId(final String sourceId) {
		this.sourceId = sourceId;
		return this;
	}

	public SupplierRecordReportInfo setReturnState(final String returnState) {
		this.returnState = returnState;
		return this;
	}

	public SupplierRecordReportInfo setInterfaceMsg(final String interfaceMsg) {
		this.interfaceMsg = interfaceMsg;
		return this;
	}

	public SupplierRecordReportInfo setLocalCurrency(final String localCurrency) {
		this.localCurrency = localCurrency;
		return this;
	}

	public SupplierRecordReportInfo setSuccessPkId(final String successPkId) {
		this.successPkId = successPkId;
		return this;
	}

	public SupplierRecordReportInfo setFbk11(final String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public SupplierRecordReportInfo setFbk12(final String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public SupplierRecordReportInfo setFbk13(final String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public SupplierRecordReportInfo setFbk14(final String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public SupplierRecordReportInfo setFbk15(final String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public SupplierRecordReportInfo setFbk16(final String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public SupplierRecordReportInfo setFbk17(final String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public SupplierRecordReportInfo setFbk18(final String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public SupplierRecordReportInfo setFbk19(final String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public SupplierRecordReportInfo setFbk20(final String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	public SupplierRecordReportInfo setAliasName(final String aliasName) {
		this.aliasName = aliasName;
		return this;
	}

	public SupplierRecordReportInfo setCountry(final String country) {
		this.country = country;
		return this;
	}

	public SupplierRecordReportInfo setProvince(final String province) {
		this.province = province;
		return this;
	}

	public SupplierRecordReportInfo setCity(final String city) {
		this.city = city;
		return this;
	}

	public SupplierRecordReportInfo setRegLocation(final String regLocation) {
		this.regLocation = regLocation;
		return this;
	}

	public SupplierRecordReportInfo setActualCapitalCurrency(final String actualCapitalCurrency) {
		this.actualCapitalCurrency = actualCapitalCurrency;
		return this;
	}

	public SupplierRecordReportInfo setCreditCode(final String creditCode) {
		this.creditCode = creditCode;
		return this;
	}

	public SupplierRecordReportInfo setRegCapital(final String regCapital) {
		this.regCapital = regCapital;
		return this;
	}

	/**
	 * Only the date is read, so the stored Date is midnight GMT+8 of that day. Seen from a server
	 * in another zone, it can fall on the previous calendar day.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public SupplierRecordReportInfo setEstablishTime(final Date establishTime) {
		this.establishTime = establishTime;
		return this;
	}

	public SupplierRecordReportInfo setLegalPersonName(final String legalPersonName) {
		this.legalPersonName = legalPersonName;
		return this;
	}

	public SupplierRecordReportInfo setBusinessCategory(final String businessCategory) {
		this.businessCategory = businessCategory;
		return this;
	}

	public SupplierRecordReportInfo setPaymentObjectType(final String paymentObjectType) {
		this.paymentObjectType = paymentObjectType;
		return this;
	}

	public SupplierRecordReportInfo setInternalCompanyCode(final String internalCompanyCode) {
		this.internalCompanyCode = internalCompanyCode;
		return this;
	}

	public SupplierRecordReportInfo setBukrs(final String bukrs) {
		this.bukrs = bukrs;
		return this;
	}

	public SupplierRecordReportInfo setTaxSort(final String taxSort) {
		this.taxSort = taxSort;
		return this;
	}

	public SupplierRecordReportInfo setInvoiceType(final String invoiceType) {
		this.invoiceType = invoiceType;
		return this;
	}

	public SupplierRecordReportInfo setPaymentMethod(final String paymentMethod) {
		this.paymentMethod = paymentMethod;
		return this;
	}

	public SupplierRecordReportInfo setPaymentMethodCode(final String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
		return this;
	}

	public SupplierRecordReportInfo setPaymentMethodName(final String paymentMethodName) {
		this.paymentMethodName = paymentMethodName;
		return this;
	}

	public SupplierRecordReportInfo setSapPaymentMethodCode(final String sapPaymentMethodCode) {
		this.sapPaymentMethodCode = sapPaymentMethodCode;
		return this;
	}

	public SupplierRecordReportInfo setSapPaymentMethodName(final String sapPaymentMethodName) {
		this.sapPaymentMethodName = sapPaymentMethodName;
		return this;
	}

	public SupplierRecordReportInfo setPaymentWay(final String paymentWay) {
		this.paymentWay = paymentWay;
		return this;
	}

	public SupplierRecordReportInfo setPaymentTerms(final String paymentTerms) {
		this.paymentTerms = paymentTerms;
		return this;
	}

	public SupplierRecordReportInfo setServiceScope(final String serviceScope) {
		this.serviceScope = serviceScope;
		return this;
	}

	public SupplierRecordReportInfo setCoreCompetency(final String coreCompetency) {
		this.coreCompetency = coreCompetency;
		return this;
	}

	public SupplierRecordReportInfo setCooperationStatus(final String cooperationStatus) {
		this.cooperationStatus = cooperationStatus;
		return this;
	}
}
