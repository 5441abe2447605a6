/*
 * Holds the header of a sale contract as a mutable bean. It covers the buyer and supplier details,
 * the contract's number, type, status and dates, the linked master contract and template, the
 * amounts and currency, bank and tax data, the purchasing organisation, and remarks. Callers fill
 * it through setters that each return the same instance, so assignments can be chained, and read
 * it back through getters that return the stored references unchanged. Value semantics come from
 * equals and hashCode, which walk every field declared here in one fixed order and treat two nulls
 * as equal, together with canEqual, which lets a subclass refuse equality with this type. toString
 * prints the same fields, so all three methods must be edited together whenever a field is added,
 * renamed or removed.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: contractHead
 */

public class SaleContractHeadDTO extends BaseDTO {
    /**
     * Version stamp that Java serialization checks on deserialization when the class is
     * serializable through its parent. Keeping it at 1 while adding or removing fields lets older
     * serialized forms still load, with missing fields left null, instead of failing with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**采购方名称*/
    @FieldDescribe(name = "采购方名称")
    private String purchaseName;

    /**业务账号*/
    @FieldDescribe(name = "业务账号")
    private String busAccount;

    /**关联id*/
    @FieldDescribe(name = "关联id")
    private String relationId;

    /**合同单号*/
    @FieldDescribe(name = "合同单号")
    private String contractNumber;

    /**合同名称*/
    @FieldDescribe(name = "合同名称")
    private String contractName;

    /**合同描述*/
    @FieldDescribe(name = "合同描述")
    private String contractDesc;

    /**合同类型*/
    @FieldDescribe(name = "合同类型")
    private String contractType;

    /**合同版本*/
    @FieldDescribe(name = "合同版本")
    private String contractVersion;

    /**签订地址*/
    @FieldDescribe(name = "签订地址")
    private String contractSignAddress;

    /**签订日期*/
    @FieldDescribe(name = "签订日期")
    private Date contractSignDate;

    /**生效日期*/
    @FieldDescribe(name = "生效日期")
    private Date effectiveDate;

    /**失效日期*/
    @FieldDescribe(name = "失效日期")
    private Date expiryDate;

    /**合同状态*/
    @FieldDescribe(name = "合同状态")
    private String contractStatus;

    /**审批状态*/
    @FieldDescribe(name = "审批状态")
    private String auditStatus;

    /**流程id*/
    @FieldDescribe(name = "流程id")
    private String flowId;

    /**主合同id*/
    @FieldDescribe(name = "主合同id")
    private String masterContractId;

    /**主合同单号*/
    @FieldDescribe(name = "主合同单号")
    private String masterContractNumber;

    /**主合同名称*/
    @FieldDescribe(name = "主合同名称")
    private String masterContractName;

    /**价格单位*/
    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    /**币别*/
    @FieldDescribe(name = "币别")
    private String currency;

    /**含税总金额*/
    @FieldDescribe(name = "含税总金额")
    private BigDecimal totalTaxAmount;

    /**未税总金额*/
    @FieldDescribe(name = "未税总金额")
    private BigDecimal totalNetAmount;

    /**模板id*/
    @FieldDescribe(name = "模板id")
    private String templateId;

    /**模板编号*/
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    /**模板名称*/
    @FieldDescribe(name = "模板名称")
    private String templateName;

    /**模板版本*/
    @FieldDescribe(name = "模板版本")
    private String templateVersion;

    /**模板账号*/
    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**合同模板编码*/
    @FieldDescribe(name = "合同模板编码")
    private String contractTemplateNumber;

    /**合同模板名称*/
    @FieldDescribe(name = "合同模板名称")
    private String contractTemplateName;

    /**合同模板版本*/
    @FieldDescribe(name = "合同模板版本")
    private Integer contractTemplateVersion;

    /**供应商id*/
    @FieldDescribe(name = "供应商id")
    private String toElsAccount;

    /**供应商编码*/
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;

    /**供应商名称*/
    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    /**供应商地址*/
    @FieldDescribe(name = "供应商地址")
    private String supplierAddress;

    /**供应商邮件*/
    @FieldDescribe(name = "供应商邮件")
    private String supplierMail;

