/*
 * A mutable bean for the header of a contract template history record. It holds nineteen values,
 * all strings except one Integer: identifiers, names, version, status, approval flow and
 * purchasing/company codes, each with a plain getter and setter. equals, hashCode and toString all
 * read state only through the getters. equals and hashCode cover the same nineteen fields, so
 * instances can serve as keys in hash-based collections as long as they are not changed while
 * stored.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;

/**
 * Extends BaseDTO, but equals, hashCode and toString here never call the superclass versions. Any
 * state held in BaseDTO therefore has no effect on equality, hashing or the printed text.
 */
public class PurchaseContractTemplateHeadHisDTO extends BaseDTO {

    /**
     * Fixed serialization version. Changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 合同模板id */
    private String templateId;
    /** 合同模板编号 */
    private String templateNumber;
    /** 合同模板名称 */
    private String templateName;
    /** 模板描述 */
    private String templateDesc;
    /** 合同模板类型 */
    private String templateType;
    /** 合同模板版本 */
    private String templateVersion;
    /** 模板账套 */
    private String templateAccount;
    /** 合同文本编号 */
    private String contractTemplateNumber;
    /** 合同文本名称 */
    private String contractTemplateName;
    /** 合同文本版本 */
    private Integer contractTemplateVersion;
    /** 模板状态 */
    private String templateStatus;
    /** 审批状态 */
    private String auditStatus;
    /** 审批流id */
    private String flowId;
    /** 采购组编码 */
    private String purchaseGroup;
    /** 采购组名称 */
    private String purchaseGroupName;
    /** 采购组织编码 */
    private String purchaseOrg;
    /** 采购组织名称 */
    private String purchaseOrgName;
    /** 公司编号 */
    private String company;
    /** 公司名称 */
    private String companyName;

    /**
     * Getters return the stored reference as is, with no defaulting, so an unset field yields
     * null. equals, hashCode and toString read through these getters, so a subclass overriding a
     * getter changes their results too.
     */
    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public String getTemplateType() {
        return templateType;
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
     * Returns a boxed Integer. A caller that unboxes it to int gets a NullPointerException when
     * the version was never set.
     */
    public Integer getContractTemplateVersion() {
        return contractTemplateVersion;
    }

    public String getTemplateStatus() {
        return templateStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getFlowId() {
        return flowId;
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
     * Setters assign without validation, trimming or null checks. An empty string and null are
     * both kept as given and compare unequal in equals.
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public void setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
    }

    public void setContractTemplateNumber(String contractTemplateNumber) {
        this.contractTemplateNumber = contractTemplateNumber;
    }

    public void setContractTemplateName(String contractTemplateName) {
        this.contractTemplateName = contractTemplateName;
    }

    /**
     * Equality on this field uses Integer.equals, which compares numeric value. Two separately
     * boxed 7 values therefore match even though they are different objects.
     */
    public void setContractTemplateVersion(Integer contractTemplateVersion) {
        this.contractTemplateVersion = contractTemplateVersion;
    }

    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public void setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
    }

    public void setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
    }

