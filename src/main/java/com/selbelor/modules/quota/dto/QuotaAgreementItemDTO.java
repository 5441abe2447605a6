/*
 * Carries one quota agreement line as a mutable bean of twenty-five private fields: eleven plain
 * text fields, two Date bounds, two BigDecimal amounts and ten fbk text slots. Setters store the
 * argument and return the same instance so calls can be chained, and getters hand back the stored
 * reference unchanged. The equals, hashCode and toString methods all read the same twenty-five
 * fields through the getters, so two instances of this class compare equal when every pair of
 * field values is equal or both null. Each field also carries a FieldDescribe label for whatever
 * code reads that annotation.
 */
package com.selbelor.modules.quota.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseDTO, but the equals, hashCode and toString below read only the fields declared here
 * and never call the superclass versions. Two lines that differ only in inherited state therefore
 * still compare equal and print alike.
 */
public class QuotaAgreementItemDTO extends BaseDTO {

    /**
     * Pinned at 1 so that Java serialization, if BaseDTO makes the class Serializable, does not
     * derive a new stream version when fields are added or removed. Removing a field is then
     * tolerated on read, and the value from the old stream is skipped.
     */
    private static final long serialVersionUID = 1L;
    /**关联id*/
    @FieldDescribe(name = "关联id")
    private String relationId;
    /**头表id*/
    @FieldDescribe(name = "头表id")
    private String headId;
    /**行号*/
    @FieldDescribe(name = "行号")
    private String itemNumber;
    /**供应商sap编码*/
    @FieldDescribe(name = "供应商sap编码")
    private String supplierCodeSap;
    /**供应商编码*/
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;
    /**供应商名称*/
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /**行状态*/
    @FieldDescribe(name = "行状态")
    private String itemStatus;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;
    /**流程id*/
    @FieldDescribe(name = "流程id")
    private String flowId;
    /**有效日期从*/
    @FieldDescribe(name = "有效日期从")
    private Date effectiveDate;
    /**有效日期到*/
    @FieldDescribe(name = "有效日期到")
    private Date expiryDate;
    /**拆分数量%*/
    @FieldDescribe(name = "拆分数量%")
    private BigDecimal quota;
    /**最小拆分数量*/
    @FieldDescribe(name = "最小拆分数量")
    private BigDecimal minQuote;
    /**采购类型*/
    @FieldDescribe(name = "采购类型")
    private String purchaseType;
    /**原因*/
    @FieldDescribe(name = "原因")
    private String reason;
    /**fbk1*/
    @FieldDescribe(name = "fbk1")
    private String fbk1;
    /**fbk2*/
    @FieldDescribe(name = "fbk2")
    private String fbk2;
    /**fbk3*/
    @FieldDescribe(name = "fbk3")
    private String fbk3;
    /**fbk4*/
    @FieldDescribe(name = "fbk4")
    private String fbk4;
    /**fbk5*/
    @FieldDescribe(name = "fbk5")
    private String fbk5;
    /**fbk6*/
    @FieldDescribe(name = "fbk6")
    private String fbk6;
    /**fbk7*/
    @FieldDescribe(name = "fbk7")
    private String fbk7;
    /**fbk8*/
    @FieldDescribe(name = "fbk8")
    private String fbk8;
    /**fbk9*/
    @FieldDescribe(name = "fbk9")
    private String fbk9;
    /**fbk10*/
    @FieldDescribe(name = "fbk10")
    private String fbk10;

    /**
     * Every getter returns the field as stored, null included; none substitutes a default, so
     * callers must handle null for any field never set.
     */
    public String getRelationId() {
        return this.relationId;
    }

    public String getHeadId() {
        return this.headId;
    }

    public String getItemNumber() {
        return this.itemNumber;
    }