    /**供应商电话*/
    @FieldDescribe(name = "供应商电话")
    private String supplierPhone;

    /**供应商法定代表人*/
    @FieldDescribe(name = "供应商法定代表人")
    private String supplierLegalPerson;

    /**供应商税号*/
    @FieldDescribe(name = "供应商税号")
    private String supplierTaxNumber;

    /**供应商开户行*/
    @FieldDescribe(name = "供应商开户行")
    private String supplierBankName;

    /**供应商银行账号*/
    @FieldDescribe(name = "供应商银行账号")
    private String supplierBankAccount;

    /**地址*/
    @FieldDescribe(name = "地址")
    private String address;

    /**电话*/
    @FieldDescribe(name = "电话")
    private String phone;

    /**邮件*/
    @FieldDescribe(name = "邮件")
    private String mail;

    /**法定代表人*/
    @FieldDescribe(name = "法定代表人")
    private String legalPerson;

    /**税号*/
    @FieldDescribe(name = "税号")
    private String taxNumber;

    /**开户行*/
    @FieldDescribe(name = "开户行")
    private String bankName;

    /**银行账号*/
    @FieldDescribe(name = "银行账号")
    private String bankAccount;

    /**采购组*/
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;

    /**采购组名称*/
    @FieldDescribe(name = "采购组名称")
    private String purchaseGroupName;

    /**采购组织*/
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;

    /**采购组织名称*/
    @FieldDescribe(name = "采购组织名称")
    private String purchaseOrgName;

    /**公司代码*/
    @FieldDescribe(name = "公司代码")
    private String company;

    /**公司名称*/
    @FieldDescribe(name = "公司名称")
    private String companyName;

    /**
     * startSign is a plain string with no logic attached in this class. Like every other field it
     * takes part in equals, hashCode and toString, so setting it to a different value makes two
     * otherwise identical heads unequal.
     */
    @FieldDescribe(name = "公司名称")
    private String startSign;

    /**
     * endSign is handled exactly like startSign: it is stored as given by its setter, nothing
     * checks it against startSign, and it counts toward equality, hashing and the printed form.
     */
    @FieldDescribe(name = "公司名称")
    private String endSign;

    /**采购负责人*/
    @FieldDescribe(name = "采购负责人")
    private String purchasePrincipal;

    /**销售负责人*/
    @FieldDescribe(name = "销售负责人")
    private String salePrincipal;

    /**采购备注*/
    @FieldDescribe(name = "采购备注")
    private String purchaseRemark;

    /**销售备注*/
    @FieldDescribe(name = "销售备注")
    private String saleRemark;

    private String refundRemark;

