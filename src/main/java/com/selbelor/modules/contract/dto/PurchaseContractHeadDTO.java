/*
 * Carries the header of a purchase contract as a mutable bean: contract identity and dates, status
 * and flow references, master contract and template references, totals, supplier and own-party
 * details, purchasing organisation, signing state, remarks, twenty reserved fbk slots, and a group
 * of payment, invoicing, payee and performing-party fields. Callers fill it through setters, most
 * of which return the same object so calls can be chained, and read it back through getters that
 * return the stored references unchanged. Equality, hashing and the text form all work over one
 * fixed set of fields, read through the getters, and canEqual keeps the equality check symmetric
 * with subclasses. No method depends on another having run first, every instance field starts
 * null, and any of them may stay null.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @description: PurchaseContractHead数据对象
 */
public class PurchaseContractHeadDTO extends BaseDTO {

	/**
	 * Fixed serial version, so the serialized form stays readable across builds only while the
	 * field layout remains compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The class declares no constructor and no field initialiser, so purchaseName and every other
	 * instance field below start as null. A getter called before its setter returns null rather
	 * than an empty value.
	 */
	@FieldDescribe(name = "采购商名称")
	private String purchaseName;
	/**
	 * busAccount, like the other String fields, is compared in equals with exact String.equals, so
	 * "A001" and "a001", or a value with a trailing space, count as different.
	 */
	@FieldDescribe(name = "业务账号")
	private String busAccount;
	/**
	 * relationId and the documentId below are separate fields. Nothing in this class copies one
	 * into the other or checks that either refers to an existing record.
	 */
	@FieldDescribe(name = "关联id")
	private String relationId;
	/**
	 * documentId takes part in none of equals, hashCode or toString. Two headers that differ only
	 * here compare equal, hash alike and print the same text. Its setter also sits apart from the
	 * others, right after its getter near the top of the methods.
	 */
	@FieldDescribe(name = "单据联查ID")
	private String documentId;
	/**
	 * contractNumber is held as free text with no uniqueness or format rule here. Two DTOs may
	 * carry the same number and still be unequal when any other compared field differs.
	 */
	@FieldDescribe(name = "合同单号")
	private String contractNumber;
	/**
	 * contractName and contractDesc are stored exactly as given. An empty string and null are
	 * different values for equals and hashCode: null adds 43 to the hash, while "" adds 0.
	 */
	@FieldDescribe(name = "合同名称")
	private java.lang.String contractName;
	@FieldDescribe(name = "合同描述")
	private java.lang.String contractDesc;
	/**
	 * contractType is free text compared exactly. This class defines no list of allowed types, so
	 * any String, the empty one included, is stored and returned unchanged.
	 */
	@FieldDescribe(name = "合同类型")
	private java.lang.String contractType;
	/**
	 * contractVersion is a String, so versions compare as text: "2" and "2.0" are different values
	 * to equals and hashCode.
	 */
	@FieldDescribe(name = "合同版本")
	private java.lang.String contractVersion;
	@FieldDescribe(name = "签订地址")
	private java.lang.String contractSignAddress;
	/**
	 * contractSignDate, effectiveDate and expiryDate hold java.util.Date references. The getters
	 * hand back the stored object itself, so a caller that calls setTime on a returned date
	 * changes this DTO as well.
	 */
	@FieldDescribe(name = "签订日期")
	private java.util.Date contractSignDate;
	@FieldDescribe(name = "生效日期")
	private java.util.Date effectiveDate;
	/**
	 * No rule here orders the three dates. An expiryDate earlier than effectiveDate, or either of
	 * them left null, is stored and returned without complaint.
	 */
	@FieldDescribe(name = "失效日期")
	private java.util.Date expiryDate;
	/**
	 * contractStatus and auditStatus are independent Strings. This class neither derives one from
	 * the other nor limits either to a set of values.
	 */
	@FieldDescribe(name = "合同状态")
	private java.lang.String contractStatus;
	@FieldDescribe(name = "审批状态")
	private java.lang.String auditStatus;
	/**
	 * flowId is only stored, compared, hashed and printed. No method in this class reads it to
	 * start or look up anything.
	 */
	@FieldDescribe(name = "流程id")
	private java.lang.String flowId;
	/**
	 * The master contract id, number and name are three fields set one at a time. A caller
	 * changing masterContractId must set the number and name as well if they are to stay in step.
	 */
	@FieldDescribe(name = "主合同id")
	private java.lang.String masterContractId;
	@FieldDescribe(name = "主合同单号")
	private java.lang.String masterContractNumber;
	@FieldDescribe(name = "主合同名称")
	private java.lang.String masterContractName;
	/**
	 * priceUnit and currency are plain Strings that sit beside the BigDecimal totals. No method
	 * converts or scales the amounts by either of them.
	 */
	@FieldDescribe(name = "价格单位")
	private java.lang.String priceUnit;
	@FieldDescribe(name = "币别")
	private java.lang.String currency;
	/**
	 * Tax-inclusive total. Nothing in this class keeps it consistent with totalNetAmount; both are
	 * set independently.
	 */
	@FieldDescribe(name = "含税总金额")
	private java.math.BigDecimal totalTaxAmount;
	/**
	 * totalNetAmount keeps whatever value and scale its setter received. With totalTaxAmount at
	 * 113.00 and totalNetAmount at 100.00, the class holds both as given and derives no tax figure
	 * from them.
	 */
	@FieldDescribe(name = "未税总金额")
	private java.math.BigDecimal totalNetAmount;
	/**
	 * Two template groups are held: templateId through templateAccount, and the contractTemplate
	 * fields further down. They are set and compared independently, so filling one group gives no
	 * value to the other.
	 */
	@FieldDescribe(name = "模板id")
	private java.lang.String templateId;
	@FieldDescribe(name = "模板编号")
	private java.lang.String templateNumber;
	@FieldDescribe(name = "模板名称")
	private java.lang.String templateName;
	/**
	 * templateVersion may hold any text, including non-numeric values such as "v2". No parsing
	 * takes place, and it is compared character by character.
	 */
	@FieldDescribe(name = "模板版本")
	private java.lang.String templateVersion;
	@FieldDescribe(name = "模板账号")
	private java.lang.String templateAccount;
	/**
	 * contractTemplateNumber and contractTemplateName pair with the Integer
	 * contractTemplateVersion. None of them is filled from templateNumber, templateName or
	 * templateVersion.
	 */
	@FieldDescribe(name = "合同模板编码")
	private java.lang.String contractTemplateNumber;
	@FieldDescribe(name = "合同模板名称")
	private java.lang.String contractTemplateName;
	/**
	 * Integer, unlike the String templateVersion, so its equality is numeric: version 1 and
	 * version 01 cannot both exist.
	 */
	@FieldDescribe(name = "合同模板版本")
	private java.lang.Integer contractTemplateVersion;
	/**
	 * The annotation labels toElsAccount as a supplier id, but every accessor and the entries in
	 * equals, hashCode and toString use the name toElsAccount. Code should go by that name.
	 */
	@FieldDescribe(name = "供应商id")
	private java.lang.String toElsAccount;
	/**
	 * The supplier block, code through bank account, is nine independent Strings. None is derived
	 * from toElsAccount or supplierCode, so a caller must fill each one it needs.
	 */
	@FieldDescribe(name = "供应商编码")
	private java.lang.String supplierCode;
	@FieldDescribe(name = "供应商名称")
	private java.lang.String supplierName;
	@FieldDescribe(name = "供应商地址")
	private java.lang.String supplierAddress;
	@FieldDescribe(name = "供应商邮件")
	private java.lang.String supplierMail;
	@FieldDescribe(name = "供应商电话")
	private java.lang.String supplierPhone;
	@FieldDescribe(name = "供应商法定代表人")
	private java.lang.String supplierLegalPerson;
	@FieldDescribe(name = "供应商税号")
	private java.lang.String supplierTaxNumber;
	@FieldDescribe(name = "供应商开户行")
	private java.lang.String supplierBankName;
	/**
	 * supplierBankAccount is a String, so leading zeros and separators survive exactly as passed,
	 * and "0012" and "12" stay distinct values.
	 */
	@FieldDescribe(name = "供应商银行账号")
	private java.lang.String supplierBankAccount;
	/**
	 * address through bankAccount mirror seven of the supplier fields without a prefix. Their
	 * annotation labels name no party, and each is compared and hashed separately from its
	 * supplier counterpart.
	 */
	@FieldDescribe(name = "地址")
	private java.lang.String address;
	@FieldDescribe(name = "电话")
	private java.lang.String phone;
	@FieldDescribe(name = "邮件")
	private java.lang.String mail;
	@FieldDescribe(name = "法定代表人")
	private java.lang.String legalPerson;
	@FieldDescribe(name = "税号")
	private java.lang.String taxNumber;
	@FieldDescribe(name = "开户行")
	private java.lang.String bankName;
	@FieldDescribe(name = "银行账号")
	private java.lang.String bankAccount;
	/**
	 * Each organisational unit is held as a code and a name in two fields, such as purchaseGroup
	 * and purchaseGroupName. Nothing looks one up from the other, so the two can disagree if only
	 * one is set.
	 */
	@FieldDescribe(name = "采购组")
	private java.lang.String purchaseGroup;
	@FieldDescribe(name = "采购组名称")
	private java.lang.String purchaseGroupName;
	@FieldDescribe(name = "采购组织")
	private java.lang.String purchaseOrg;
	@FieldDescribe(name = "采购组织名称")
	private java.lang.String purchaseOrgName;
	@FieldDescribe(name = "公司代码")
	private java.lang.String company;
	@FieldDescribe(name = "公司名称")
	private java.lang.String companyName;
	/**
	 * Held as a String flag; the accepted values are defined outside this class.
	 */
	@FieldDescribe(name = "是否发起签署")
	private java.lang.String startSign;
	/**
	 * endSign sits next to startSign and is likewise a free String. The two are compared and
	 * hashed as separate values.
	 */
	@FieldDescribe(name = "签署状态")
	private java.lang.String endSign;
	/**
	 * signType is absent from equals, hashCode and toString. A change to it alone leaves the hash
	 * unchanged and does not show in the printed text.
	 */
	@FieldDescribe(name = "签署方式")
	private java.lang.String signType;
	/**
	 * purchasePrincipal and salePrincipal are plain Strings, with nothing in this class linking
	 * them to any user record.
	 */
	@FieldDescribe(name = "采购负责人")
	private java.lang.String purchasePrincipal;
	@FieldDescribe(name = "销售负责人")
	private java.lang.String salePrincipal;
	/**
	 * The remark fields accept text of any length. A long remark makes toString output grow by the
	 * same amount, because toString prints it in full.
	 */
	@FieldDescribe(name = "采购备注")
	private java.lang.String purchaseRemark;
	@FieldDescribe(name = "销售备注")
	private java.lang.String saleRemark;

