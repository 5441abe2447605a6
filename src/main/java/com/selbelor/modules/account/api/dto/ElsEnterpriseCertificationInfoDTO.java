/*
 * Holds one enterprise's real-name certification record: business and sub-account identifiers,
 * company details, legal-person ID data, certification flow and status, verification links,
 * authentication types, template details, a verification code and a start time. Every field is a
 * plain String except the start time, which is a Date. Setters return the same instance, so a
 * record can be filled in one chained expression, and getters return the stored values unchanged.
 * toString, equals and hashCode each walk all twenty-eight fields in declaration order through the
 * getters, so equal instances produce equal hashes and matching text.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

/**
 * <p>
 * 企业使用实名认证SDK认证获取数据表
 * </p>
 *
 */
public class ElsEnterpriseCertificationInfoDTO extends BaseDTO {

    /**
     * Fixed stream version id used by Java serialization if instances are serialized. Because it
     * stays 1L when fields are added or removed, serialized data with a different field set is
     * still treated as compatible rather than rejected.
     */
    private static final long serialVersionUID = 1L;

    /**供应商/采购商\中间账号\子账号的业务账号（已开户时）*/
    private String busAccount;
    /**企业编号**/
    private String enterpriseId;
    /**企业名称**/
    private String enterpriseName;
    /**
     * Has no description of its own here. Like every other field it is printed by toString and
     * compared in equals and hashCode, fourth in order after enterpriseName.
     */
    private String loadingCompany;
    /**公司编码*/
    private String companyCode;
    /**公司名称*/
    private String companyName;
    /**子账户ID*/
    private String subAccountId;
    /**子账号*/
    private String subAccount;
    /**账户ID*/
    private String accountId;
    /**证件类型*/
    private String idType;
    /**证件号*/
    private String idNumber;
    /**企业法人证件号*/
    private String orgLegalIdNumber;
    /**企业法人姓名*/
    private String orgLegalName;
    /**机构ID*/
    private String orgId;
    /**实名认证状态*/
    private String certificationStatus;
    /**短链接*/
    private String shortLink;
    /**长链接 */
    private String longLink;
    /**实名认证流程ID*/
    private String certificationFlowId;
    /**实名认证鉴权方式*/
    private String authType;
    /**鉴权因子*/
    private String availableAuthTypes;
    /**接收URL通知接口的手机号*/
    private String receiveUrlMobileNo;
    /**模板编号*/
    private String templateNumber;
    /**模板版本号*/
    private String templateVersion;
    /**模板名*/
    private String templateName;
    /**模板账号*/
    private String templateAccount;
    /**验证码*/
    private String verifyCode;
    /**认证开始时间*/
    private Date certificationStartTime;
    /**创建账号*/
    private String createdAccount;

