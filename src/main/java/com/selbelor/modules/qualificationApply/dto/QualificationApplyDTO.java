/*
 * Carries the fields of a qualification application: supplier code and name, bill and approval
 * status, change reason, template number, name, version and account, and a flow id. Chained
 * setters fill it. Value equality and hashing are written out by hand over the ten fields declared
 * here, read through their getters. toString, equals and hashCode each list the fields explicitly,
 * so adding or removing a field means updating all three together.
 */
package com.selbelor.modules.qualificationApply.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

/**
 * @Description: 资质申请
 */
public class QualificationApplyDTO extends BaseDTO {
    /**
     * Fixes the serialization version so the JVM does not derive one from the class layout,
     * provided the hierarchy is serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each FieldDescribe name attaches a Chinese display label to its field. All fields start as
     * null until a setter is called.
     */
    @FieldDescribe(name = "供应商编码")
    private String supplierAccount;

    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    @FieldDescribe(name = "单据状态")
    private String billStatus;

    @FieldDescribe(name = "审批状态")
    private String auditStatus;

    @FieldDescribe(name = "变更原因")
    private String changeReason;

    @FieldDescribe(name = "模板编码")
    private String templateNumber;

    @FieldDescribe(name = "流程id")
    private String flowId;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    /**
     * The only non-string field; as an Integer it can be null, which differs from 0 in equals and
     * hashCode.
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**
     * Getters return the raw fields, but toString, equals and hashCode read through them, so a
     * subclass overriding a getter changes all three.
     */
    public String getSupplierAccount() {
        return supplierAccount;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    /**
     * Every setter returns this, allowing chains such as new
     * QualificationApplyDTO().setSupplierName("x").setBillStatus("y").
     */
    public QualificationApplyDTO setSupplierAccount(final String supplierAccount) {
        this.supplierAccount = supplierAccount;
        return this;
    }

    public QualificationApplyDTO setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public QualificationApplyDTO setBillStatus(final String billStatus) {
        this.billStatus = billStatus;
        return this;
    }

    public QualificationApplyDTO setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public QualificationApplyDTO setChangeReason(final String changeReason) {
        this.changeReason = changeReason;
        return this;
    }

    public QualificationApplyDTO setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public QualificationApplyDTO setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    public QualificationApplyDTO setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    public QualificationApplyDTO setTemplateVersion(final Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public QualificationApplyDTO setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    @Override
    public String toString() {
        // Lists only the ten fields declared here, printing null fields as the text null; nothing
        // from BaseDTO appears.
        return "QualificationApplyDTO(supplierAccount=" + getSupplierAccount() + ", supplierName=" + getSupplierName() + ", billStatus=" + getBillStatus() + ", auditStatus=" + getAuditStatus() + ", changeReason=" + getChangeReason() + ", templateNumber=" + getTemplateNumber() + ", flowId=" + getFlowId() + ", templateName=" + getTemplateName() + ", templateVersion=" + getTemplateVersion() + ", templateAccount=" + getTemplateAccount() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        // The identity shortcut skips all field comparisons when an object is compared with
        // itself.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof QualificationApplyDTO)) {
            return false;
        }
        final QualificationApplyDTO other = (QualificationApplyDTO) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual to accept only its own type rejects a plain QualificationApplyDTO from both
        // sides.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        // Two nulls count as equal, null and non-null do not, and otherwise the field's own equals
        // decides; Integer compares by value, so two separate Integer objects holding 1 match.
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion)) {
            return false;
        }
        final Object this$supplierAccount = this.getSupplierAccount();
        final Object other$supplierAccount = other.getSupplierAccount();
        if (this$supplierAccount == null ? other$supplierAccount != null : !this$supplierAccount.equals(other$supplierAccount)) {
            return false;
        }
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) {
            return false;
        }
        final Object this$billStatus = this.getBillStatus();
        final Object other$billStatus = other.getBillStatus();
        if (this$billStatus == null ? other$billStatus != null : !this$billStatus.equals(other$billStatus)) {
            return false;
        }
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus)) {
            return false;
        }
        final Object this$changeReason = this.getChangeReason();
        final Object other$changeReason = other.getChangeReason();
        if (this$changeReason == null ? other$changeReason != null : !this$changeReason.equals(other$changeReason)) {
            return false;
        }
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber)) {
            return false;
        }
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) {
            return false;
        }
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName)) {
            return false;
        }
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount)) {
            return false;
        }
        // Reached only when all ten declared fields match; inherited BaseDTO state is never
        // compared, because super.equals is not called.
        return true;
    }

    /**
     * Subclasses that add their own fields can override this so that instances of this class are
     * not considered equal to them.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof QualificationApplyDTO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 standing in for null. With every
        // field null: 1*59+43 = 102, then 102*59+43 = 6061, and so on for the ten fields.
        final int PRIME = 59;
        int result = 1;
        final Object $templateVersion = this.getTemplateVersion();
        // Fields are folded in the same order equals checks them, and every field compared in
        // equals is hashed, so equal objects always get equal hashes.
        result = result * 59 + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $supplierAccount = this.getSupplierAccount();
        result = result * 59 + ($supplierAccount == null ? 43 : $supplierAccount.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * 59 + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $billStatus = this.getBillStatus();
        result = result * 59 + ($billStatus == null ? 43 : $billStatus.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * 59 + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $changeReason = this.getChangeReason();
        result = result * 59 + ($changeReason == null ? 43 : $changeReason.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * 59 + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * 59 + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * 59 + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * 59 + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        // The int arithmetic wraps silently on overflow, so large or negative results are normal.
        return result;
    }
}
