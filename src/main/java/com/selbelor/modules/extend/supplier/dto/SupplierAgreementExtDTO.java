/*
 * Holds one supplier agreement record as a mutable set of 39 instance fields on top of BaseDTO,
 * passed between layers and to and from JSON as a single object. Each field is written through a
 * setter that returns the same instance, so a record can be filled in one chained expression, and
 * read back through a plain getter. The three Date fields carry matching Jackson and Spring format
 * annotations, so their JSON form is yyyy-MM-dd HH:mm:ss text in GMT+8. toString, equals and
 * hashCode read state only through the getters and cover these 39 fields, never anything held in
 * BaseDTO. equals and hashCode visit the fields in the same order and treat null as a value of its
 * own, which keeps the two consistent.
 */
package com.selbelor.modules.extend.supplier.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * The setters for createById, updateById and fbk1 through fbk10 override BaseDTO methods, so even
 * a caller holding a BaseDTO reference writes into the fields declared here, and those are the
 * fields this class's getters, equals, hashCode and toString read. No constructor is declared, so
 * the implicit no-argument one leaves every field null until it is set, because all 39 fields are
 * reference types (String, Date, Integer).
 */
public class SupplierAgreementExtDTO extends BaseDTO {

    /**
     * Fixed at 1, so Java serialization treats older and newer layouts of this class as the same
     * version. A stream that lacks a field leaves that field null instead of failing, and a stream
     * field that is no longer declared here is skipped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private String relationId;
    /**
     * 行协议模板编号
     */
    private String templateNumber;
    /**
     * 行协议模板名称
     */
    private String templateName;
    /**
     * 行协议模板版本
     */
    private String templateVersion;
    /**
     * 模板所属账号
     */
    private String templateAccount;
    /**
     * 协议编号
     */
    private String protocolNumber;
    /**
     * 协议名称
     */
    private String protocolName;
    /**
     * 协议分类
     */
    private String protocolClassification;
    /**
     * 协议状态
     */
    private String protocolStatus;
    /**
     * 供应商编码（SAP）
     */
    private String supplierSapCode;
    /**
     * 供应商租户号
     */
    private String supplierElsAccount;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商类型
     */
    private String supplierType;
    /**
     * 协议生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date effectiveDateAgreement;
    /**
     * 协议失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date agreementExpirationDate;
    /**
     * 供应商响应日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date supplierResponseDate;
    /**
     * 签约注意事项
     */
    private String importantNotice;
    /**
     * OA驳回原因
     */
    private String oaReasonRejection;
    /**
     * 关于PT协议不同意原因
     */
    private String sourcingReasonRejection;
    /**
     * 备注
     */
    private String remark;
    /**
     * 创建人
     */
    private String createById;
    /**
     * 更新人
     */
    private String updateById;
    /**
     * 协议类别
     */
    private String protocolType;
    /**
     * 快递资料是否填写（yn异常检验标识）
     */
    private String fbk1;
    /**
     * 其他信息是否填写（yn异常检验标识）
     */
    private String fbk2;
    /**
     * 供应商是否同意PT协议(yn异常检验标识)
     */
    private String fbk3;
    /**
     * 是否已创建公开招标（yn异常检验标识）
     */
    private String fbk4;
    /**
     * 公开招标ID
     */
    private String fbk5;
    /**
     * 公开招标编号
     */
    private String fbk6;
    /**
     * OA已同意PT协议（yn异常检验标识）
     */
    private String fbk7;
    /**
     * OA驳回是否已处理（yn异常检验标识）
     */
    private String fbk8;
    /**
     * PT协议不同意原因是否已处理（yn异常检验标识）
     */
    private String fbk9;
    /**
     * 变更数据（yn异常检验标识）
     */
    private String fbk10;
    /**
     * 数据版本
     */
    private Integer dataVersion;
    /**
     * 供应商签约域模板ID
     */
    private String supplierAgreementTemplateId;
    /**
     * 供应商编号（SRM）
     */
    private String supplierSrmCode;
    /**
     * 接收信息其他公司
     */
    private String receivingInformationOtherCompany;
    /**
     * 快递信息
     */
    private String expressDeliveryInformation;
    /**
     * 模板是否可修改:yn
     */
    @Dict(dicCode = "yn")
    private String templateEdit;

