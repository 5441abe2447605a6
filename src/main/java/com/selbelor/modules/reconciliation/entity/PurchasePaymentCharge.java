/*
 * A MyBatis-Plus entity mapped to table purchase_payment_charge that stores one deduction line of
 * a purchase payment. It holds link ids, the supplier ELS account, payment application and line
 * numbers, reconciliation and voucher numbers, a tax-inclusive amount, a deduction type, reason,
 * instructions and remark, an extension field and ten spare fbk columns. Callers fill it through
 * setters that return the same instance, so calls can be chained, and read it back through plain
 * getters. equals, hashCode and toString all walk the same fields in the same declaration order,
 * through the getters, and take in nothing inherited from BaseEntity.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 采购付款账扣明细表
 */
@TableName("purchase_payment_charge")
@ApiModel(value = "purchase_payment_charge对象", description = "采购付款账扣明细表")
public class PurchasePaymentCharge extends BaseEntity {
	
	/**
	 * Fixed stream identifier used by Java serialization whenever this type is serialized through
	 * its supertype; keeping it constant lets instances written before a field change still be
	 * read back.
	 */
	@SuppressWarnings("unused")
	private static final long serialVersionUID = 1L;

    /**relationId*/
    @ApiModelProperty(value = "relationId",position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;
	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号",position = 3)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;
	/**headId*/
	@ApiModelProperty(value = "headId",position = 4)
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;

	/**付款申请单号*/
	@ApiModelProperty(value = "付款申请单号",position = 5)
    @TableField(value = "payment_apply_number")
    @SrmLength(max = 100, scopeTitle = "付款申请编号", scopeI18key = "i18n_field_BVUVAy_a937902b")
	private String paymentApplyNumber;

    /**申请行号*/
    @ApiModelProperty(value = "申请行号",position = 6)
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "申请行号", scopeI18key = "i18n_title_lineNueber")
    private String itemNumber;

    /**对账单号*/
    @ApiModelProperty(value = "对账单号",position = 7)
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**扣款单号*/
    @ApiModelProperty(value = "扣款单号",position = 8)
    @TableField(value = "voucher_number")
    @SrmLength(max = 100, scopeTitle = "扣款单号", scopeI18key = "i18n_title_deductionNumber")
    private String voucherNumber;

    /**含税金额*/
    @ApiModelProperty(value = "含税金额",position = 9)
    @TableField(value = "total_amount")
    @SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_title_amountIncludTax")
    private BigDecimal totalAmount;

    /**扣款类型(扣款项:账扣、票扣,根据类型计算头票扣总金额和账扣总金额)*/
    @ApiModelProperty(value = "扣款类型(扣款项:账扣、票扣,根据类型计算头票扣总金额和账扣总金额)",position = 10)
    @TableField(value = "deduction_type")
    @Dict(dicCode = "srmDeductType")
    @SrmLength(max = 100, scopeTitle = "扣款类型", scopeI18key = "i18n_field_deductType")
    private String deductionType;

    /**扣款原因*/
    @ApiModelProperty(value = "扣款原因",position = 11)
    @TableField(value = "deductions_reason")
    @SrmLength(max = 1000, scopeTitle = "扣款原因", scopeI18key = "i18n_field_deductReason")
    private String deductionsReason;