    /**
     * The class declares no constructor and no field initialisers, so on a freshly created
     * instance this getter and every other one returns null until the matching setter has been
     * called. Callers that format or compare these values must handle null themselves.
     */
    public String getPurchaseName() {
        return purchaseName;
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
     * Returns the stored Date object itself, not a copy. Because Date is mutable, a caller that
     * calls setTime on the returned value changes this DTO's sign date, and with it the result of
     * equals and hashCode.
     */
    public Date getContractSignDate() {
        return contractSignDate;
    }

    /**
     * Same live-reference rule as the sign date: the returned Date is the one held in the field,
     * so changes made through it are seen by this object.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Nothing in this class compares the expiry date with the effective date. An expiry earlier
     * than the effective date, or either date left null, is stored and returned without complaint,
     * so any ordering rule has to be enforced by the code that fills the DTO.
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
     * BigDecimal is immutable, so sharing the returned reference cannot alter this object. The
     * value keeps whatever scale it was set with; nothing here rounds it or relates it to
     * totalNetAmount.
     */
    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    /**
     * Returned exactly as set, including its scale. Nothing in this class derives the net total
     * from the tax-inclusive total or checks that one is not larger than the other.
     */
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
     * The only Integer field. Assigning the result straight to an int unboxes it, which throws
     * NullPointerException while the version has not been set, so callers should test for null
     * first.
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
     * Returns the raw startSign string; no trimming or parsing happens here.
     */
    public String getStartSign() {
        return startSign;
    }

    /**
     * Returns the raw endSign string as stored by setEndSign.
     */
    public String getEndSign() {
        return endSign;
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
     * Returns the remark as stored; may be null, like every other field that has not been set.
     */
    public String getRefundRemark() {
        return refundRemark;
    }

    /**
     * Each setter assigns its argument and returns this, so a head can be built in one expression,
     * for example new
     * SaleContractHeadDTO().setContractNumber("A1").setCurrency("C").setTotalTaxAmount(x). Every
     * call mutates the same instance rather than producing a new one. The final modifier on the
     * parameter only stops the method body from reassigning it.
     */
    public SaleContractHeadDTO setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public SaleContractHeadDTO setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public SaleContractHeadDTO setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    /**
     * No format or uniqueness check is made on the contract number. Null and empty strings are
     * accepted and stored as given.
     */
    public SaleContractHeadDTO setContractNumber(final String contractNumber) {
        this.contractNumber = contractNumber;
        return this;
    }

    public SaleContractHeadDTO setContractName(final String contractName) {
        this.contractName = contractName;
        return this;
    }

    public SaleContractHeadDTO setContractDesc(final String contractDesc) {
        this.contractDesc = contractDesc;
        return this;
    }

    public SaleContractHeadDTO setContractType(final String contractType) {
        this.contractType = contractType;
        return this;
    }

    public SaleContractHeadDTO setContractVersion(final String contractVersion) {
        this.contractVersion = contractVersion;
        return this;
    }

    public SaleContractHeadDTO setContractSignAddress(final String contractSignAddress) {
        this.contractSignAddress = contractSignAddress;
        return this;
    }

    /**
     * Keeps the caller's Date object itself. If the caller later mutates that Date, this DTO's
     * sign date changes too. A caller that needs an independent value should pass in a new Date.
     */
    public SaleContractHeadDTO setContractSignDate(final Date contractSignDate) {
        this.contractSignDate = contractSignDate;
        return this;
    }

    /**
     * Stores the reference without comparing it to the expiry date, so the order in which the
     * effective and expiry setters are called does not matter.
     */
    public SaleContractHeadDTO setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * Accepts any Date or null. The same live-reference rule as the other date setters applies,
     * and no range check against effectiveDate is made.
     */
    public SaleContractHeadDTO setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    /**
     * The status is a free string. No set of allowed values is checked here, so any text,
     * including null, is accepted.
     */
    public SaleContractHeadDTO setContractStatus(final String contractStatus) {
        this.contractStatus = contractStatus;
        return this;
    }

    public SaleContractHeadDTO setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public SaleContractHeadDTO setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    public SaleContractHeadDTO setMasterContractId(final String masterContractId) {
        this.masterContractId = masterContractId;
        return this;
    }

    public SaleContractHeadDTO setMasterContractNumber(final String masterContractNumber) {
        this.masterContractNumber = masterContractNumber;
        return this;
    }

    public SaleContractHeadDTO setMasterContractName(final String masterContractName) {
        this.masterContractName = masterContractName;
        return this;
    }

    public SaleContractHeadDTO setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public SaleContractHeadDTO setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * The amount is stored with its scale intact. Because equals and hashCode rely on BigDecimal's
     * own equals and hashCode, setting 100.0 on one head and 100.00 on another makes the two heads
     * unequal even though the amounts are numerically the same.
     */
    public SaleContractHeadDTO setTotalTaxAmount(final BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
        return this;
    }

    /**
     * Same scale rule as setTotalTaxAmount. To make equality depend only on the numeric value, a
     * caller would have to normalise the scale, for example with stripTrailingZeros, before
     * calling this.
     */
    public SaleContractHeadDTO setTotalNetAmount(final BigDecimal totalNetAmount) {
        this.totalNetAmount = totalNetAmount;
        return this;
    }

    public SaleContractHeadDTO setTemplateId(final String templateId) {
        this.templateId = templateId;
        return this;
    }

    public SaleContractHeadDTO setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SaleContractHeadDTO setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    public SaleContractHeadDTO setTemplateVersion(final String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SaleContractHeadDTO setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public SaleContractHeadDTO setContractTemplateNumber(final String contractTemplateNumber) {
        this.contractTemplateNumber = contractTemplateNumber;
        return this;
    }

    public SaleContractHeadDTO setContractTemplateName(final String contractTemplateName) {
        this.contractTemplateName = contractTemplateName;
        return this;
    }

    /**
     * Accepts a boxed Integer, so null is allowed here. Passing an int autoboxes it; version 3 is
     * stored as Integer 3 and later contributes 3 to hashCode.
     */
    public SaleContractHeadDTO setContractTemplateVersion(final Integer contractTemplateVersion) {
        this.contractTemplateVersion = contractTemplateVersion;
        return this;
    }

    /**
     * Stores the string given, with no lookup or validation against the supplier code or name set
     * elsewhere. The three supplier fields can therefore disagree without this class noticing.
     */
    public SaleContractHeadDTO setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SaleContractHeadDTO setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public SaleContractHeadDTO setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SaleContractHeadDTO setSupplierAddress(final String supplierAddress) {
        this.supplierAddress = supplierAddress;
        return this;
    }

    public SaleContractHeadDTO setSupplierMail(final String supplierMail) {
        this.supplierMail = supplierMail;
        return this;
    }

    public SaleContractHeadDTO setSupplierPhone(final String supplierPhone) {
        this.supplierPhone = supplierPhone;
        return this;
    }

    public SaleContractHeadDTO setSupplierLegalPerson(final String supplierLegalPerson) {
        this.supplierLegalPerson = supplierLegalPerson;
        return this;
    }

    public SaleContractHeadDTO setSupplierTaxNumber(final String supplierTaxNumber) {
        this.supplierTaxNumber = supplierTaxNumber;
        return this;
    }

    public SaleContractHeadDTO setSupplierBankName(final String supplierBankName) {
        this.supplierBankName = supplierBankName;
        return this;
    }

    public SaleContractHeadDTO setSupplierBankAccount(final String supplierBankAccount) {
        this.supplierBankAccount = supplierBankAccount;
        return this;
    }

    public SaleContractHeadDTO setAddress(final String address) {
        this.address = address;
        return this;
    }

    public SaleContractHeadDTO setPhone(final String phone) {
        this.phone = phone;
        return this;
    }

    public SaleContractHeadDTO setMail(final String mail) {
        this.mail = mail;
        return this;
    }

    public SaleContractHeadDTO setLegalPerson(final String legalPerson) {
        this.legalPerson = legalPerson;
        return this;
    }

    public SaleContractHeadDTO setTaxNumber(final String taxNumber) {
        this.taxNumber = taxNumber;
        return this;
    }

    public SaleContractHeadDTO setBankName(final String bankName) {
        this.bankName = bankName;
        return this;
    }

    public SaleContractHeadDTO setBankAccount(final String bankAccount) {
        this.bankAccount = bankAccount;
        return this;
    }

    public SaleContractHeadDTO setPurchaseGroup(final String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public SaleContractHeadDTO setPurchaseGroupName(final String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }

    public SaleContractHeadDTO setPurchaseOrg(final String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public SaleContractHeadDTO setPurchaseOrgName(final String purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }

    public SaleContractHeadDTO setCompany(final String company) {
        this.company = company;
        return this;
    }

    public SaleContractHeadDTO setCompanyName(final String companyName) {
        this.companyName = companyName;
        return this;
    }

    /**
     * Assigns startSign and returns this for chaining. No relation to endSign is enforced.
     */
    public SaleContractHeadDTO setStartSign(final String startSign) {
        this.startSign = startSign;
        return this;
    }

    /**
     * Assigns endSign and returns this. Like every setter, it overwrites any earlier value without
     * keeping the old one.
     */
    public SaleContractHeadDTO setEndSign(final String endSign) {
        this.endSign = endSign;
        return this;
    }

    public SaleContractHeadDTO setPurchasePrincipal(final String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public SaleContractHeadDTO setSalePrincipal(final String salePrincipal) {
        this.salePrincipal = salePrincipal;
        return this;
    }

    public SaleContractHeadDTO setPurchaseRemark(final String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public SaleContractHeadDTO setSaleRemark(final String saleRemark) {
        this.saleRemark = saleRemark;
        return this;
    }

    /**
     * Last setter in the chain. Like the others, it overwrites the field and returns the same
     * instance.
     */
    public SaleContractHeadDTO setRefundRemark(final String refundRemark) {
        this.refundRemark = refundRemark;
        return this;
    }

    /**
     * Builds a text form listing every declared field in declaration order, reading each through
     * its getter.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the literal text null. Dates print through
        // Date.toString in the JVM's default time zone, and BigDecimal amounts through
        // BigDecimal.toString, which can use exponent notation for some values, for example 1E+3.
        // The output starts SaleContractHeadDTO(purchaseName=... and ends with refundRemark=...).
        // State held by the parent class is not part of it, because super.toString is not called.
        return "SaleContractHeadDTO(purchaseName=" + getPurchaseName() + ", busAccount=" + getBusAccount() + ", relationId=" + getRelationId() + ", contractNumber=" + getContractNumber() + ", contractName=" + getContractName() + ", contractDesc=" + getContractDesc() + ", contractType=" + getContractType() + ", contractVersion=" + getContractVersion() + ", contractSignAddress=" + getContractSignAddress() + ", contractSignDate=" + getContractSignDate() + ", effectiveDate=" + getEffectiveDate() + ", expiryDate=" + getExpiryDate() + ", contractStatus=" + getContractStatus() + ", auditStatus=" + getAuditStatus() + ", flowId=" + getFlowId() + ", masterContractId=" + getMasterContractId() + ", masterContractNumber=" + getMasterContractNumber() + ", masterContractName=" + getMasterContractName() + ", priceUnit=" + getPriceUnit() + ", currency=" + getCurrency() + ", totalTaxAmount=" + getTotalTaxAmount() + ", totalNetAmount=" + getTotalNetAmount() + ", templateId=" + getTemplateId() + ", templateNumber=" + getTemplateNumber() + ", templateName=" + getTemplateName() + ", templateVersion=" + getTemplateVersion() + ", templateAccount=" + getTemplateAccount() + ", contractTemplateNumber=" + getContractTemplateNumber() + ", contractTemplateName=" + getContractTemplateName() + ", contractTemplateVersion=" + getContractTemplateVersion() + ", toElsAccount=" + getToElsAccount() + ", supplierCode=" + getSupplierCode() + ", supplierName=" + getSupplierName() + ", supplierAddress=" + getSupplierAddress() + ", supplierMail=" + getSupplierMail() + ", supplierPhone=" + getSupplierPhone() + ", supplierLegalPerson=" + getSupplierLegalPerson() + ", supplierTaxNumber=" + getSupplierTaxNumber() + ", supplierBankName=" + getSupplierBankName() + ", supplierBankAccount=" + getSupplierBankAccount() + ", address=" + getAddress() + ", phone=" + getPhone() + ", mail=" + getMail() + ", legalPerson=" + getLegalPerson() + ", taxNumber=" + getTaxNumber() + ", bankName=" + getBankName() + ", bankAccount=" + getBankAccount() + ", purchaseGroup=" + getPurchaseGroup() + ", purchaseGroupName=" + getPurchaseGroupName() + ", purchaseOrg=" + getPurchaseOrg() + ", purchaseOrgName=" + getPurchaseOrgName() + ", company=" + getCompany() + ", companyName=" + getCompanyName() + ", startSign=" + getStartSign() + ", endSign=" + getEndSign() + ", purchasePrincipal=" + getPurchasePrincipal() + ", salePrincipal=" + getSalePrincipal() + ", purchaseRemark=" + getPurchaseRemark() + ", saleRemark=" + getSaleRemark() + ", refundRemark=" + getRefundRemark() + ")";
    }

    /**
     * Compares two heads field by field and returns false at the first field that differs. Only
     * fields declared in this class are compared; super.equals is not called, so anything the
     * parent class holds has no effect on the result.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object is always equal to itself, and the field walk is skipped.
        if (o == this) return true;
        // The instanceof test also rejects null, because null instanceof anything is false, so
        // equals(null) returns false without throwing.
        if (!(o instanceof SaleContractHeadDTO)) return false;
        final SaleContractHeadDTO other = (SaleContractHeadDTO) o;
        // Asks the other object whether it accepts equality with this class. A subclass that
        // overrides canEqual to require its own type returns false here, which keeps a.equals(b)
        // and b.equals(a) in agreement when a is the base type and b the subclass.
        if (!other.canEqual((Object) this)) return false;
        // The version is compared first, ahead of the declaration order used by toString. The
        // order only decides where the walk stops early and does not change the final answer.
        final Object this$contractTemplateVersion = this.getContractTemplateVersion();
        final Object other$contractTemplateVersion = other.getContractTemplateVersion();
        // Null-aware comparison used for every field below. If this side is null, the check fails
        // only when the other side is non-null. Otherwise the values' own equals decides. For
        // example, null versus null continues, null versus 3 returns false, and 3 versus 3
        // continues.
        if (this$contractTemplateVersion == null ? other$contractTemplateVersion != null : !this$contractTemplateVersion.equals(other$contractTemplateVersion))
            return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        // From here on, every string field is compared with String.equals, which is case-sensitive
        // and does not trim, so "a1" and "A1 " count as different.
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$contractNumber = this.getContractNumber();
        final Object other$contractNumber = other.getContractNumber();
        if (this$contractNumber == null ? other$contractNumber != null : !this$contractNumber.equals(other$contractNumber))
            return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$contractDesc = this.getContractDesc();
        final Object other$contractDesc = other.getContractDesc();
        if (this$contractDesc == null ? other$contractDesc != null : !this$contractDesc.equals(other$contractDesc))
            return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        final Object this$contractVersion = this.getContractVersion();
        final Object other$contractVersion = other.getContractVersion();
        if (this$contractVersion == null ? other$contractVersion != null : !this$contractVersion.equals(other$contractVersion))
            return false;
        final Object this$contractSignAddress = this.getContractSignAddress();
        final Object other$contractSignAddress = other.getContractSignAddress();
        if (this$contractSignAddress == null ? other$contractSignAddress != null : !this$contractSignAddress.equals(other$contractSignAddress))
            return false;
        // Date.equals compares the millisecond instants, so two separately built Date objects for
        // the same instant are equal, while dates that differ by a single millisecond are not.
        final Object this$contractSignDate = this.getContractSignDate();
        final Object other$contractSignDate = other.getContractSignDate();
        if (this$contractSignDate == null ? other$contractSignDate != null : !this$contractSignDate.equals(other$contractSignDate))
            return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate))
            return false;
        final Object this$contractStatus = this.getContractStatus();
        final Object other$contractStatus = other.getContractStatus();
        if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId))
            return false;
        final Object this$masterContractId = this.getMasterContractId();
        final Object other$masterContractId = other.getMasterContractId();
        if (this$masterContractId == null ? other$masterContractId != null : !this$masterContractId.equals(other$masterContractId))
            return false;
        final Object this$masterContractNumber = this.getMasterContractNumber();
        final Object other$masterContractNumber = other.getMasterContractNumber();
        if (this$masterContractNumber == null ? other$masterContractNumber != null : !this$masterContractNumber.equals(other$masterContractNumber))
            return false;
        final Object this$masterContractName = this.getMasterContractName();
        final Object other$masterContractName = other.getMasterContractName();
        if (this$masterContractName == null ? other$masterContractName != null : !this$masterContractName.equals(other$masterContractName))
            return false;
        final Object this$priceUnit = this.getPriceUnit();
        final Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        // Currency codes are compared as exact strings, so a difference in case alone is enough to
        // make two heads unequal.
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$totalTaxAmount = this.getTotalTaxAmount();
        final Object other$totalTaxAmount = other.getTotalTaxAmount();
        // BigDecimal.equals takes scale into account: 100.0 and 100.00 differ here even though
        // compareTo would report them equal. This matches hashCode, which also uses the
        // scale-sensitive BigDecimal.hashCode, so the equals and hashCode contract still holds.
        if (this$totalTaxAmount == null ? other$totalTaxAmount != null : !this$totalTaxAmount.equals(other$totalTaxAmount))
            return false;
        final Object this$totalNetAmount = this.getTotalNetAmount();
        final Object other$totalNetAmount = other.getTotalNetAmount();
        if (this$totalNetAmount == null ? other$totalNetAmount != null : !this$totalNetAmount.equals(other$totalNetAmount))
            return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId))
            return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$contractTemplateNumber = this.getContractTemplateNumber();
        final Object other$contractTemplateNumber = other.getContractTemplateNumber();
        if (this$contractTemplateNumber == null ? other$contractTemplateNumber != null : !this$contractTemplateNumber.equals(other$contractTemplateNumber))
            return false;
        final Object this$contractTemplateName = this.getContractTemplateName();
        final Object other$contractTemplateName = other.getContractTemplateName();
        if (this$contractTemplateName == null ? other$contractTemplateName != null : !this$contractTemplateName.equals(other$contractTemplateName))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$supplierAddress = this.getSupplierAddress();
        final Object other$supplierAddress = other.getSupplierAddress();
        if (this$supplierAddress == null ? other$supplierAddress != null : !this$supplierAddress.equals(other$supplierAddress))
            return false;
        final Object this$supplierMail = this.getSupplierMail();
        final Object other$supplierMail = other.getSupplierMail();
        if (this$supplierMail == null ? other$supplierMail != null : !this$supplierMail.equals(other$supplierMail))
            return false;
        final Object this$supplierPhone = this.getSupplierPhone();
        final Object other$supplierPhone = other.getSupplierPhone();
        if (this$supplierPhone == null ? other$supplierPhone != null : !this$supplierPhone.equals(other$supplierPhone))
            return false;
        final Object this$supplierLegalPerson = this.getSupplierLegalPerson();
        final Object other$supplierLegalPerson = other.getSupplierLegalPerson();
        if (this$supplierLegalPerson == null ? other$supplierLegalPerson != null : !this$supplierLegalPerson.equals(other$supplierLegalPerson))
            return false;
        final Object this$supplierTaxNumber = this.getSupplierTaxNumber();
        final Object other$supplierTaxNumber = other.getSupplierTaxNumber();
        if (this$supplierTaxNumber == null ? other$supplierTaxNumber != null : !this$supplierTaxNumber.equals(other$supplierTaxNumber))
            return false;
        final Object this$supplierBankName = this.getSupplierBankName();
        final Object other$supplierBankName = other.getSupplierBankName();
        if (this$supplierBankName == null ? other$supplierBankName != null : !this$supplierBankName.equals(other$supplierBankName))
            return false;
        final Object this$supplierBankAccount = this.getSupplierBankAccount();
        final Object other$supplierBankAccount = other.getSupplierBankAccount();
        if (this$supplierBankAccount == null ? other$supplierBankAccount != null : !this$supplierBankAccount.equals(other$supplierBankAccount))
            return false;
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
        if (this$legalPerson == null ? other$legalPerson != null : !this$legalPerson.equals(other$legalPerson))
            return false;
        final Object this$taxNumber = this.getTaxNumber();
        final Object other$taxNumber = other.getTaxNumber();
        if (this$taxNumber == null ? other$taxNumber != null : !this$taxNumber.equals(other$taxNumber)) return false;
        final Object this$bankName = this.getBankName();
        final Object other$bankName = other.getBankName();
        if (this$bankName == null ? other$bankName != null : !this$bankName.equals(other$bankName)) return false;
        final Object this$bankAccount = this.getBankAccount();
        final Object other$bankAccount = other.getBankAccount();
        if (this$bankAccount == null ? other$bankAccount != null : !this$bankAccount.equals(other$bankAccount))
            return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$purchaseGroupName = this.getPurchaseGroupName();
        final Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
            return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        final Object this$purchaseOrgName = this.getPurchaseOrgName();
        final Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
            return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        // startSign and endSign are compared with the same null-aware pattern as every other
        // string.
        final Object this$startSign = this.getStartSign();
        final Object other$startSign = other.getStartSign();
        if (this$startSign == null ? other$startSign != null : !this$startSign.equals(other$startSign)) return false;
        final Object this$endSign = this.getEndSign();
        final Object other$endSign = other.getEndSign();
        if (this$endSign == null ? other$endSign != null : !this$endSign.equals(other$endSign)) return false;
        final Object this$purchasePrincipal = this.getPurchasePrincipal();
        final Object other$purchasePrincipal = other.getPurchasePrincipal();
        if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal))
            return false;
        final Object this$salePrincipal = this.getSalePrincipal();
        final Object other$salePrincipal = other.getSalePrincipal();
        if (this$salePrincipal == null ? other$salePrincipal != null : !this$salePrincipal.equals(other$salePrincipal))
            return false;
        final Object this$purchaseRemark = this.getPurchaseRemark();
        final Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark))
            return false;
        final Object this$saleRemark = this.getSaleRemark();
        final Object other$saleRemark = other.getSaleRemark();
        if (this$saleRemark == null ? other$saleRemark != null : !this$saleRemark.equals(other$saleRemark))
            return false;
        // refundRemark is the final field checked. Any field added to the class must get its own
        // block in this method, in hashCode and in toString, or two heads differing only in that
        // field would compare equal.
        final Object this$refundRemark = this.getRefundRemark();
        final Object other$refundRemark = other.getRefundRemark();
        if (this$refundRemark == null ? other$refundRemark != null : !this$refundRemark.equals(other$refundRemark))
            return false;
        // Reached only when all of the class's own fields matched under the null-aware rule.
        return true;
    }

    /**
     * Hook called from equals on the other object. Returning true for any SaleContractHeadDTO,
     * including subclasses that do not override it, means those subclasses are treated as
     * comparable with this type.
     */
    @Override
    protected boolean canEqual(final Object other) {
        // A null argument makes instanceof false, so canEqual(null) returns false.
        return other instanceof SaleContractHeadDTO;
    }

    /**
     * Folds every field compared in equals into one int, in the same order equals uses, so heads
     * that are equal under equals produce the same hash. Changing a field after storing the object
     * in a HashSet or using it as a HashMap key changes this value, and the entry can then no
     * longer be found.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier applied before each field is added, and 43 is the value used in
        // place of a null field. Nulls therefore still change the result instead of contributing
        // zero.
        final int PRIME = 59;
        // Starting from 1 rather than 0 means even a leading null term moves the value. With every
        // field null, the first step gives 1 * 59 + 43 = 102.
        int result = 1;
        final Object $contractTemplateVersion = this.getContractTemplateVersion();
        // Worked start: if contractTemplateVersion is Integer 3, its hashCode is 3 and result
        // becomes 1 * 59 + 3 = 62. If purchaseName is then null, the next line gives 62 * 59 + 43
        // = 3701.
        result = result * PRIME + ($contractTemplateVersion == null ? 43 : $contractTemplateVersion.hashCode());
        final Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        final Object $busAccount = this.getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $contractNumber = this.getContractNumber();
        result = result * PRIME + ($contractNumber == null ? 43 : $contractNumber.hashCode());
        final Object $contractName = this.getContractName();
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
        // Date.hashCode is derived from the millisecond instant, so two Date objects for the same
        // instant hash alike, which is consistent with the Date comparison in equals.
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
        // BigDecimal.hashCode depends on both the unscaled value and the scale, so 100.0 and
        // 100.00 usually hash differently, in line with equals treating them as unequal.
        result = result * PRIME + ($totalTaxAmount == null ? 43 : $totalTaxAmount.hashCode());
        final Object $totalNetAmount = this.getTotalNetAmount();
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
        // String hash codes are computed from the characters alone, so two heads with equal
        // supplier strings produce the same term here regardless of where those strings came from.
        final Object $toElsAccount = this.getToElsAccount();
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
        // startSign and endSign are hashed in the same order they are compared, keeping this step
        // consistent with equals.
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
        final Object $refundRemark = this.getRefundRemark();
        // Last term. Across the many multiply-and-add steps the int overflows and wraps around
        // silently, as Java int arithmetic does, so the result may be negative. That is expected
        // for a hash code and raises no error.
        result = result * PRIME + ($refundRemark == null ? 43 : $refundRemark.hashCode());
        // The returned value depends on the order of the steps above. Reordering them changes the
        // numbers produced, while equal objects still produce equal hashes as long as equals and
        // this method cover the same fields.
        return result;
    }
}