    /**
     * Getters return the stored reference with no default or conversion, so a field that was never
     * set reads as null. toString, equals and hashCode read state only through these getters, so a
     * subclass that overrides one of them also changes what those three methods see and compare.
     */
    public String getRelationId() {
        return relationId;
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

    public String getProtocolNumber() {
        return protocolNumber;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolClassification() {
        return protocolClassification;
    }

    /**
     * Returns the status string exactly as set; no mapping to a fixed set of values happens here.
     */
    public String getProtocolStatus() {
        return protocolStatus;
    }

    public String getSupplierSapCode() {
        return supplierSapCode;
    }

    public String getSupplierElsAccount() {
        return supplierElsAccount;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierType() {
        return supplierType;
    }

    /**
     * Returns the stored Date object itself, not a copy. A caller that calls setTime on it changes
     * this DTO in place, including its equals and hashCode results.
     */
    public Date getEffectiveDateAgreement() {
        return effectiveDateAgreement;
    }

    public Date getAgreementExpirationDate() {
        return agreementExpirationDate;
    }

    public Date getSupplierResponseDate() {
        return supplierResponseDate;
    }

    public String getImportantNotice() {
        return importantNotice;
    }

    public String getOaReasonRejection() {
        return oaReasonRejection;
    }

    public String getSourcingReasonRejection() {
        return sourcingReasonRejection;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateById() {
        return createById;
    }

    public String getUpdateById() {
        return updateById;
    }

    public String getProtocolType() {
        return protocolType;
    }

    /**
     * The ten fbk getters read the fields declared in this class, the same ones the overriding
     * setFbk methods fill.
     */
    public String getFbk1() {
        return fbk1;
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

    /**
     * Boxed Integer, so an unset version reads as null rather than 0. Unboxing it into an int when
     * it was never set throws NullPointerException.
     */
    public Integer getDataVersion() {
        return dataVersion;
    }

    public String getSupplierAgreementTemplateId() {
        return supplierAgreementTemplateId;
    }

    public String getSupplierSrmCode() {
        return supplierSrmCode;
    }

    public String getReceivingInformationOtherCompany() {
        return receivingInformationOtherCompany;
    }

    public String getExpressDeliveryInformation() {
        return expressDeliveryInformation;
    }

    /**
     * Returns the value exactly as set, with no lookup or translation of its own.
     */
    public String getTemplateEdit() {
        return templateEdit;
    }

    /**
     * Each setter stores its argument unchanged, including null, with no validation or trimming,
     * and returns this so calls chain. For example, new
     * SupplierAgreementExtDTO().setProtocolNumber(a).setSupplierName(b) yields one object with
     * both fields filled and every other field still null.
     */
    public SupplierAgreementExtDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public SupplierAgreementExtDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SupplierAgreementExtDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public SupplierAgreementExtDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SupplierAgreementExtDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public SupplierAgreementExtDTO setProtocolNumber(String protocolNumber) {
        this.protocolNumber = protocolNumber;
        return this;
    }

    public SupplierAgreementExtDTO setProtocolName(String protocolName) {
        this.protocolName = protocolName;
        return this;
    }

    public SupplierAgreementExtDTO setProtocolClassification(String protocolClassification) {
        this.protocolClassification = protocolClassification;
        return this;
    }

    /**
     * Accepts any string, including null or empty; no check against allowed status values is made
     * here.
     */
    public SupplierAgreementExtDTO setProtocolStatus(String protocolStatus) {
        this.protocolStatus = protocolStatus;
        return this;
    }

    public SupplierAgreementExtDTO setSupplierSapCode(String supplierSapCode) {
        this.supplierSapCode = supplierSapCode;
        return this;
    }

    public SupplierAgreementExtDTO setSupplierElsAccount(String supplierElsAccount) {
        this.supplierElsAccount = supplierElsAccount;
        return this;
    }

    public SupplierAgreementExtDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SupplierAgreementExtDTO setSupplierType(String supplierType) {
        this.supplierType = supplierType;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SupplierAgreementExtDTO setEffectiveDateAgreement(Date effectiveDateAgreement) {
        this.effectiveDateAgreement = effectiveDateAgreement;
        return this;
    }

    /**
     * Same format rules as setEffectiveDateAgreement. The expiration date is stored as given, with
     * no check that it falls after the effective date or that either date is set.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SupplierAgreementExtDTO setAgreementExpirationDate(Date agreementExpirationDate) {
        this.agreementExpirationDate = agreementExpirationDate;
        return this;
    }

    /**
     * Same pattern and zone again. On output, Jackson writes the Date back as GMT+8 text using the
     * field's annotation, so a value read in and written out keeps its wall-clock text.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SupplierAgreementExtDTO setSupplierResponseDate(Date supplierResponseDate) {
        this.supplierResponseDate = supplierResponseDate;
        return this;
    }

    public SupplierAgreementExtDTO setImportantNotice(String importantNotice) {
        this.importantNotice = importantNotice;
        return this;
    }

    /**
     * Stored as free text; no length limit or content rule is applied here.
     */
    public SupplierAgreementExtDTO setOaReasonRejection(String oaReasonRejection) {
        this.oaReasonRejection = oaReasonRejection;
        return this;
    }

    public SupplierAgreementExtDTO setSourcingReasonRejection(String sourcingReasonRejection) {
        this.sourcingReasonRejection = sourcingReasonRejection;
        return this;
    }

    public SupplierAgreementExtDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * BaseDTO declares this setter too. Overriding it routes calls made through a BaseDTO
     * reference into this class's own createById field, which is the one getCreateById, equals,
     * hashCode and toString read. The covariant return type keeps chaining typed as
     * SupplierAgreementExtDTO only when the caller's reference already has this type.
     */
    @Override
    public SupplierAgreementExtDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Overrides BaseDTO in the same way as setCreateById, so updateById set through either type
     * lands in the field compared by equals.
     */
    @Override
    public SupplierAgreementExtDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    public SupplierAgreementExtDTO setProtocolType(String protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    /**
     * fbk1 through fbk10 all override BaseDTO setters in this way, so generic code that fills
     * these slots through a BaseDTO reference writes values this DTO then exposes. All ten are
     * plain strings stored without any check of their content.
     */
    @Override
    public SupplierAgreementExtDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SupplierAgreementExtDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SupplierAgreementExtDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    /**
     * Stored as given; no link to fbk5 or fbk6 is enforced here, so any combination of values can
     * be set.
     */
    @Override
    public SupplierAgreementExtDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SupplierAgreementExtDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SupplierAgreementExtDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SupplierAgreementExtDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SupplierAgreementExtDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SupplierAgreementExtDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Last of the ten overriding slots. Adding another field would need its own field, getter,
     * setter and entries in toString, equals and hashCode, because none of these methods loops
     * over fields automatically.
     */
    @Override
    public SupplierAgreementExtDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Stores the number as given; nothing in this class increments it or compares it with another
     * version. It is the first field compared in equals and the first folded into hashCode.
     */
    public SupplierAgreementExtDTO setDataVersion(Integer dataVersion) {
        this.dataVersion = dataVersion;
        return this;
    }

    public SupplierAgreementExtDTO setSupplierAgreementTemplateId(String supplierAgreementTemplateId) {
        this.supplierAgreementTemplateId = supplierAgreementTemplateId;
        return this;
    }

    public SupplierAgreementExtDTO setSupplierSrmCode(String supplierSrmCode) {
        this.supplierSrmCode = supplierSrmCode;
        return this;
    }

    /**
     * Plain string stored unchanged; no format is imposed on it here.
     */
    public SupplierAgreementExtDTO setReceivingInformationOtherCompany(String receivingInformationOtherCompany) {
        this.receivingInformationOtherCompany = receivingInformationOtherCompany;
        return this;
    }

    public SupplierAgreementExtDTO setExpressDeliveryInformation(String expressDeliveryInformation) {
        this.expressDeliveryInformation = expressDeliveryInformation;
        return this;
    }

    /**
     * No check here that the value belongs to the yn dictionary named on the field; any string,
     * including null, is stored.
     */
    public SupplierAgreementExtDTO setTemplateEdit(String templateEdit) {
        this.templateEdit = templateEdit;
        return this;
    }

    /**
     * Builds one line that lists all 39 fields in declaration order through the getters. Nulls
     * print as null, and Dates print through Date.toString, which uses the JVM default zone rather
     * than the GMT+8 of the JSON form. BaseDTO state is not included, and long text fields such as
     * remark appear in full.
     */
    @Override
    public String toString() {
        return "SupplierAgreementExtDTO(relationId=" + this.getRelationId() +
                ", templateNumber=" + this.getTemplateNumber() +
                ", templateName=" + this.getTemplateName() +
                ", templateVersion=" + this.getTemplateVersion() +
                ", templateAccount=" + this.getTemplateAccount() +
                ", protocolNumber=" + this.getProtocolNumber() +
                ", protocolName=" + this.getProtocolName() +
                ", protocolClassification=" + this.getProtocolClassification() +
                ", protocolStatus=" + this.getProtocolStatus() +
                ", supplierSapCode=" + this.getSupplierSapCode() +
                ", supplierElsAccount=" + this.getSupplierElsAccount() +
                ", supplierName=" + this.getSupplierName() +
                ", supplierType=" + this.getSupplierType() +
                ", effectiveDateAgreement=" + this.getEffectiveDateAgreement() +
                ", agreementExpirationDate=" + this.getAgreementExpirationDate() +
                ", supplierResponseDate=" + this.getSupplierResponseDate() +
                ", importantNotice=" + this.getImportantNotice() +
                ", oaReasonRejection=" + this.getOaReasonRejection() +
                ", sourcingReasonRejection=" + this.getSourcingReasonRejection() +
                ", remark=" + this.getRemark() +
                ", createById=" + this.getCreateById() +
                ", updateById=" + this.getUpdateById() +
                ", protocolType=" + this.getProtocolType() +
                ", fbk1=" + this.getFbk1() +
                ", fbk2=" + this.getFbk2() +
                ", fbk3=" + this.getFbk3() +
                ", fbk4=" + this.getFbk4() +
                ", fbk5=" + this.getFbk5() +
                ", fbk6=" + this.getFbk6() +
                ", fbk7=" + this.getFbk7() +
                ", fbk8=" + this.getFbk8() +
                ", fbk9=" + this.getFbk9() +
                ", fbk10=" + this.getFbk10() +
                ", dataVersion=" + this.getDataVersion() +
                ", supplierAgreementTemplateId=" + this.getSupplierAgreementTemplateId() +
                ", supplierSrmCode=" + this.getSupplierSrmCode() +
                ", receivingInformationOtherCompany=" + this.getReceivingInformationOtherCompany() +
                ", expressDeliveryInformation=" + this.getExpressDeliveryInformation() +
                ", templateEdit=" + this.getTemplateEdit() +
                ")";
    }

    public boolean equals(final Object o) {
        // Same reference: equal without reading any field.
        if (o == this) return true;
        // Also rejects null, because instanceof is false for null.
        if (!(o instanceof SupplierAgreementExtDTO)) return false;
        final SupplierAgreementExtDTO other = (SupplierAgreementExtDTO) o;
        // Asks the other side whether it accepts this class. A subclass that overrides canEqual to
        // require its own type makes base.equals(sub) false, matching sub.equals(base), which
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$dataVersion = this.getDataVersion();
        final Object other$dataVersion = other.getDataVersion();
        // Null-safe test: null equals only null. Otherwise Integer.equals compares values, so two
        // separate boxed 3s match.
        if (this$dataVersion == null ? other$dataVersion != null : !this$dataVersion.equals(other$dataVersion))
            return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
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
        final Object this$protocolNumber = this.getProtocolNumber();
        final Object other$protocolNumber = other.getProtocolNumber();
        if (this$protocolNumber == null ? other$protocolNumber != null : !this$protocolNumber.equals(other$protocolNumber))
            return false;
        final Object this$protocolName = this.getProtocolName();
        final Object other$protocolName = other.getProtocolName();
        if (this$protocolName == null ? other$protocolName != null : !this$protocolName.equals(other$protocolName))
            return false;
        final Object this$protocolClassification = this.getProtocolClassification();
        final Object other$protocolClassification = other.getProtocolClassification();
        if (this$protocolClassification == null ? other$protocolClassification != null : !this$protocolClassification.equals(other$protocolClassification))
            return false;
        final Object this$protocolStatus = this.getProtocolStatus();
        final Object other$protocolStatus = other.getProtocolStatus();
        if (this$protocolStatus == null ? other$protocolStatus != null : !this$protocolStatus.equals(other$protocolStatus))
            return false;
        final Object this$supplierSapCode = this.getSupplierSapCode();
        final Object other$supplierSapCode = other.getSupplierSapCode();
        if (this$supplierSapCode == null ? other$supplierSapCode != null : !this$supplierSapCode.equals(other$supplierSapCode))
            return false;
        final Object this$supplierElsAccount = this.getSupplierElsAccount();
        final Object other$supplierElsAccount = other.getSupplierElsAccount();
        if (this$supplierElsAccount == null ? other$supplierElsAccount != null : !this$supplierElsAccount.equals(other$supplierElsAccount))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$supplierType = this.getSupplierType();
        final Object other$supplierType = other.getSupplierType();
        if (this$supplierType == null ? other$supplierType != null : !this$supplierType.equals(other$supplierType))
            return false;
        // Date.equals compares getTime(), so two Dates for the same millisecond match even when
        // they were built separately.
        final Object this$effectiveDateAgreement = this.getEffectiveDateAgreement();
        final Object other$effectiveDateAgreement = other.getEffectiveDateAgreement();
        if (this$effectiveDateAgreement == null ? other$effectiveDateAgreement != null : !this$effectiveDateAgreement.equals(other$effectiveDateAgreement))
            return false;
        final Object this$agreementExpirationDate = this.getAgreementExpirationDate();
        final Object other$agreementExpirationDate = other.getAgreementExpirationDate();
        if (this$agreementExpirationDate == null ? other$agreementExpirationDate != null : !this$agreementExpirationDate.equals(other$agreementExpirationDate))
            return false;
        final Object this$supplierResponseDate = this.getSupplierResponseDate();
        final Object other$supplierResponseDate = other.getSupplierResponseDate();
        if (this$supplierResponseDate == null ? other$supplierResponseDate != null : !this$supplierResponseDate.equals(other$supplierResponseDate))
            return false;
        final Object this$importantNotice = this.getImportantNotice();
        final Object other$importantNotice = other.getImportantNotice();
        if (this$importantNotice == null ? other$importantNotice != null : !this$importantNotice.equals(other$importantNotice))
            return false;
        final Object this$oaReasonRejection = this.getOaReasonRejection();
        final Object other$oaReasonRejection = other.getOaReasonRejection();
        if (this$oaReasonRejection == null ? other$oaReasonRejection != null : !this$oaReasonRejection.equals(other$oaReasonRejection))
            return false;
        final Object this$sourcingReasonRejection = this.getSourcingReasonRejection();
        final Object other$sourcingReasonRejection = other.getSourcingReasonRejection();
        if (this$sourcingReasonRejection == null ? other$sourcingReasonRejection != null : !this$sourcingReasonRejection.equals(other$sourcingReasonRejection))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
            return false;
        // createById and updateById take part in equality like any other field, so two copies of a
        // record that differ only in who created or updated them are not equal.
        final Object this$createById = this.getCreateById();
        final Object other$createById = other.getCreateById();
        if (this$createById == null ? other$createById != null : !this$createById.equals(other$createById))
            return false;
        final Object this$updateById = this.getUpdateById();
        final Object other$updateById = other.getUpdateById();
        if (this$updateById == null ? other$updateById != null : !this$updateById.equals(other$updateById))
            return false;
        final Object this$protocolType = this.getProtocolType();
        final Object other$protocolType = other.getProtocolType();
        if (this$protocolType == null ? other$protocolType != null : !this$protocolType.equals(other$protocolType))
            return false;
        // The ten fbk slots are compared one per line with the same null rule, so a null slot and
        // an empty string slot differ.
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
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
        final Object this$supplierAgreementTemplateId = this.getSupplierAgreementTemplateId();
        final Object other$supplierAgreementTemplateId = other.getSupplierAgreementTemplateId();
        if (this$supplierAgreementTemplateId == null ? other$supplierAgreementTemplateId != null : !this$supplierAgreementTemplateId.equals(other$supplierAgreementTemplateId))
            return false;
        final Object this$supplierSrmCode = this.getSupplierSrmCode();
        final Object other$supplierSrmCode = other.getSupplierSrmCode();
        if (this$supplierSrmCode == null ? other$supplierSrmCode != null : !this$supplierSrmCode.equals(other$supplierSrmCode))
            return false;
        final Object this$receivingInformationOtherCompany = this.getReceivingInformationOtherCompany();
        final Object other$receivingInformationOtherCompany = other.getReceivingInformationOtherCompany();
        if (this$receivingInformationOtherCompany == null ? other$receivingInformationOtherCompany != null : !this$receivingInformationOtherCompany.equals(other$receivingInformationOtherCompany))
            return false;
        final Object this$expressDeliveryInformation = this.getExpressDeliveryInformation();
        final Object other$expressDeliveryInformation = other.getExpressDeliveryInformation();
        if (this$expressDeliveryInformation == null ? other$expressDeliveryInformation != null : !this$expressDeliveryInformation.equals(other$expressDeliveryInformation))
            return false;
        final Object this$templateEdit = this.getTemplateEdit();
        final Object other$templateEdit = other.getTemplateEdit();
        if (this$templateEdit == null ? other$templateEdit != null : !this$templateEdit.equals(other$templateEdit))
            return false;
        // Reached only when all 39 fields matched.
        return true;
    }

    /**
     * Hook for the symmetry check in equals, kept protected so subclasses can narrow it. Because
     * it returns true for any SupplierAgreementExtDTO, including subclasses, a subclass that does
     * not override it is compared on these 39 fields alone.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierAgreementExtDTO;
    }

    /**
     * Folds the same 39 fields in the same order as equals, so objects that are equal always give
     * the same hash. Each step multiplies the running value by 59 and adds the field's hash, or 43
     * for null, and int overflow wraps silently. Because the setters can change any field at any
     * time, an instance used as a hash key must not be changed while it is stored, or lookups will
     * miss it.
     */
    public int hashCode() {
        // An odd prime multiplier makes field position matter, so swapping the values of two
        // fields usually changes the result.
        final int PRIME = 59;
        int result = 1;
        final Object $dataVersion = this.getDataVersion();
        // Example: with dataVersion null this gives 1 * 59 + 43 = 102, and if relationId is also
        // null the next step gives 102 * 59 + 43 = 6061. With dataVersion 3, the first step is
        // instead 1 * 59 + 3 = 62, since Integer.hashCode returns the value itself.
        result = result * PRIME + ($dataVersion == null ? 43 : $dataVersion.hashCode());
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $protocolNumber = this.getProtocolNumber();
        result = result * PRIME + ($protocolNumber == null ? 43 : $protocolNumber.hashCode());
        final Object $protocolName = this.getProtocolName();
        result = result * PRIME + ($protocolName == null ? 43 : $protocolName.hashCode());
        final Object $protocolClassification = this.getProtocolClassification();
        result = result * PRIME + ($protocolClassification == null ? 43 : $protocolClassification.hashCode());
        final Object $protocolStatus = this.getProtocolStatus();
        result = result * PRIME + ($protocolStatus == null ? 43 : $protocolStatus.hashCode());
        final Object $supplierSapCode = this.getSupplierSapCode();
        result = result * PRIME + ($supplierSapCode == null ? 43 : $supplierSapCode.hashCode());
        final Object $supplierElsAccount = this.getSupplierElsAccount();
        result = result * PRIME + ($supplierElsAccount == null ? 43 : $supplierElsAccount.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $supplierType = this.getSupplierType();
        result = result * PRIME + ($supplierType == null ? 43 : $supplierType.hashCode());
        final Object $effectiveDateAgreement = this.getEffectiveDateAgreement();
        // Date.hashCode derives from getTime(), which matches the instant comparison in equals.
        result = result * PRIME + ($effectiveDateAgreement == null ? 43 : $effectiveDateAgreement.hashCode());
        final Object $agreementExpirationDate = this.getAgreementExpirationDate();
        result = result * PRIME + ($agreementExpirationDate == null ? 43 : $agreementExpirationDate.hashCode());
        final Object $supplierResponseDate = this.getSupplierResponseDate();
        result = result * PRIME + ($supplierResponseDate == null ? 43 : $supplierResponseDate.hashCode());
        final Object $importantNotice = this.getImportantNotice();
        result = result * PRIME + ($importantNotice == null ? 43 : $importantNotice.hashCode());
        final Object $oaReasonRejection = this.getOaReasonRejection();
        result = result * PRIME + ($oaReasonRejection == null ? 43 : $oaReasonRejection.hashCode());
        final Object $sourcingReasonRejection = this.getSourcingReasonRejection();
        result = result * PRIME + ($sourcingReasonRejection == null ? 43 : $sourcingReasonRejection.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $createById = this.getCreateById();
        result = result * PRIME + ($createById == null ? 43 : $createById.hashCode());
        final Object $updateById = this.getUpdateById();
        result = result * PRIME + ($updateById == null ? 43 : $updateById.hashCode());
        final Object $protocolType = this.getProtocolType();
        result = result * PRIME + ($protocolType == null ? 43 : $protocolType.hashCode());
        final Object $fbk1 = this.getFbk1();
        // The fbk slots are folded one by one in the same order equals checks them.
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
        final Object $supplierAgreementTemplateId = this.getSupplierAgreementTemplateId();
        result = result * PRIME + ($supplierAgreementTemplateId == null ? 43 : $supplierAgreementTemplateId.hashCode());
        final Object $supplierSrmCode = this.getSupplierSrmCode();
        result = result * PRIME + ($supplierSrmCode == null ? 43 : $supplierSrmCode.hashCode());
        final Object $receivingInformationOtherCompany = this.getReceivingInformationOtherCompany();
        result = result * PRIME + ($receivingInformationOtherCompany == null ? 43 : $receivingInformationOtherCompany.hashCode());
        final Object $expressDeliveryInformation = this.getExpressDeliveryInformation();
        result = result * PRIME + ($expressDeliveryInformation == null ? 43 : $expressDeliveryInformation.hashCode());
        final Object $templateEdit = this.getTemplateEdit();
        result = result * PRIME + ($templateEdit == null ? 43 : $templateEdit.hashCode());
        // The result may be negative after wraparound, which is still a valid hash code.
        return result;
    }
}