	/**预留字段1*/
	private java.lang.String fbk1;
	/**预留字段2*/
	private java.lang.String fbk2;
	/**预留字段3*/
	private java.lang.String fbk3;
	/**预留字段4*/
	private java.lang.String fbk4;
	/**预留字段5*/
	private java.lang.String fbk5;
	/**预留字段6*/
	private java.lang.String fbk6;
	/**预留字段7*/
	private java.lang.String fbk7;
	/**预留字段8*/
	private java.lang.String fbk8;
	/**预留字段9*/
	private java.lang.String fbk9;
	/**预留字段10*/
	private java.lang.String fbk10;
	/**预留字段11*/
	private java.lang.String fbk11;
	/**预留字段12*/
	private java.lang.String fbk12;
	/**预留字段13*/
	private java.lang.String fbk13;
	/**预留字段14*/
	private java.lang.String fbk14;
	/**预留字段15*/
	private java.lang.String fbk15;
	/**预留字段16*/
	private java.lang.String fbk16;
	/**预留字段17*/
	private java.lang.String fbk17;
	/**预留字段18*/
	private java.lang.String fbk18;
	/**预留字段19*/
	private java.lang.String fbk19;
	/**预留字段20*/
	private java.lang.String fbk20;
	/**扩展字段*/
	private java.lang.String extendField;

	/**
	 * Returns the stored reference directly. Like every plain getter here it applies no default,
	 * so callers must handle null.
	 */
	public String getPurchaseName() {
		return purchaseName;
	}

	/**
	 * Nothing else in this class calls this getter, because equals, hashCode and toString skip
	 * documentId.
	 */
	public String getDocumentId() {
		return documentId;
	}

	/**
	 * Returns this, so setDocumentId can start or join a chain such as new
	 * PurchaseContractHeadDTO().setDocumentId(id).setContractNumber(n).
	 */
	public PurchaseContractHeadDTO setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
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

	public String getContractVersion() {
		return contractVersion;
	}

	public String getContractSignAddress() {
		return contractSignAddress;
	}

	/**
	 * Hands out the stored Date object, not a copy. equals and hashCode read through this getter,
	 * so mutating the returned Date changes both of their results.
	 */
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
	 * BigDecimal is immutable, so returning the stored reference cannot let a caller change the
	 * amount in place. Replacing it takes setTotalTaxAmount.
	 */
	public BigDecimal getTotalTaxAmount() {
		return totalTaxAmount;
	}

	public BigDecimal getTotalNetAmount() {
		return totalNetAmount;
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
	 * Returns an Integer that may be null. A caller that assigns it to an int unboxes it and gets
	 * a NullPointerException if the field was never set.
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

	/**
	 * getStartSign and getEndSign return whatever String was set. This class attaches no meaning
	 * to particular values.
	 */
	public String getStartSign() {
		return startSign;
	}

	public String getEndSign() {
		return endSign;
	}

	/**
	 * getSignType is the only read path for signType, since no other method in this class calls
	 * it.
	 */
	public String getSignType() {
		return signType;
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

	/**
	 * Overrides the BaseDTO accessor so that code holding a BaseDTO reference reads this class's
	 * own fbk1 field. The same holds for fbk2 through fbk20 below.
	 */
	@Override
	public String getFbk1() {
		return fbk1;
	}

	/**
	 * The override pattern repeats for each fbk slot. equals and hashCode call these getters
	 * rather than reading the fields directly, so a subclass that overrides one of them changes
	 * what is compared and hashed.
	 */
	@Override
	public String getFbk2() {
		return fbk2;
	}

	@Override
	public String getFbk3() {
		return fbk3;
	}

	@Override
	public String getFbk4() {
		return fbk4;
	}

	@Override
	public String getFbk5() {
		return fbk5;
	}

	@Override
	public String getFbk6() {
		return fbk6;
	}

	@Override
	public String getFbk7() {
		return fbk7;
	}

	@Override
	public String getFbk8() {
		return fbk8;
	}

	@Override
	public String getFbk9() {
		return fbk9;
	}

	@Override
	public String getFbk10() {
		return fbk10;
	}

	@Override
	public String getFbk11() {
		return fbk11;
	}

	@Override
	public String getFbk12() {
		return fbk12;
	}

	@Override
	public String getFbk13() {
		return fbk13;
	}

	@Override
	public String getFbk14() {
		return fbk14;
	}

	@Override
	public String getFbk15() {
		return fbk15;
	}

	@Override
	public String getFbk16() {
		return fbk16;
	}

	@Override
	public String getFbk17() {
		return fbk17;
	}

	@Override
	public String getFbk18() {
		return fbk18;
	}

	@Override
	public String getFbk19() {
		return fbk19;
	}

	@Override
	public String getFbk20() {
		// fbk20 is the last of the twenty reserved slots. Each of the twenty getters reads this
		// class's own private field of the same name.
		return fbk20;
	}

	public String getExtendField() {
		return extendField;
	}

	/**
	 * All setters return this so that calls can be chained. The value is stored as given, with no
	 * null or format check.
	 */
	public PurchaseContractHeadDTO setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
		return this;
	}

	public PurchaseContractHeadDTO setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public PurchaseContractHeadDTO setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	public PurchaseContractHeadDTO setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
		return this;
	}