    public void setPurchaseOrgName(String purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String toString() {
        // String concatenation renders each null field as the text null, so a freshly built
        // instance prints every field as name=null. Fields appear in declaration order on one
        // line.
        return "PurchaseContractTemplateHeadHisDTO(templateId=" + this.getTemplateId() + ", templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateDesc=" + this.getTemplateDesc() + ", templateType=" + this.getTemplateType() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", contractTemplateNumber=" + this.getContractTemplateNumber() + ", contractTemplateName=" + this.getContractTemplateName() + ", contractTemplateVersion=" + this.getContractTemplateVersion() + ", templateStatus=" + this.getTemplateStatus() + ", auditStatus=" + this.getAuditStatus() + ", flowId=" + this.getFlowId() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseGroupName=" + this.getPurchaseGroupName() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseOrgName=" + this.getPurchaseOrgName() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-circuit: an object is always equal to itself, even when fields hold
        // values whose own equals would be unusual.
        if (o == this) return true;
        // A null argument fails this instanceof test and returns false, so equals(null) is false
        // rather than throwing.
        if (!(o instanceof PurchaseContractTemplateHeadHisDTO)) return false;
        final PurchaseContractTemplateHeadHisDTO other = (PurchaseContractTemplateHeadHisDTO) o;
        // Asking the other object's canEqual keeps equality symmetric with subclasses. If a
        // subclass overrides canEqual to accept only its own type, comparisons with a plain
        // instance return false in both directions instead of only one.
        if (!other.canEqual((Object) this)) return false;
        // contractTemplateVersion is checked before the other fields, ahead of declaration order.
        // The order only changes how soon a mismatch returns false, not the outcome.
        final Object this$contractTemplateVersion = this.getContractTemplateVersion();
        final Object other$contractTemplateVersion = other.getContractTemplateVersion();
        // Null-safe pair test: when this side is null the pair matches only if the other side is
        // also null. Otherwise the value's own equals decides, so null on the other side alone
        // returns false.
        if (this$contractTemplateVersion == null ? other$contractTemplateVersion != null : !this$contractTemplateVersion.equals(other$contractTemplateVersion))
            return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId)) return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateDesc = this.getTemplateDesc();
        final Object other$templateDesc = other.getTemplateDesc();
        if (this$templateDesc == null ? other$templateDesc != null : !this$templateDesc.equals(other$templateDesc))
            return false;
        final Object this$templateType = this.getTemplateType();
        final Object other$templateType = other.getTemplateType();
        if (this$templateType == null ? other$templateType != null : !this$templateType.equals(other$templateType))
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
        final Object this$templateStatus = this.getTemplateStatus();
        final Object other$templateStatus = other.getTemplateStatus();
        if (this$templateStatus == null ? other$templateStatus != null : !this$templateStatus.equals(other$templateStatus))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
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
        // Reached only when all nineteen pairs matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. equals calls it on the argument, which lets a
     * subclass with extra state refuse equality with a base instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseContractTemplateHeadHisDTO;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 and, for each field in the same order as equals, multiplies by 59
        // and adds the field's hash, or 43 for null. Example with contractTemplateVersion 3 and
        // templateId null: 1*59+3 = 62, then 62*59+43 = 3701, and so on for the remaining fields.
        // int overflow wraps silently, which only scrambles bits and is harmless for hashing.
        final int PRIME = 59;
        int result = 1;
        final Object $contractTemplateVersion = this.getContractTemplateVersion();
        // Integer.hashCode is the int value itself, so version 3 contributes exactly 3 at this
        // step.
        result = result * PRIME + ($contractTemplateVersion == null ? 43 : $contractTemplateVersion.hashCode());
        final Object $templateId = this.getTemplateId();
        result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateDesc = this.getTemplateDesc();
        result = result * PRIME + ($templateDesc == null ? 43 : $templateDesc.hashCode());
        final Object $templateType = this.getTemplateType();
        result = result * PRIME + ($templateType == null ? 43 : $templateType.hashCode());
        final Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $contractTemplateNumber = this.getContractTemplateNumber();
        result = result * PRIME + ($contractTemplateNumber == null ? 43 : $contractTemplateNumber.hashCode());
        final Object $contractTemplateName = this.getContractTemplateName();
        result = result * PRIME + ($contractTemplateName == null ? 43 : $contractTemplateName.hashCode());
        final Object $templateStatus = this.getTemplateStatus();
        result = result * PRIME + ($templateStatus == null ? 43 : $templateStatus.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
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
        // Every field is mutable and part of the hash. Changing one after the object is placed in
        // a HashSet or used as a HashMap key alters its hash, and the entry can no longer be found
        // by lookup.
        return result;
    }
}