    /**扣款说明*/
    @ApiModelProperty(value = "扣款说明",position = 12)
    @TableField(value = "deductions_instructions")
    @SrmLength(max = 100, scopeTitle = "扣款说明", scopeI18key = "i18n_field_deductInstruction")
    private String deductionsInstructions;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 13)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 14)
    @TableField(value = "extend_fields")
	private String extendFields;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 15)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 16)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 17)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 18)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 19)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 20)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 21)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 22)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 23)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 24)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

    public String getRelationId() {
        return this.relationId;
    }

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getHeadId() {
        return this.headId;
    }

    public String getPaymentApplyNumber() {
        return this.paymentApplyNumber;
    }

    /**
     * The line number is kept as a String, so equals compares it as text: "010" and "10" are
     * different values here.
     */
    public String getItemNumber() {
        return this.itemNumber;
    }

    public String getReconciliationNumber() {
        return this.reconciliationNumber;
    }

    public String getVoucherNumber() {
        return this.voucherNumber;
    }

    /**
     * Returns the BigDecimal reference as stored, or null when unset; the scale set by the caller
     * is kept, which matters for equals and hashCode below.
     */
    public BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

    public String getDeductionType() {
        return this.deductionType;
    }

    public String getDeductionsReason() {
        return this.deductionsReason;
    }

    public String getDeductionsInstructions() {
        return this.deductionsInstructions;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getExtendFields() {
        return this.extendFields;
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

    public String getFbk10() {
        return this.fbk10;
    }

    /**
     * Every setter assigns the argument as given, null included, and returns this, so a row can be
     * built in one chain such as new PurchasePaymentCharge().setHeadId(h).setItemNumber("10").
     */
    public PurchasePaymentCharge setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchasePaymentCharge setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchasePaymentCharge setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public PurchasePaymentCharge setPaymentApplyNumber(final String paymentApplyNumber) {
        this.paymentApplyNumber = paymentApplyNumber;
        return this;
    }

    public PurchasePaymentCharge setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchasePaymentCharge setReconciliationNumber(final String reconciliationNumber) {
        this.reconciliationNumber = reconciliationNumber;
        return this;
    }

    public PurchasePaymentCharge setVoucherNumber(final String voucherNumber) {
        this.voucherNumber = voucherNumber;
        return this;
    }

    /**
     * Keeps the caller's BigDecimal as is with no rounding or scale change, so setTotalAmount(new
     * BigDecimal("5")) and setTotalAmount(new BigDecimal("5.00")) leave two objects that equals
     * treats as different.
     */
    public PurchasePaymentCharge setTotalAmount(final BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    /**
     * Accepts any String code; nothing here checks it against the srmDeductType dictionary.
     */
    public PurchasePaymentCharge setDeductionType(final String deductionType) {
        this.deductionType = deductionType;
        return this;
    }

    public PurchasePaymentCharge setDeductionsReason(final String deductionsReason) {
        this.deductionsReason = deductionsReason;
        return this;
    }

    public PurchasePaymentCharge setDeductionsInstructions(final String deductionsInstructions) {
        this.deductionsInstructions = deductionsInstructions;
        return this;
    }

    public PurchasePaymentCharge setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Stores the extension text unchanged; nothing in this class parses or validates its format.
     */
    public PurchasePaymentCharge setExtendFields(final String extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    /**
     * The fbk setters follow the same fluent pattern and, like the others, accept null to clear a
     * column value.
     */
    public PurchasePaymentCharge setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchasePaymentCharge setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchasePaymentCharge setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchasePaymentCharge setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchasePaymentCharge setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchasePaymentCharge setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchasePaymentCharge setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchasePaymentCharge setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchasePaymentCharge setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchasePaymentCharge setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Builds the text from the getters in declaration order, so a subclass that overrides a getter
     * changes this output too; unset fields print as "null" and inherited BaseEntity fields are
     * left out.
     */
    public String toString() {
        return "PurchasePaymentCharge(relationId=" + this.getRelationId() + ", toElsAccount=" + this.getToElsAccount() + ", headId=" + this.getHeadId() + ", paymentApplyNumber=" + this.getPaymentApplyNumber() + ", itemNumber=" + this.getItemNumber() + ", reconciliationNumber=" + this.getReconciliationNumber() + ", voucherNumber=" + this.getVoucherNumber() + ", totalAmount=" + this.getTotalAmount() + ", deductionType=" + this.getDeductionType() + ", deductionsReason=" + this.getDeductionsReason() + ", deductionsInstructions=" + this.getDeductionsInstructions() + ", remark=" + this.getRemark() + ", extendFields=" + this.getExtendFields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Compares the 23 fields declared in this class one by one and stops at the first mismatch;
     * inherited BaseEntity fields are not compared, so two rows differing only in those fields
     * count as equal.
     */
    public boolean equals(final Object o) {
        // Same reference is equal at once, skipping all field checks.
        if (o == this) return true;
        // instanceof also returns false for null, so equals(null) is false without a separate
        // check.
        if (!(o instanceof PurchasePaymentCharge)) return false;
        final PurchasePaymentCharge other = (PurchasePaymentCharge) o;
        // Asking the other object whether it accepts this one keeps equality symmetric with
        // subclasses: if a subclass overrides canEqual to require its own type, base.equals(sub)
        // fails here just as sub.equals(base) fails.
        if (!other.canEqual((Object) this)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        // Null-safe comparison used for every field: two nulls match, one null against a value
        // does not, otherwise String.equals decides.
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$paymentApplyNumber = this.getPaymentApplyNumber();
        final Object other$paymentApplyNumber = other.getPaymentApplyNumber();
        if (this$paymentApplyNumber == null ? other$paymentApplyNumber != null : !this$paymentApplyNumber.equals(other$paymentApplyNumber)) return false;
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber)) return false;
        final Object this$reconciliationNumber = this.getReconciliationNumber();
        final Object other$reconciliationNumber = other.getReconciliationNumber();
        if (this$reconciliationNumber == null ? other$reconciliationNumber != null : !this$reconciliationNumber.equals(other$reconciliationNumber))
            return false;
        final Object this$voucherNumber = this.getVoucherNumber();
        final Object other$voucherNumber = other.getVoucherNumber();
        if (this$voucherNumber == null ? other$voucherNumber != null : !this$voucherNumber.equals(other$voucherNumber)) return false;
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        // BigDecimal.equals compares scale as well as value, so a totalAmount of 1.0 against 1.00
        // makes the whole objects unequal.
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount)) return false;
        final Object this$deductionType = this.getDeductionType();
        final Object other$deductionType = other.getDeductionType();
        // deductionType is compared as a raw code string, with no dictionary lookup.
        if (this$deductionType == null ? other$deductionType != null : !this$deductionType.equals(other$deductionType)) return false;
        final Object this$deductionsReason = this.getDeductionsReason();
        final Object other$deductionsReason = other.getDeductionsReason();
        if (this$deductionsReason == null ? other$deductionsReason != null : !this$deductionsReason.equals(other$deductionsReason))
            return false;
        final Object this$deductionsInstructions = this.getDeductionsInstructions();
        final Object other$deductionsInstructions = other.getDeductionsInstructions();
        if (this$deductionsInstructions == null ? other$deductionsInstructions != null : !this$deductionsInstructions.equals(other$deductionsInstructions))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$extendFields = this.getExtendFields();
        final Object other$extendFields = other.getExtendFields();
        // extendFields is compared as whole text, so the same content with different spacing or
        // ordering counts as unequal.
        if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields)) return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        // The ten fbk fields are compared in numeric order, each with the same null-safe rule.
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
        // Reached only when every field pair matched.
        return true;
    }

    /**
     * Overridable hook used by equals; a subclass that adds fields to equality is expected to
     * override it so mixed comparisons return false in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchasePaymentCharge;
    }

    /**
     * Combines the same fields as equals in the same order, so equal objects always produce equal
     * hashes; a change to one method's field list needs the same change in the other.
     */
    public int hashCode() {
        // Each step is result = result * 59 + fieldHash, starting from 1.
        final int PRIME = 59;
        int result = 1;
        final Object $relationId = this.getRelationId();
        // A null field adds 43 instead of a hash; with relationId and toElsAccount both null the
        // first two steps give 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061.
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $headId = this.getHeadId();
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $paymentApplyNumber = this.getPaymentApplyNumber();
        result = result * PRIME + ($paymentApplyNumber == null ? 43 : $paymentApplyNumber.hashCode());
        final Object $itemNumber = this.getItemNumber();
        result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        final Object $reconciliationNumber = this.getReconciliationNumber();
        result = result * PRIME + ($reconciliationNumber == null ? 43 : $reconciliationNumber.hashCode());
        final Object $voucherNumber = this.getVoucherNumber();
        result = result * PRIME + ($voucherNumber == null ? 43 : $voucherNumber.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        // BigDecimal.hashCode depends on scale too, which keeps it consistent with the
        // scale-sensitive equals above.
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $deductionType = this.getDeductionType();
        result = result * PRIME + ($deductionType == null ? 43 : $deductionType.hashCode());
        final Object $deductionsReason = this.getDeductionsReason();
        result = result * PRIME + ($deductionsReason == null ? 43 : $deductionsReason.hashCode());
        final Object $deductionsInstructions = this.getDeductionsInstructions();
        result = result * PRIME + ($deductionsInstructions == null ? 43 : $deductionsInstructions.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $extendFields = this.getExtendFields();
        result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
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
        // int multiplication wraps on overflow, so the result can be any int, negative included;
        // only equality of hashes is meaningful.
        return result;
    }
}