	public PurchaseContractHeadDTO setContractName(String contractName) {
		this.contractName = contractName;
		return this;
	}

	public PurchaseContractHeadDTO setContractDesc(String contractDesc) {
		this.contractDesc = contractDesc;
		return this;
	}

	public PurchaseContractHeadDTO setContractType(String contractType) {
		this.contractType = contractType;
		return this;
	}

	public PurchaseContractHeadDTO setContractVersion(String contractVersion) {
		this.contractVersion = contractVersion;
		return this;
	}

	public PurchaseContractHeadDTO setContractSignAddress(String contractSignAddress) {
		this.contractSignAddress = contractSignAddress;
		return this;
	}

	/**
	 * The Date reference is stored as passed. Later mutation of that Date object by the caller
	 * changes this DTO and its hash.
	 */
	public PurchaseContractHeadDTO setContractSignDate(Date contractSignDate) {
		this.contractSignDate = contractSignDate;
		return this;
	}

	/**
	 * setEffectiveDate and setExpiryDate store their Date without comparing it to the other. The
	 * order of these two calls therefore does not matter, and no range check runs.
	 */
	public PurchaseContractHeadDTO setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
		return this;
	}

	public PurchaseContractHeadDTO setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
		return this;
	}

	/**
	 * setContractStatus and setAuditStatus change only their own field. Neither resets flowId or
	 * the signing fields.
	 */
	public PurchaseContractHeadDTO setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
		return this;
	}

	public PurchaseContractHeadDTO setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public PurchaseContractHeadDTO setFlowId(String flowId) {
		this.flowId = flowId;
		return this;
	}

	public PurchaseContractHeadDTO setMasterContractId(String masterContractId) {
		this.masterContractId = masterContractId;
		return this;
	}

	public PurchaseContractHeadDTO setMasterContractNumber(String masterContractNumber) {
		this.masterContractNumber = masterContractNumber;
		return this;
	}

	public PurchaseContractHeadDTO setMasterContractName(String masterContractName) {
		this.masterContractName = masterContractName;
		return this;
	}

	public PurchaseContractHeadDTO setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
		return this;
	}

	/**
	 * setCurrency accepts any text, and the totals are not touched when the currency changes.
	 */
	public PurchaseContractHeadDTO setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	/**
	 * The amount is stored without rounding or a scale change. Whatever scale the caller passes
	 * takes part in equals and hashCode.
	 */
	public PurchaseContractHeadDTO setTotalTaxAmount(BigDecimal totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
		return this;
	}

	/**
	 * setTotalNetAmount does not recompute totalTaxAmount. A caller who changes one total and not
	 * the other leaves both exactly as set.
	 */
	public PurchaseContractHeadDTO setTotalNetAmount(BigDecimal totalNetAmount) {
		this.totalNetAmount = totalNetAmount;
		return this;
	}

	public PurchaseContractHeadDTO setTemplateId(String templateId) {
		this.templateId = templateId;
		return this;
	}

	public PurchaseContractHeadDTO setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public PurchaseContractHeadDTO setTemplateName(String templateName) {
		this.templateName = templateName;
		return this;
	}

	public PurchaseContractHeadDTO setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public PurchaseContractHeadDTO setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public PurchaseContractHeadDTO setContractTemplateNumber(String contractTemplateNumber) {
		this.contractTemplateNumber = contractTemplateNumber;
		return this;
	}

	public PurchaseContractHeadDTO setContractTemplateName(String contractTemplateName) {
		this.contractTemplateName = contractTemplateName;
		return this;
	}

	/**
	 * Any Integer is accepted, including zero, negatives and null. With null, hashCode adds 43 for
	 * this slot, and equals then needs the other side's version to be null as well.
	 */
	public PurchaseContractHeadDTO setContractTemplateVersion(Integer contractTemplateVersion) {
		this.contractTemplateVersion = contractTemplateVersion;
		return this;
	}

	/**
	 * setToElsAccount does not update supplierCode or supplierName, since each supplier field
	 * changes only through its own setter.
	 */
	public PurchaseContractHeadDTO setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseContractHeadDTO setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public PurchaseContractHeadDTO setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseContractHeadDTO setSupplierAddress(String supplierAddress) {
		this.supplierAddress = supplierAddress;
		return this;
	}

	public PurchaseContractHeadDTO setSupplierMail(String supplierMail) {
		this.supplierMail = supplierMail;
		return this;
	}

	public PurchaseContractHeadDTO setSupplierPhone(String supplierPhone) {
		this.supplierPhone = supplierPhone;
		return this;
	}

	public PurchaseContractHeadDTO setSupplierLegalPerson(String supplierLegalPerson) {
		this.supplierLegalPerson = supplierLegalPerson;
		return this;
	}

	public PurchaseContractHeadDTO setSupplierTaxNumber(String supplierTaxNumber) {
		this.supplierTaxNumber = supplierTaxNumber;
		return this;
	}

	public PurchaseContractHeadDTO setSupplierBankName(String supplierBankName) {
		this.supplierBankName = supplierBankName;
		return this;
	}

	public PurchaseContractHeadDTO setSupplierBankAccount(String supplierBankAccount) {
		this.supplierBankAccount = supplierBankAccount;
		return this;
	}

	public PurchaseContractHeadDTO setAddress(String address) {
		this.address = address;
		return this;
	}

	public PurchaseContractHeadDTO setPhone(String phone) {
		this.phone = phone;
		return this;
	}

	public PurchaseContractHeadDTO setMail(String mail) {
		this.mail = mail;
		return this;
	}

	public PurchaseContractHeadDTO setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
		return this;
	}

	public PurchaseContractHeadDTO setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
		return this;
	}

	public PurchaseContractHeadDTO setBankName(String bankName) {
		this.bankName = bankName;
		return this;
	}

	public PurchaseContractHeadDTO setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
		return this;
	}

	public PurchaseContractHeadDTO setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchaseContractHeadDTO setPurchaseGroupName(String purchaseGroupName) {
		this.purchaseGroupName = purchaseGroupName;
		return this;
	}

	public PurchaseContractHeadDTO setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchaseContractHeadDTO setPurchaseOrgName(String purchaseOrgName) {
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}

	public PurchaseContractHeadDTO setCompany(String company) {
		this.company = company;
		return this;
	}

	public PurchaseContractHeadDTO setCompanyName(String companyName) {
		this.companyName = companyName;
		return this;
	}

	/**
	 * setStartSign stores the flag text as given. No check ties it to endSign or signType.
	 */
	public PurchaseContractHeadDTO setStartSign(String startSign) {
		this.startSign = startSign;
		return this;
	}

	public PurchaseContractHeadDTO setEndSign(String endSign) {
		this.endSign = endSign;
		return this;
	}

	/**
	 * setSignType returns this and chains like the other setters, although the value it sets never
	 * reaches equals, hashCode or toString.
	 */
	public PurchaseContractHeadDTO setSignType(String signType) {
		this.signType = signType;
		return this;
	}

	public PurchaseContractHeadDTO setPurchasePrincipal(String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}

	public PurchaseContractHeadDTO setSalePrincipal(String salePrincipal) {
		this.salePrincipal = salePrincipal;
		return this;
	}

	public PurchaseContractHeadDTO setPurchaseRemark(String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
		return this;
	}

	public PurchaseContractHeadDTO setSaleRemark(String saleRemark) {
		this.saleRemark = saleRemark;
		return this;
	}

	/**
	 * Overrides the BaseDTO setter with a covariant return type, so chained calls stay typed as
	 * PurchaseContractHeadDTO. The same holds for setFbk2 through setFbk20 below.
	 */
	@Override
	public PurchaseContractHeadDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	/**
	 * Each setFbkN writes only its own numbered field and leaves the other nineteen slots
	 * untouched.
	 */
	@Override
	public PurchaseContractHeadDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	@Override
	public PurchaseContractHeadDTO setFbk20(String fbk20) {
		// setFbk20 assigns this class's fbk20 field. Callers that reach it through a BaseDTO
		// reference still land here because of the override.
		this.fbk20 = fbk20;
		return this;
	}

	public PurchaseContractHeadDTO setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}

	/**
	 * Prints every field, including supplier and own bank accounts, tax numbers, phones and mails.
	 * Anything that logs this object writes those values out in full.
	 */
	@Override
	public String toString() {
		// Null fields print as the text "null" through string concatenation, so no null check is
		// needed.
		return "PurchaseContractHeadDTO(purchaseName=" + this.getPurchaseName() + ", busAccount=" + this.getBusAccount() + ", relationId=" + this.getRelationId() + ", contractNumber=" + this.getContractNumber() + ", contractName=" + this.getContractName() + ", contractDesc=" + this.getContractDesc() + ", contractType=" + this.getContractType() + ", contractVersion=" + this.getContractVersion() + ", contractSignAddress=" + this.getContractSignAddress() + ", contractSignDate=" + this.getContractSignDate() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", contractStatus=" + this.getContractStatus() + ", auditStatus=" + this.getAuditStatus() + ", flowId=" + this.getFlowId() + ", masterContractId=" + this.getMasterContractId() + ", masterContractNumber=" + this.getMasterContractNumber() + ", masterContractName=" + this.getMasterContractName() + ", priceUnit=" + this.getPriceUnit() + ", currency=" + this.getCurrency() + ", totalTaxAmount=" + this.getTotalTaxAmount() + ", totalNetAmount=" + this.getTotalNetAmount() + ", templateId=" + this.getTemplateId() + ", templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", contractTemplateNumber=" + this.getContractTemplateNumber() + ", contractTemplateName=" + this.getContractTemplateName() + ", contractTemplateVersion=" + this.getContractTemplateVersion() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", supplierAddress=" + this.getSupplierAddress() + ", supplierMail=" + this.getSupplierMail() + ", supplierPhone=" + this.getSupplierPhone() + ", supplierLegalPerson=" + this.getSupplierLegalPerson() + ", supplierTaxNumber=" + this.getSupplierTaxNumber() + ", supplierBankName=" + this.getSupplierBankName() + ", supplierBankAccount=" + this.getSupplierBankAccount() + ", address=" + this.getAddress() + ", phone=" + this.getPhone() + ", mail=" + this.getMail() + ", legalPerson=" + this.getLegalPerson() + ", taxNumber=" + this.getTaxNumber() + ", bankName=" + this.getBankName() + ", bankAccount=" + this.getBankAccount() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseGroupName=" + this.getPurchaseGroupName() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseOrgName=" + this.getPurchaseOrgName() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", startSign=" + this.getStartSign() + ", endSign=" + this.getEndSign() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", salePrincipal=" + this.getSalePrincipal() + ", purchaseRemark=" + this.getPurchaseRemark() + ", saleRemark=" + this.getSaleRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ")";
	}

	/**
	 * Two objects are equal only when every field declared in this class matches, with null
	 * matching only null. Fields inherited from BaseDTO are not compared. When a field is added
	 * here, it must also be added to hashCode and toString.
	 */
	@Override
	public boolean equals(final Object o) {
		// When both references are the same object, equals returns true at once and skips every
		// per-field getter call.
		if (o == this) return true;
		// A null argument fails this instanceof test and returns false, so equals(null) never
		// reaches a getter. Any object of an unrelated class, including a BaseDTO subclass outside
		// this hierarchy, also returns false here.
		if (!(o instanceof PurchaseContractHeadDTO)) return false;
		// The cast follows the instanceof check, so it cannot throw ClassCastException.
		final PurchaseContractHeadDTO other = (PurchaseContractHeadDTO) o;
		// The other side's canEqual is called with this object so that a subclass overriding
		// canEqual can refuse the match. Without this step, a.equals(b) and b.equals(a) could
		// disagree.
		if (!other.canEqual((Object) this)) return false;
		// The Integer field is compared first, ahead of the String fields, and hashCode follows
		// the same order.
		final Object this$contractTemplateVersion = this.getContractTemplateVersion();
		final Object other$contractTemplateVersion = other.getContractTemplateVersion();
		// Every field uses this same pattern. If both values are null, the check passes on. If
		// this side is null and the other is set, equals returns false. If this side is set, its
		// own equals decides, and that returns false against a null on the other side.
		if (this$contractTemplateVersion == null ? other$contractTemplateVersion != null : !this$contractTemplateVersion.equals(other$contractTemplateVersion)) return false;
		final Object this$purchaseName = this.getPurchaseName();
		final Object other$purchaseName = other.getPurchaseName();
		// Example: purchaseName "A" here and null on the other side make "A".equals(null) false,
		// so equals returns false at this point without looking at any later field.
		if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName)) return false;
		final Object this$busAccount = this.getBusAccount();
		final Object other$busAccount = other.getBusAccount();
		if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount)) return false;
		final Object this$relationId = this.getRelationId();
		final Object other$relationId = other.getRelationId();
		if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId)) return false;
		final Object this$contractNumber = this.getContractNumber();
		final Object other$contractNumber = other.getContractNumber();
		// The checks stop at the first mismatch. Field order therefore affects only how much work
		// a mismatch costs, not the answer.
		if (this$contractNumber == null ? other$contractNumber != null : !this$contractNumber.equals(other$contractNumber)) return false;
		final Object this$contractName = this.getContractName();
		final Object other$contractName = other.getContractName();
		if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName)) return false;
		final Object this$contractDesc = this.getContractDesc();
		final Object other$contractDesc = other.getContractDesc();
		if (this$contractDesc == null ? other$contractDesc != null : !this$contractDesc.equals(other$contractDesc)) return false;
		final Object this$contractType = this.getContractType();
		final Object other$contractType = other.getContractType();
		if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType)) return false;
		final Object this$contractVersion = this.getContractVersion();
		final Object other$contractVersion = other.getContractVersion();
		if (this$contractVersion == null ? other$contractVersion != null : !this$contractVersion.equals(other$contractVersion)) return false;
		final Object this$contractSignAddress = this.getContractSignAddress();
		final Object other$contractSignAddress = other.getContractSignAddress();
		if (this$contractSignAddress == null ? other$contractSignAddress != null : !this$contractSignAddress.equals(other$contractSignAddress)) return false;
		final Object this$contractSignDate = this.getContractSignDate();
		final Object other$contractSignDate = other.getContractSignDate();
		// Date equality is by millisecond instant, so two dates on the same day but at different
		// times are not equal.
		if (this$contractSignDate == null ? other$contractSignDate != null : !this$contractSignDate.equals(other$contractSignDate)) return false;
		// effectiveDate follows the sign date's rule. If one side holds a java.sql.Timestamp and
		// the other a plain Date for the same moment, the result can depend on which object equals
		// is called on, because Timestamp.equals accepts only another Timestamp.
		final Object this$effectiveDate = this.getEffectiveDate();
		final Object other$effectiveDate = other.getEffectiveDate();
		if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate)) return false;
		final Object this$expiryDate = this.getExpiryDate();
		final Object other$expiryDate = other.getExpiryDate();
		if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate)) return false;
		final Object this$contractStatus = this.getContractStatus();
		final Object other$contractStatus = other.getContractStatus();
		if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus)) return false;
		final Object this$auditStatus = this.getAuditStatus();
		final Object other$auditStatus = other.getAuditStatus();
		if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus)) return false;
		final Object this$flowId = this.getFlowId();
		final Object other$flowId = other.getFlowId();
		if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
		final Object this$masterContractId = this.getMasterContractId();
		final Object other$masterContractId = other.getMasterContractId();
		// The three master contract fields are compared one after another. A header whose master
		// id matches but whose master name differs is still unequal.
		if (this$masterContractId == null ? other$masterContractId != null : !this$masterContractId.equals(other$masterContractId)) return false;
		final Object this$masterContractNumber = this.getMasterContractNumber();
		final Object other$masterContractNumber = other.getMasterContractNumber();
		if (this$masterContractNumber == null ? other$masterContractNumber != null : !this$masterContractNumber.equals(other$masterContractNumber)) return false;
		final Object this$masterContractName = this.getMasterContractName();
		final Object other$masterContractName = other.getMasterContractName();
		if (this$masterContractName == null ? other$masterContractName != null : !this$masterContractName.equals(other$masterContractName)) return false;
		final Object this$priceUnit = this.getPriceUnit();
		final Object other$priceUnit = other.getPriceUnit();
		if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit)) return false;
		final Object this$currency = this.getCurrency();
		final Object other$currency = other.getCurrency();
		// currency is compared as text, so "CNY" and "cny" make the DTOs unequal even when the
		// totals match.
		if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
		final Object this$totalTaxAmount = this.getTotalTaxAmount();
		final Object other$totalTaxAmount = other.getTotalTaxAmount();
		// BigDecimal.equals compares scale as well as value, so 1.0 and 1.00 count as different
		// here. Amounts must be normalised to one scale before comparing whole DTOs.
		if (this$totalTaxAmount == null ? other$totalTaxAmount != null : !this$totalTaxAmount.equals(other$totalTaxAmount)) return false;
		final Object this$totalNetAmount = this.getTotalNetAmount();
		final Object other$totalNetAmount = other.getTotalNetAmount();
		// The same scale-sensitive rule applies to the net amount.
		if (this$totalNetAmount == null ? other$totalNetAmount != null : !this$totalNetAmount.equals(other$totalNetAmount)) return false;
		final Object this$templateId = this.getTemplateId();
		final Object other$templateId = other.getTemplateId();
		if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId)) return false;
		final Object this$templateNumber = this.getTemplateNumber();
		final Object other$templateNumber = other.getTemplateNumber();
		if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber)) return false;
		final Object this$templateName = this.getTemplateName();
		final Object other$templateName = other.getTemplateName();
		if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName)) return false;
		final Object this$templateVersion = this.getTemplateVersion();
		final Object other$templateVersion = other.getTemplateVersion();
		// templateVersion "1" against "1 " fails here, because String.equals counts the trailing
		// space.
		if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion)) return false;
		final Object this$templateAccount = this.getTemplateAccount();
		final Object other$templateAccount = other.getTemplateAccount();
		if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount)) return false;
		final Object this$contractTemplateNumber = this.getContractTemplateNumber();
		final Object other$contractTemplateNumber = other.getContractTemplateNumber();
		if (this$contractTemplateNumber == null ? other$contractTemplateNumber != null : !this$contractTemplateNumber.equals(other$contractTemplateNumber)) return false;
		final Object this$contractTemplateName = this.getContractTemplateName();
		final Object other$contractTemplateName = other.getContractTemplateName();
		if (this$contractTemplateName == null ? other$contractTemplateName != null : !this$contractTemplateName.equals(other$contractTemplateName)) return false;
		// toElsAccount is compared before the supplier fields. Two DTOs with the same supplierCode
		// but different toElsAccount values are unequal from this check on.
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
		final Object this$supplierCode = this.getSupplierCode();
		final Object other$supplierCode = other.getSupplierCode();
		if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode)) return false;
		final Object this$supplierName = this.getSupplierName();
		final Object other$supplierName = other.getSupplierName();
		if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) return false;
		final Object this$supplierAddress = this.getSupplierAddress();
		final Object other$supplierAddress = other.getSupplierAddress();
		if (this$supplierAddress == null ? other$supplierAddress != null : !this$supplierAddress.equals(other$supplierAddress)) return false;
		final Object this$supplierMail = this.getSupplierMail();
		final Object other$supplierMail = other.getSupplierMail();
		if (this$supplierMail == null ? other$supplierMail != null : !this$supplierMail.equals(other$supplierMail)) return false;
		final Object this$supplierPhone = this.getSupplierPhone();
		final Object other$supplierPhone = other.getSupplierPhone();
		if (this$supplierPhone == null ? other$supplierPhone != null : !this$supplierPhone.equals(other$supplierPhone)) return false;
		final Object this$supplierLegalPerson = this.getSupplierLegalPerson();
		final Object other$supplierLegalPerson = other.getSupplierLegalPerson();
		if (this$supplierLegalPerson == null ? other$supplierLegalPerson != null : !this$supplierLegalPerson.equals(other$supplierLegalPerson)) return false;
		final Object this$supplierTaxNumber = this.getSupplierTaxNumber();
		final Object other$supplierTaxNumber = other.getSupplierTaxNumber();
		if (this$supplierTaxNumber == null ? other$supplierTaxNumber != null : !this$supplierTaxNumber.equals(other$supplierTaxNumber)) return false;
		final Object this$supplierBankName = this.getSupplierBankName();
		final Object other$supplierBankName = other.getSupplierBankName();
		if (this$supplierBankName == null ? other$supplierBankName != null : !this$supplierBankName.equals(other$supplierBankName)) return false;
		final Object this$supplierBankAccount = this.getSupplierBankAccount();
		final Object other$supplierBankAccount = other.getSupplierBankAccount();
		// Bank account and tax number values are compared exactly as stored. A formatting
		// difference, such as spaces inside an account number, makes the DTOs unequal.
		if (this$supplierBankAccount == null ? other$supplierBankAccount != null : !this$supplierBankAccount.equals(other$supplierBankAccount)) return false;
		final Object this$address = this.getAddress();
		final Object other$address = other.getAddress();
		if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
		final Object this$phone = this.getPhone();
		final Object other$phone = other.getPhone();
		if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
		final Object this$mail = this.getMail();
		final Object other$mail = other.getMail();
		if (this$mail == null ? other$mail != null : !this$mail.equals(other$mail)) return false;
		final Object this$legalPerson = this.getLegalPerson();
		final Object other$legalPerson = other.getLegalPerson();
		if (this$legalPerson == null ? other$legalPerson != null : !this$legalPerson.equals(other$legalPerson)) return false;
		final Object this$taxNumber = this.getTaxNumber();
		final Object other$taxNumber = other.getTaxNumber();
		if (this$taxNumber == null ? other$taxNumber != null : !this$taxNumber.equals(other$taxNumber)) return false;
		final Object this$bankName = this.getBankName();
		final Object other$bankName = other.getBankName();
		if (this$bankName == null ? other$bankName != null : !this$bankName.equals(other$bankName)) return false;
		final Object this$bankAccount = this.getBankAccount();
		final Object other$bankAccount = other.getBankAccount();
		if (this$bankAccount == null ? other$bankAccount != null : !this$bankAccount.equals(other$bankAccount)) return false;
		final Object this$purchaseGroup = this.getPurchaseGroup();
		final Object other$purchaseGroup = other.getPurchaseGroup();
		if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup)) return false;
		final Object this$purchaseGroupName = this.getPurchaseGroupName();
		final Object other$purchaseGroupName = other.getPurchaseGroupName();
		if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName)) return false;
		final Object this$purchaseOrg = this.getPurchaseOrg();
		final Object other$purchaseOrg = other.getPurchaseOrg();
		if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg)) return false;
		final Object this$purchaseOrgName = this.getPurchaseOrgName();
		final Object other$purchaseOrgName = other.getPurchaseOrgName();
		if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName)) return false;
		final Object this$company = this.getCompany();
		final Object other$company = other.getCompany();
		if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
		final Object this$companyName = this.getCompanyName();
		final Object other$companyName = other.getCompanyName();
		if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName)) return false;
		final Object this$startSign = this.getStartSign();
		final Object other$startSign = other.getStartSign();
		// startSign compares by exact text, so a flag stored as "1" and one stored as "true" are
		// different values here.
		if (this$startSign == null ? other$startSign != null : !this$startSign.equals(other$startSign)) return false;
		final Object this$endSign = this.getEndSign();
		final Object other$endSign = other.getEndSign();
		if (this$endSign == null ? other$endSign != null : !this$endSign.equals(other$endSign)) return false;
		final Object this$purchasePrincipal = this.getPurchasePrincipal();
		final Object other$purchasePrincipal = other.getPurchasePrincipal();
		if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal)) return false;
		final Object this$salePrincipal = this.getSalePrincipal();
		final Object other$salePrincipal = other.getSalePrincipal();
		if (this$salePrincipal == null ? other$salePrincipal != null : !this$salePrincipal.equals(other$salePrincipal)) return false;
		final Object this$purchaseRemark = this.getPurchaseRemark();
		final Object other$purchaseRemark = other.getPurchaseRemark();
		if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark)) return false;
		final Object this$saleRemark = this.getSaleRemark();
		final Object other$saleRemark = other.getSaleRemark();
		if (this$saleRemark == null ? other$saleRemark != null : !this$saleRemark.equals(other$saleRemark)) return false;
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		// The fbk values are read through this class's overriding getters, so both sides supply
		// this class's own fbk fields to the comparison.
		if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3 = this.getFbk3();
		final Object other$fbk3 = other.getFbk3();
		if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4 = this.getFbk4();
		final Object other$fbk4 = other.getFbk4();
		if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
		final Object this$fbk5 = this.getFbk5();
		final Object other$fbk5 = other.getFbk5();
		if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
		final Object this$fbk6 = this.getFbk6();
		final Object other$fbk6 = other.getFbk6();
		if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
		final Object this$fbk7 = this.getFbk7();
		final Object other$fbk7 = other.getFbk7();
		if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
		final Object this$fbk8 = this.getFbk8();
		final Object other$fbk8 = other.getFbk8();
		if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
		final Object this$fbk9 = this.getFbk9();
		final Object other$fbk9 = other.getFbk9();
		if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
		final Object this$fbk10 = this.getFbk10();
		final Object other$fbk10 = other.getFbk10();
		if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
		final Object this$fbk11 = this.getFbk11();
		final Object other$fbk11 = other.getFbk11();
		if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
		final Object this$fbk12 = this.getFbk12();
		final Object other$fbk12 = other.getFbk12();
		if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
		final Object this$fbk13 = this.getFbk13();
		final Object other$fbk13 = other.getFbk13();
		if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
		final Object this$fbk14 = this.getFbk14();
		final Object other$fbk14 = other.getFbk14();
		if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
		final Object this$fbk15 = this.getFbk15();
		final Object other$fbk15 = other.getFbk15();
		if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
		final Object this$fbk16 = this.getFbk16();
		final Object other$fbk16 = other.getFbk16();
		if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
		final Object this$fbk17 = this.getFbk17();
		final Object other$fbk17 = other.getFbk17();
		if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
		final Object this$fbk18 = this.getFbk18();
		final Object other$fbk18 = other.getFbk18();
		if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
		final Object this$fbk19 = this.getFbk19();
		final Object other$fbk19 = other.getFbk19();
		if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
		final Object this$fbk20 = this.getFbk20();
		final Object other$fbk20 = other.getFbk20();
		if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
		final Object this$extendField = this.getExtendField();
		final Object other$extendField = other.getExtendField();
		// extendField is the last compared field. When it matches, control falls through to return
		// true.
		if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField)) return false;
	    // Reached only when every declared field matched.
	    return true;
	}

	/**
	 * Returns true for any instance of this class or a subclass. A subclass that adds its own
	 * fields should override this so that equals stays symmetric; otherwise a plain instance could
	 * report equal to a subclass instance that holds extra state.
	 */
	@Override
	protected boolean canEqual(final Object other) {
		// A null argument gives false, since instanceof never matches null. The @Override shows
		// that BaseDTO declares canEqual too, so BaseDTO code that calls canEqual on this object
		// runs this version.
		return other instanceof PurchaseContractHeadDTO;
	}

	/**
	 * The hash is built from the same field set that equals compares, in the same order, which
	 * keeps equal objects on equal hashes. Because fields are mutable, changing a field after the
	 * object is placed in a HashSet or HashMap key leaves it unreachable under its old hash.
	 */
	@Override
	public int hashCode() {
		// 59 is the multiplier for each field and 43 stands in for a null field. With only
		// contractTemplateVersion set to null and the rest ignored, result = 1 * 59 + 43 = 102.
		final int PRIME = 59;
		// The int arithmetic wraps silently on overflow. This is expected for a hash, and no
		// exception occurs.
		int result = 1;
		// contractTemplateVersion enters the hash first, as it does in equals. Integer.hashCode is
		// the int value itself, so version 3 with the starting result 1 gives 1 * 59 + 3 = 62 at
		// this step.
		final Object $contractTemplateVersion = this.getContractTemplateVersion();
		result = result * PRIME + ($contractTemplateVersion == null ? 43 : $contractTemplateVersion.hashCode());
		final Object $purchaseName = this.getPurchaseName();
		// Continuing the worked case: with the version null the running result is 102. A
		// purchaseName of "A" (String hash 65) makes it 102 * 59 + 65 = 6083, and a null
		// purchaseName would give 6018 + 43 = 6061.
		result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
		final Object $busAccount = this.getBusAccount();
		// Starting from 6061, with the first two fields null, a null busAccount brings the result
		// to 357642. Null relationId and contractNumber after it give 21100921 and then
		// 1244954382.
		result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
		final Object $relationId = this.getRelationId();
		result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
		final Object $contractNumber = this.getContractNumber();
		result = result * PRIME + ($contractNumber == null ? 43 : $contractNumber.hashCode());
		final Object $contractName = this.getContractName();
		// From 1244954382, a null contractName gives 1244954382 * 59 + 43, which is past the int
		// range. It wraps to 437864549, a positive value well below the previous one.
		result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
		final Object $contractDesc = this.getContractDesc();
		result = result * PRIME + ($contractDesc == null ? 43 : $contractDesc.hashCode());
		final Object $contractType = this.getContractType();
		result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
		final Object $contractVersion = this.getContractVersion();
		result = result * PRIME + ($contractVersion == null ? 43 : $contractVersion.hashCode());
		final Object $contractSignAddress = this.getContractSignAddress();
		result = result * PRIME + ($contractSignAddress == null ? 43 : $contractSignAddress.hashCode());
		final Object $contractSignDate = this.getContractSignDate();
		// Date.hashCode comes from the millisecond value, so a Date at the epoch adds 0 and two
		// Dates for the same instant always add the same amount.
		result = result * PRIME + ($contractSignDate == null ? 43 : $contractSignDate.hashCode());
		final Object $effectiveDate = this.getEffectiveDate();
		result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
		final Object $expiryDate = this.getExpiryDate();
		result = result * PRIME + ($expiryDate == null ? 43 : $expiryDate.hashCode());
		final Object $contractStatus = this.getContractStatus();
		result = result * PRIME + ($contractStatus == null ? 43 : $contractStatus.hashCode());
		final Object $auditStatus = this.getAuditStatus();
		result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
		final Object $flowId = this.getFlowId();
		result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
		final Object $masterContractId = this.getMasterContractId();
		result = result * PRIME + ($masterContractId == null ? 43 : $masterContractId.hashCode());
		final Object $masterContractNumber = this.getMasterContractNumber();
		result = result * PRIME + ($masterContractNumber == null ? 43 : $masterContractNumber.hashCode());
		final Object $masterContractName = this.getMasterContractName();
		result = result * PRIME + ($masterContractName == null ? 43 : $masterContractName.hashCode());
		final Object $priceUnit = this.getPriceUnit();
		result = result * PRIME + ($priceUnit == null ? 43 : $priceUnit.hashCode());
		final Object $currency = this.getCurrency();
		result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
		final Object $totalTaxAmount = this.getTotalTaxAmount();
		// BigDecimal.hashCode also depends on scale, which matches the equals rule above, so 1.0
		// and 1.00 hash differently.
		result = result * PRIME + ($totalTaxAmount == null ? 43 : $totalTaxAmount.hashCode());
		final Object $totalNetAmount = this.getTotalNetAmount();
		// totalNetAmount adds its scale-dependent BigDecimal hash, which matches the way equals
		// compares it.
		result = result * PRIME + ($totalNetAmount == null ? 43 : $totalNetAmount.hashCode());
		final Object $templateId = this.getTemplateId();
		result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
		final Object $templateNumber = this.getTemplateNumber();
		result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
		final Object $templateName = this.getTemplateName();
		result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
		final Object $templateVersion = this.getTemplateVersion();
		result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
		final Object $templateAccount = this.getTemplateAccount();
		result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
		final Object $contractTemplateNumber = this.getContractTemplateNumber();
		result = result * PRIME + ($contractTemplateNumber == null ? 43 : $contractTemplateNumber.hashCode());
		final Object $contractTemplateName = this.getContractTemplateName();
		result = result * PRIME + ($contractTemplateName == null ? 43 : $contractTemplateName.hashCode());
		final Object $toElsAccount = this.getToElsAccount();
		// Field order here changes the hash value but not correctness. What must agree with equals
		// is the set of fields used, not the order in which they are used.
		result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $supplierCode = this.getSupplierCode();
		result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
		final Object $supplierName = this.getSupplierName();
		result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
		final Object $supplierAddress = this.getSupplierAddress();
		result = result * PRIME + ($supplierAddress == null ? 43 : $supplierAddress.hashCode());
		final Object $supplierMail = this.getSupplierMail();
		result = result * PRIME + ($supplierMail == null ? 43 : $supplierMail.hashCode());
		final Object $supplierPhone = this.getSupplierPhone();
		result = result * PRIME + ($supplierPhone == null ? 43 : $supplierPhone.hashCode());
		final Object $supplierLegalPerson = this.getSupplierLegalPerson();
		result = result * PRIME + ($supplierLegalPerson == null ? 43 : $supplierLegalPerson.hashCode());
		final Object $supplierTaxNumber = this.getSupplierTaxNumber();
		result = result * PRIME + ($supplierTaxNumber == null ? 43 : $supplierTaxNumber.hashCode());
		final Object $supplierBankName = this.getSupplierBankName();
		result = result * PRIME + ($supplierBankName == null ? 43 : $supplierBankName.hashCode());
		final Object $supplierBankAccount = this.getSupplierBankAccount();
		result = result * PRIME + ($supplierBankAccount == null ? 43 : $supplierBankAccount.hashCode());
		final Object $address = this.getAddress();
		result = result * PRIME + ($address == null ? 43 : $address.hashCode());
		final Object $phone = this.getPhone();
		result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
		final Object $mail = this.getMail();
		result = result * PRIME + ($mail == null ? 43 : $mail.hashCode());
		final Object $legalPerson = this.getLegalPerson();
		result = result * PRIME + ($legalPerson == null ? 43 : $legalPerson.hashCode());
		final Object $taxNumber = this.getTaxNumber();
		result = result * PRIME + ($taxNumber == null ? 43 : $taxNumber.hashCode());
		final Object $bankName = this.getBankName();
		result = result * PRIME + ($bankName == null ? 43 : $bankName.hashCode());
		final Object $bankAccount = this.getBankAccount();
		// Own-party fields hash in the same order that equals compares them. Each String step adds
		// String.hashCode, which depends only on the characters, so identical text always adds the
		// same value.
		result = result * PRIME + ($bankAccount == null ? 43 : $bankAccount.hashCode());
		final Object $purchaseGroup = this.getPurchaseGroup();
		result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
		final Object $purchaseGroupName = this.getPurchaseGroupName();
		result = result * PRIME + ($purchaseGroupName == null ? 43 : $purchaseGroupName.hashCode());
		final Object $purchaseOrg = this.getPurchaseOrg();
		result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
		final Object $purchaseOrgName = this.getPurchaseOrgName();
		result = result * PRIME + ($purchaseOrgName == null ? 43 : $purchaseOrgName.hashCode());
		final Object $company = this.getCompany();
		result = result * PRIME + ($company == null ? 43 : $company.hashCode());
		final Object $companyName = this.getCompanyName();
		result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
		final Object $startSign = this.getStartSign();
		result = result * PRIME + ($startSign == null ? 43 : $startSign.hashCode());
		final Object $endSign = this.getEndSign();
		result = result * PRIME + ($endSign == null ? 43 : $endSign.hashCode());
		final Object $purchasePrincipal = this.getPurchasePrincipal();
		result = result * PRIME + ($purchasePrincipal == null ? 43 : $purchasePrincipal.hashCode());
		final Object $salePrincipal = this.getSalePrincipal();
		result = result * PRIME + ($salePrincipal == null ? 43 : $salePrincipal.hashCode());
		final Object $purchaseRemark = this.getPurchaseRemark();
		result = result * PRIME + ($purchaseRemark == null ? 43 : $purchaseRemark.hashCode());
		final Object $saleRemark = this.getSaleRemark();
		result = result * PRIME + ($saleRemark == null ? 43 : $saleRemark.hashCode());
		final Object $fbk1 = this.getFbk1();
		// Each fbk slot adds 43 when null, so a DTO whose twenty reserved fields are all null
		// still goes through twenty multiply-and-add steps.
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
		final Object $fbk5 = this.getFbk5();
		result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
		final Object $fbk6 = this.getFbk6();
		result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
		final Object $fbk7 = this.getFbk7();
		result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
		final Object $fbk8 = this.getFbk8();
		result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
		final Object $fbk9 = this.getFbk9();
		result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
		final Object $fbk10 = this.getFbk10();
		result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
		final Object $fbk11 = this.getFbk11();
		result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
		final Object $fbk12 = this.getFbk12();
		result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
		final Object $fbk13 = this.getFbk13();
		result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
		final Object $fbk14 = this.getFbk14();
		result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
		final Object $fbk15 = this.getFbk15();
		result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
		final Object $fbk16 = this.getFbk16();
		result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
		final Object $fbk17 = this.getFbk17();
		result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
		final Object $fbk18 = this.getFbk18();
		result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
		final Object $fbk19 = this.getFbk19();
		result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
		final Object $fbk20 = this.getFbk20();
		result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
		final Object $extendField = this.getExtendField();
		// extendField is the last step. The fields declared after this method, such as the payment
		// and payee fields, never reach result.
		result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
	    // Deterministic for a given set of field values, so it is stable across runs for Strings,
	    // Integers, BigDecimals and Dates.
	    return result;
	}

    private java.math.BigDecimal sourcePaidAmount;

    /**
     * sourcePaymentAmount is independent of sourcePaidAmount and of the contract totals. No method
     * here computes any of them from another.
     */
    private java.math.BigDecimal sourcePaymentAmount;

    /**
     * Returns the stored BigDecimal, or null if it was never set. Its scale is whatever the setter
     * received.
     */
    public java.math.BigDecimal getSourcePaidAmount() {
        return sourcePaidAmount;
    }

    /**
     * Unlike most setters in this class this one returns void, so it ends a chain:
     * dto.setSourcePaidAmount(x).setPayeeName(n) does not compile.
     */
    public void setSourcePaidAmount(java.math.BigDecimal sourcePaidAmount) {
        this.sourcePaidAmount = sourcePaidAmount;
    }

    public java.math.BigDecimal getSourcePaymentAmount() {
        return sourcePaymentAmount;
    }

    /**
     * setSourcePaymentAmount also returns void, so it must be called as its own statement before
     * or after a chain of the fluent setters.
     */
    public void setSourcePaymentAmount(java.math.BigDecimal sourcePaymentAmount) {
        this.sourcePaymentAmount = sourcePaymentAmount;
    }

    /** 来源单据ID */
    private String documentParentId;

    /**
     * documentParentId, like documentId, is left out of equals, hashCode and toString.
     */
    public String getDocumentParentId() {
        return documentParentId;
    }

    /**
     * Returns this, unlike the two amount setters just above, so it can sit in a chain.
     */
    public PurchaseContractHeadDTO setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    /** 收票方ELS账号 */
    private String invoicedElsAccount;

    /**
     * invoicedElsAccount, invoicedErpCode and invoicedName are three separate Strings. Setting one
     * leaves the other two as they were.
     */
    public String getInvoicedElsAccount() {
        return invoicedElsAccount;
    }

    public PurchaseContractHeadDTO setInvoicedElsAccount(String invoicedElsAccount) {
        this.invoicedElsAccount = invoicedElsAccount;
        return this;
    }

    /** 收票方ERP编码 */
    private String invoicedErpCode;

    public String getInvoicedErpCode() {
        return invoicedErpCode;
    }

    public PurchaseContractHeadDTO setInvoicedErpCode(String invoicedErpCode) {
        this.invoicedErpCode = invoicedErpCode;
        return this;
    }

    /** 收票方名称 */
    private String invoicedName;

    public String getInvoicedName() {
        return invoicedName;
    }

    public PurchaseContractHeadDTO setInvoicedName(String invoicedName) {
        this.invoicedName = invoicedName;
        return this;
    }

    /** 收款方ELS账号 */
    private String payeeElsAccount;

    /**
     * payeeElsAccount, payeeErpCode and payeeName follow the same three-field pattern as the
     * invoiced group. Nothing copies values between the payee and invoiced groups.
     */
    public String getPayeeElsAccount() {
        return payeeElsAccount;
    }

    public PurchaseContractHeadDTO setPayeeElsAccount(String payeeElsAccount) {
        this.payeeElsAccount = payeeElsAccount;
        return this;
    }

    /** 收款方ERP编码 */
    private String payeeErpCode;

    public String getPayeeErpCode() {
        return payeeErpCode;
    }

    public PurchaseContractHeadDTO setPayeeErpCode(String payeeErpCode) {
        this.payeeErpCode = payeeErpCode;
        return this;
    }

    /** 收款方名称 */
    private String payeeName;

    public String getPayeeName() {
        return payeeName;
    }

    /**
     * setPayeeName returns this, so a chain such as
     * setPayeeElsAccount(a).setPayeeErpCode(c).setPayeeName(n) fills the whole payee group in one
     * statement.
     */
    public PurchaseContractHeadDTO setPayeeName(String payeeName) {
        this.payeeName = payeeName;
        return this;
    }

    /** 履约方编码 */
    private String performingPartyCode;

    /**
     * performingPartyCode, performingPartyElsAccount and performingPartyName form a third party
     * group with no link to the supplier fields. supplierCode and performingPartyCode may differ
     * freely.
     */
    public String getPerformingPartyCode() {
        return performingPartyCode;
    }

    public PurchaseContractHeadDTO setPerformingPartyCode(String performingPartyCode) {
        this.performingPartyCode = performingPartyCode;
        return this;
    }

    /** 履约方ELS账号 */
    private String performingPartyElsAccount;

    public String getPerformingPartyElsAccount() {
        return performingPartyElsAccount;
    }

    public PurchaseContractHeadDTO setPerformingPartyElsAccount(String performingPartyElsAccount) {
        this.performingPartyElsAccount = performingPartyElsAccount;
        return this;
    }

    /** 履约方名称 */
    private String performingPartyName;

    public String getPerformingPartyName() {
        return performingPartyName;
    }

    /**
     * This setter, like its neighbours, stores the value without checks and returns this.
     */
    public PurchaseContractHeadDTO setPerformingPartyName(String performingPartyName) {
        this.performingPartyName = performingPartyName;
        return this;
    }
}