    /**
     * Getters return the field as stored with no default, so a field that was never set reads as
     * null. equals, hashCode and toString read through these getters rather than the fields, so a
     * subclass that overrides a getter changes all three.
     */
    public String getBusAccount() {
        return busAccount;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getLoadingCompany() {
        return loadingCompany;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSubAccountId() {
        return subAccountId;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getOrgLegalIdNumber() {
        return orgLegalIdNumber;
    }

    public String getOrgLegalName() {
        return orgLegalName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getShortLink() {
        return shortLink;
    }

    public String getLongLink() {
        return longLink;
    }

    public String getCertificationFlowId() {
        return certificationFlowId;
    }

    public String getAuthType() {
        return authType;
    }

    public String getAvailableAuthTypes() {
        return availableAuthTypes;
    }

    public String getReceiveUrlMobileNo() {
        return receiveUrlMobileNo;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * Returns the same Date object the setter received, not a copy. A caller that mutates it also
     * changes this DTO's equality and hash.
     */
    public Date getCertificationStartTime() {
        return certificationStartTime;
    }

    public String getCreatedAccount() {
        return createdAccount;
    }

    /**
     * Each setter assigns the value and returns this, which allows chains such as
     * setEnterpriseId(a).setCompanyCode(b) on a new instance. No value is checked, so null and
     * empty strings are stored as given.
     */
    public ElsEnterpriseCertificationInfoDTO setBusAccount(String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setLoadingCompany(String loadingCompany) {
        this.loadingCompany = loadingCompany;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setSubAccountId(String subAccountId) {
        this.subAccountId = subAccountId;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setSubAccount(String subAccount) {
        this.subAccount = subAccount;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setIdType(String idType) {
        this.idType = idType;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setOrgLegalIdNumber(String orgLegalIdNumber) {
        this.orgLegalIdNumber = orgLegalIdNumber;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setOrgLegalName(String orgLegalName) {
        this.orgLegalName = orgLegalName;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    /**
     * The status is kept as free text with no set of allowed values enforced here. Comparisons
     * elsewhere must match its exact spelling and case, since equals and hashCode treat it as an
     * ordinary string.
     */
    public ElsEnterpriseCertificationInfoDTO setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setShortLink(String shortLink) {
        this.shortLink = shortLink;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setLongLink(String longLink) {
        this.longLink = longLink;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setCertificationFlowId(String certificationFlowId) {
        this.certificationFlowId = certificationFlowId;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setAuthType(String authType) {
        this.authType = authType;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setAvailableAuthTypes(String availableAuthTypes) {
        this.availableAuthTypes = availableAuthTypes;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setReceiveUrlMobileNo(String receiveUrlMobileNo) {
        this.receiveUrlMobileNo = receiveUrlMobileNo;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    /**
     * Keeps the caller's Date reference. Mutating that Date afterwards, for example with setTime,
     * changes this DTO's start time and its hashCode, which matters if the DTO is already a
     * HashMap key or HashSet member.
     */
    public ElsEnterpriseCertificationInfoDTO setCertificationStartTime(Date certificationStartTime) {
        this.certificationStartTime = certificationStartTime;
        return this;
    }

    public ElsEnterpriseCertificationInfoDTO setCreatedAccount(String createdAccount) {
        this.createdAccount = createdAccount;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text by concatenating all twenty-eight getter results in declaration order.
        // Concatenation turns a null field into the word null, and the Date appears in its own
        // toString form. No field is masked or shortened, so idNumber, orgLegalIdNumber,
        // receiveUrlMobileNo and verifyCode appear in full wherever this string is written.
        return "ElsEnterpriseCertificationInfoDTO(busAccount=" + this.getBusAccount() + ", enterpriseId=" + this.getEnterpriseId() + ", enterpriseName=" + this.getEnterpriseName() + ", loadingCompany=" + this.getLoadingCompany() + ", companyCode=" + this.getCompanyCode() + ", companyName=" + this.getCompanyName() + ", subAccountId=" + this.getSubAccountId() + ", subAccount=" + this.getSubAccount() + ", accountId=" + this.getAccountId() + ", idType=" + this.getIdType() + ", idNumber=" + this.getIdNumber() + ", orgLegalIdNumber=" + this.getOrgLegalIdNumber() + ", orgLegalName=" + this.getOrgLegalName() + ", orgId=" + this.getOrgId() + ", certificationStatus=" + this.getCertificationStatus() + ", shortLink=" + this.getShortLink() + ", longLink=" + this.getLongLink() + ", certificationFlowId=" + this.getCertificationFlowId() + ", authType=" + this.getAuthType() + ", availableAuthTypes=" + this.getAvailableAuthTypes() + ", receiveUrlMobileNo=" + this.getReceiveUrlMobileNo() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateName=" + this.getTemplateName() + ", templateAccount=" + this.getTemplateAccount() + ", verifyCode=" + this.getVerifyCode() + ", certificationStartTime=" + this.getCertificationStartTime() + ", createdAccount=" + this.getCreatedAccount() + ")";
    }

    @Override
    public boolean equals(Object o) {
        // Same reference means equal, with no field comparisons needed; this also makes
        // x.equals(x) true even when fields are null.
        if(o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if(!(o instanceof ElsEnterpriseCertificationInfoDTO)) return false;
        ElsEnterpriseCertificationInfoDTO other = (ElsEnterpriseCertificationInfoDTO) o;
        // Asks the other object whether it accepts this one; see canEqual. Without this step a
        // subclass with extra state could equal a base instance in one direction only.
        if(!other.canEqual((Object) this)) return false;
        // Each field follows the same null-safe rule: both null counts as a match, exactly one
        // null is a mismatch, otherwise the values' own equals decides. For example, busAccount
        // null on both sides passes, but null against "" returns false. The first mismatch ends
        // the method.
        Object this$busAccount = this.getBusAccount();
        Object other$busAccount = other.getBusAccount();
        if(this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        Object this$enterpriseId = this.getEnterpriseId();
        Object other$enterpriseId = other.getEnterpriseId();
        if(this$enterpriseId == null ? other$enterpriseId != null : !this$enterpriseId.equals(other$enterpriseId))
            return false;
        Object this$enterpriseName = this.getEnterpriseName();
        Object other$enterpriseName = other.getEnterpriseName();
        if(this$enterpriseName == null ? other$enterpriseName != null : !this$enterpriseName.equals(other$enterpriseName))
            return false;
        Object this$loadingCompany = this.getLoadingCompany();
        Object other$loadingCompany = other.getLoadingCompany();
        if(this$loadingCompany == null ? other$loadingCompany != null : !this$loadingCompany.equals(other$loadingCompany))
            return false;
        Object this$companyCode = this.getCompanyCode();
        Object other$companyCode = other.getCompanyCode();
        if(this$companyCode == null ? other$companyCode != null : !this$companyCode.equals(other$companyCode))
            return false;
        Object this$companyName = this.getCompanyName();
        Object other$companyName = other.getCompanyName();
        if(this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        Object this$subAccountId = this.getSubAccountId();
        Object other$subAccountId = other.getSubAccountId();
        if(this$subAccountId == null ? other$subAccountId != null : !this$subAccountId.equals(other$subAccountId))
            return false;
        Object this$subAccount = this.getSubAccount();
        Object other$subAccount = other.getSubAccount();
        if(this$subAccount == null ? other$subAccount != null : !this$subAccount.equals(other$subAccount))
            return false;
        Object this$accountId = this.getAccountId();
        Object other$accountId = other.getAccountId();
        if(this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId))
            return false;
        Object this$idType = this.getIdType();
        Object other$idType = other.getIdType();
        // String comparison is exact and case-sensitive, so an idType differing only in letter
        // case makes the records unequal.
        if(this$idType == null ? other$idType != null : !this$idType.equals(other$idType)) return false;
        Object this$idNumber = this.getIdNumber();
        Object other$idNumber = other.getIdNumber();
        if(this$idNumber == null ? other$idNumber != null : !this$idNumber.equals(other$idNumber))
            return false;
        Object this$orgLegalIdNumber = this.getOrgLegalIdNumber();
        Object other$orgLegalIdNumber = other.getOrgLegalIdNumber();
        if(this$orgLegalIdNumber == null ? other$orgLegalIdNumber != null : !this$orgLegalIdNumber.equals(other$orgLegalIdNumber))
            return false;
        Object this$orgLegalName = this.getOrgLegalName();
        Object other$orgLegalName = other.getOrgLegalName();
        if(this$orgLegalName == null ? other$orgLegalName != null : !this$orgLegalName.equals(other$orgLegalName))
            return false;
        Object this$orgId = this.getOrgId();
        Object other$orgId = other.getOrgId();
        if(this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        Object this$certificationStatus = this.getCertificationStatus();
        Object other$certificationStatus = other.getCertificationStatus();
        if(this$certificationStatus == null ? other$certificationStatus != null : !this$certificationStatus.equals(other$certificationStatus))
            return false;
        Object this$shortLink = this.getShortLink();
        Object other$shortLink = other.getShortLink();
        if(this$shortLink == null ? other$shortLink != null : !this$shortLink.equals(other$shortLink))
            return false;
        Object this$longLink = this.getLongLink();
        Object other$longLink = other.getLongLink();
        if(this$longLink == null ? other$longLink != null : !this$longLink.equals(other$longLink))
            return false;
        Object this$certificationFlowId = this.getCertificationFlowId();
        Object other$certificationFlowId = other.getCertificationFlowId();
        if(this$certificationFlowId == null ? other$certificationFlowId != null : !this$certificationFlowId.equals(other$certificationFlowId))
            return false;
        Object this$authType = this.getAuthType();
        Object other$authType = other.getAuthType();
        if(this$authType == null ? other$authType != null : !this$authType.equals(other$authType))
            return false;
        Object this$availableAuthTypes = this.getAvailableAuthTypes();
        Object other$availableAuthTypes = other.getAvailableAuthTypes();
        if(this$availableAuthTypes == null ? other$availableAuthTypes != null : !this$availableAuthTypes.equals(other$availableAuthTypes))
            return false;
        Object this$receiveUrlMobileNo = this.getReceiveUrlMobileNo();
        Object other$receiveUrlMobileNo = other.getReceiveUrlMobileNo();
        if(this$receiveUrlMobileNo == null ? other$receiveUrlMobileNo != null : !this$receiveUrlMobileNo.equals(other$receiveUrlMobileNo))
            return false;
        Object this$templateNumber = this.getTemplateNumber();
        Object other$templateNumber = other.getTemplateNumber();
        if(this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        Object this$templateVersion = this.getTemplateVersion();
        Object other$templateVersion = other.getTemplateVersion();
        if(this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        Object this$templateName = this.getTemplateName();
        Object other$templateName = other.getTemplateName();
        if(this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        Object this$templateAccount = this.getTemplateAccount();
        Object other$templateAccount = other.getTemplateAccount();
        if(this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        Object this$verifyCode = this.getVerifyCode();
        Object other$verifyCode = other.getVerifyCode();
        if(this$verifyCode == null ? other$verifyCode != null : !this$verifyCode.equals(other$verifyCode))
            return false;
        // Date.equals compares millisecond values, so two distinct Date objects for the same
        // instant match, while times differing by one millisecond do not.
        Object this$certificationStartTime = this.getCertificationStartTime();
        Object other$certificationStartTime = other.getCertificationStartTime();
        if(this$certificationStartTime == null ? other$certificationStartTime != null : !this$certificationStartTime.equals(other$certificationStartTime))
            return false;
        Object this$createdAccount = this.getCreatedAccount();
        Object other$createdAccount = other.getCreatedAccount();
        if(this$createdAccount == null ? other$createdAccount != null : !this$createdAccount.equals(other$createdAccount))
            return false;
        // Reached only when all twenty-eight fields matched. Any state held in BaseDTO is not
        // compared, because super.equals is never called.
        return true;
    }

    /**
     * Lets a subclass narrow equality. equals calls other.canEqual(this), so if a subclass
     * overrides this method to accept only its own type, a base instance and a subclass instance
     * compare unequal from either side, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ElsEnterpriseCertificationInfoDTO;
    }

    @Override
    public int hashCode() {
        // 59 is the multiplier for each step, and 43 stands in for a null field so that nulls
        // still shift the running value.
        final int PRIME = 59;
        // Starting at 1, each field applies result = result * 59 + fieldHash. With busAccount and
        // enterpriseId both null, the value becomes 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061.
        int result = 1;
        Object $busAccount = this.getBusAccount();
        // Covers exactly the fields equals compares, in the same order, so objects equal under
        // equals always get the same hash. Fields that are equal but listed in a different order
        // would still hash differently.
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        Object $enterpriseId = this.getEnterpriseId();
        result = result * PRIME + ($enterpriseId == null ? 43 : $enterpriseId.hashCode());
        Object $enterpriseName = this.getEnterpriseName();
        result = result * PRIME + ($enterpriseName == null ? 43 : $enterpriseName.hashCode());
        Object $loadingCompany = this.getLoadingCompany();
        result = result * PRIME + ($loadingCompany == null ? 43 : $loadingCompany.hashCode());
        Object $companyCode = this.getCompanyCode();
        result = result * PRIME + ($companyCode == null ? 43 : $companyCode.hashCode());
        Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        Object $subAccountId = this.getSubAccountId();
        result = result * PRIME + ($subAccountId == null ? 43 : $subAccountId.hashCode());
        Object $subAccount = this.getSubAccount();
        result = result * PRIME + ($subAccount == null ? 43 : $subAccount.hashCode());
        Object $accountId = this.getAccountId();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        Object $idType = this.getIdType();
        // String hashes depend only on the characters, so two records built from separately
        // created but equal strings hash the same.
        result = result * PRIME + ($idType == null ? 43 : $idType.hashCode());
        Object $idNumber = this.getIdNumber();
        result = result * PRIME + ($idNumber == null ? 43 : $idNumber.hashCode());
        Object $orgLegalIdNumber = this.getOrgLegalIdNumber();
        result = result * PRIME + ($orgLegalIdNumber == null ? 43 : $orgLegalIdNumber.hashCode());
        Object $orgLegalName = this.getOrgLegalName();
        result = result * PRIME + ($orgLegalName == null ? 43 : $orgLegalName.hashCode());
        Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        Object $certificationStatus = this.getCertificationStatus();
        result = result * PRIME + ($certificationStatus == null ? 43 : $certificationStatus.hashCode());
        Object $shortLink = this.getShortLink();
        result = result * PRIME + ($shortLink == null ? 43 : $shortLink.hashCode());
        Object $longLink = this.getLongLink();
        result = result * PRIME + ($longLink == null ? 43 : $longLink.hashCode());
        Object $certificationFlowId = this.getCertificationFlowId();
        result = result * PRIME + ($certificationFlowId == null ? 43 : $certificationFlowId.hashCode());
        Object $authType = this.getAuthType();
        result = result * PRIME + ($authType == null ? 43 : $authType.hashCode());
        Object $availableAuthTypes = this.getAvailableAuthTypes();
        result = result * PRIME + ($availableAuthTypes == null ? 43 : $availableAuthTypes.hashCode());
        Object $receiveUrlMobileNo = this.getReceiveUrlMobileNo();
        result = result * PRIME + ($receiveUrlMobileNo == null ? 43 : $receiveUrlMobileNo.hashCode());
        Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        Object $verifyCode = this.getVerifyCode();
        result = result * PRIME + ($verifyCode == null ? 43 : $verifyCode.hashCode());
        Object $certificationStartTime = this.getCertificationStartTime();
        // Date.hashCode is derived from the millisecond value, matching Date.equals, so a mutated
        // start time yields a different hash.
        result = result * PRIME + ($certificationStartTime == null ? 43 : $certificationStartTime.hashCode());
        Object $createdAccount = this.getCreatedAccount();
        result = result * PRIME + ($createdAccount == null ? 43 : $createdAccount.hashCode());
        // Multiplying by 59 twenty-eight times overflows int; the arithmetic wraps silently, so
        // the result can be any int, negative values included, and only equality of hashes is
        // meaningful.
        return result;
    }
}