    public String getSupplierCodeSap() {
        return this.supplierCodeSap;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getItemStatus() {
        return this.itemStatus;
    }

    /**
     * Returns whatever text was set; the codes 0 to 3 in the field comment are not checked
     * anywhere in this class.
     */
    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getFlowId() {
        return this.flowId;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it changes this
     * line too, including its hashCode.
     */
    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    public Date getExpiryDate() {
        return this.expiryDate;
    }

    /**
     * The BigDecimal keeps the scale it was set with, so 30 and 30.00 read back differently; use
     * compareTo when only the numeric value matters.
     */
    public BigDecimal getQuota() {
        return this.quota;
    }

    public BigDecimal getMinQuote() {
        return this.minQuote;
    }

    public String getPurchaseType() {
        return this.purchaseType;
    }

    public String getReason() {
        return this.reason;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    /**
     * The last of the ten fbk getters; each reads this class's own private field, the same one its
     * setter writes.
     */
    public String getFbk10() {
        return this.fbk10;
    }

    /**
     * Setters return this, so a line can be built in one expression, for example new
     * QuotaAgreementItemDTO().setHeadId(h).setItemNumber("10"), where each call modifies and
     * returns the same instance.
     */
    public QuotaAgreementItemDTO setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    public QuotaAgreementItemDTO setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public QuotaAgreementItemDTO setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public QuotaAgreementItemDTO setSupplierCodeSap(final String supplierCodeSap) {
        this.supplierCodeSap = supplierCodeSap;
        return this;
    }

    public QuotaAgreementItemDTO setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public QuotaAgreementItemDTO setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public QuotaAgreementItemDTO setItemStatus(final String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    /**
     * Any string is accepted, including null or a value outside the four codes in the field
     * comment; no transition between statuses is enforced here.
     */
    public QuotaAgreementItemDTO setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public QuotaAgreementItemDTO setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Stores the caller's Date by reference and does not compare it with expiryDate, so an
     * effective date after the expiry date, or either date null, is kept as given. A Date changed
     * after being stored also changes this object's hash, so it must not be changed while the line
     * is a key in a hash-based collection.
     */
    public QuotaAgreementItemDTO setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    public QuotaAgreementItemDTO setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    /**
     * No range check is made: a value of 30, 0.3 or a negative number is stored as passed, and the
     * meaning of the percentage is left to the code that reads it.
     */
    public QuotaAgreementItemDTO setQuota(final BigDecimal quota) {
        this.quota = quota;
        return this;
    }

    /**
     * Stored as given, without any check against quota or a zero or negative value.
     */
    public QuotaAgreementItemDTO setMinQuote(final BigDecimal minQuote) {
        this.minQuote = minQuote;
        return this;
    }

    public QuotaAgreementItemDTO setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    public QuotaAgreementItemDTO setReason(final String reason) {
        this.reason = reason;
        return this;
    }

    @Override
    public QuotaAgreementItemDTO setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public QuotaAgreementItemDTO setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public QuotaAgreementItemDTO setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public QuotaAgreementItemDTO setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public QuotaAgreementItemDTO setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public QuotaAgreementItemDTO setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public QuotaAgreementItemDTO setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public QuotaAgreementItemDTO setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public QuotaAgreementItemDTO setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Same pattern as the other nine fbk setters: it writes this class's own field and returns
     * this for chaining.
     */
    @Override
    public QuotaAgreementItemDTO setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public String toString() {
        // Lists all twenty-five fields in declaration order through the getters. A null field
        // prints as null, and a Date prints through Date.toString in the JVM's default time zone,
        // so the same line can print differently on hosts with different zones.
        return "QuotaAgreementItemDTO(relationId=" + this.getRelationId() + ", headId=" + this.getHeadId() + ", itemNumber=" + this.getItemNumber() + ", supplierCodeSap=" + this.getSupplierCodeSap() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", itemStatus=" + this.getItemStatus() + ", auditStatus=" + this.getAuditStatus() + ", flowId=" + this.getFlowId() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", quota=" + this.getQuota() + ", minQuote=" + this.getMinQuote() + ", purchaseType=" + this.getPurchaseType() + ", reason=" + this.getReason() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Compares the twenty-five fields in declaration order and returns false at the first
     * mismatch, so the cheap text identifiers are checked before the dates, amounts and fbk slots.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object is always equal to itself, so no field needs to be read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof QuotaAgreementItemDTO)) return false;
        final QuotaAgreementItemDTO other = (QuotaAgreementItemDTO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type returns false here, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual((Object) this)) return false;
        // Each pair check is null-safe: two nulls match, one null against a value does not match,
        // and otherwise the value's own equals decides.
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber))
            return false;
        final Object this$supplierCodeSap = this.getSupplierCodeSap();
        final Object other$supplierCodeSap = other.getSupplierCodeSap();
        if (this$supplierCodeSap == null ? other$supplierCodeSap != null : !this$supplierCodeSap.equals(other$supplierCodeSap))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$itemStatus = this.getItemStatus();
        final Object other$itemStatus = other.getItemStatus();
        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        // Date.equals compares the millisecond instant, so two dates on the same day but at
        // different times of day are unequal.
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate))
            return false;
        // BigDecimal.equals also compares scale, so a quota of 30 does not equal one of 30.00 even
        // though the two numbers are equal in value.
        final Object this$quota = this.getQuota();
        final Object other$quota = other.getQuota();
        if (this$quota == null ? other$quota != null : !this$quota.equals(other$quota)) return false;
        final Object this$minQuote = this.getMinQuote();
        final Object other$minQuote = other.getMinQuote();
        if (this$minQuote == null ? other$minQuote != null : !this$minQuote.equals(other$minQuote)) return false;
        final Object this$purchaseType = this.getPurchaseType();
        final Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType))
            return false;
        final Object this$reason = this.getReason();
        final Object other$reason = other.getReason();
        if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) return false;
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
        // Reached only when all twenty-five pairs have matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. Overriding it in a subclass is the supported
     * way to stop that subclass from comparing equal to plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof QuotaAgreementItemDTO;
    }

    /**
     * Combines the same twenty-five fields that equals compares, in the same order, so equal
     * objects always produce equal hashes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash. Int arithmetic
        // wraps on overflow, which only mixes the bits and never throws.
        final int PRIME = 59;
        // With every field null, each step adds 43: after the first field the result is 1 * 59 +
        // 43 = 102, after the second 102 * 59 + 43 = 6061, and so on through all twenty-five.
        int result = 1;
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $headId = this.getHeadId();
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $itemNumber = this.getItemNumber();
        result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        final Object $supplierCodeSap = this.getSupplierCodeSap();
        result = result * PRIME + ($supplierCodeSap == null ? 43 : $supplierCodeSap.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $itemStatus = this.getItemStatus();
        result = result * PRIME + ($itemStatus == null ? 43 : $itemStatus.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $effectiveDate = this.getEffectiveDate();
        // Date.hashCode is derived from the millisecond value, so changing a stored Date after
        // insertion into a HashSet makes the line unfindable under its new hash.
        result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        final Object $expiryDate = this.getExpiryDate();
        result = result * PRIME + ($expiryDate == null ? 43 : $expiryDate.hashCode());
        final Object $quota = this.getQuota();
        // BigDecimal.hashCode also depends on scale, which keeps the hash consistent with the
        // scale-sensitive equals above; 30 and 30.00 hash differently.
        result = result * PRIME + ($quota == null ? 43 : $quota.hashCode());
        final Object $minQuote = this.getMinQuote();
        result = result * PRIME + ($minQuote == null ? 43 : $minQuote.hashCode());
        final Object $purchaseType = this.getPurchaseType();
        result = result * PRIME + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        final Object $reason = this.getReason();
        result = result * PRIME + ($reason == null ? 43 : $reason.hashCode());
        final Object $fbk1 = this.getFbk1();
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
        // The value depends only on field contents, not on identity, so two separately built lines
        // with the same data hash alike.
        return result;
    }
}
