/*
 * Holds one row of the purchase_performance_norm_item table as a MyBatis-Plus entity, with
 * inherited columns coming from BaseEntity. Each field is bound to its column by @TableField, and
 * @Dict on normType and scoringMethod names the dictionary code used to resolve those stored
 * codes. Setters store the value they are given unchanged and return this, so rows can be built in
 * one chained expression. toString, equals and hashCode all read through the getters over the same
 * 21 declared fields in the same order, so a field added here must be added to all three to keep
 * them consistent.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 采购绩效指标评分项
 */
@TableName("purchase_performance_norm_item")
@ApiModel(value = "purchase_performance_norm_item对象", description = "采购绩效指标评分项")
@ReadConfig(value = ReadConfigType.ITEM)
public class PurchasePerformanceNormItem extends BaseEntity {
    /**
     * Fixed at 1 so the serialized form stays readable across recompiles; changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position = 2)
    private java.lang.String headId;

    /**指标编码*/
    @TableField(value = "norm_number")
    @ApiModelProperty(value = "指标编码",position = 6)
    private java.lang.String normNumber;

    /**指标名称*/
    @TableField(value = "norm_name")
    @ApiModelProperty(value = "指标名称",position = 8)
    private java.lang.String normName;

    /**行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 6)
    private java.lang.String itemNumber;

    /**指标类型*/
    @TableField(value = "norm_type")
    @ApiModelProperty(value = "指标类型",position = 9)
    @Dict(dicCode = "normAssessmentCategory")
    private java.lang.String normType;

    /**评分方式 字典：srmNormScoringMethod*/
    @TableField(value = "scoring_method")
    @ApiModelProperty(value = "评分方式：0:系统计算、1:手工评分",position = 11)
    @Dict(dicCode = "srmNormScoringMethod")
    private java.lang.String scoringMethod;

    /**指标类型权重*/
    @TableField(value = "norm_detail")
    @ApiModelProperty(value = "指标类型权重",position = 10)
    private BigDecimal normDetail;

    /**指标类型满分*/
    @TableField(value = "full_score")
    @ApiModelProperty(value = "指标类型满分",position = 12)
    private BigDecimal fullScore;

    /**评分项*/
    @TableField(value = "score_item")
    @ApiModelProperty(value = "评分项",position = 13)
    private java.lang.String scoreItem;

    /**评分项权重*/
    @TableField(value = "score_weight")
    @ApiModelProperty(value = "评分项权重",position = 13)
    private BigDecimal scoreWeight;

    /**评分项满分*/
    @TableField(value = "full_score_item")
    @ApiModelProperty(value = "评分项满分",position = 12)
    private BigDecimal fullScoreItem;



    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 16)
    private java.lang.String fbk1;

    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 17)
    private java.lang.String fbk2;

    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 18)
    private java.lang.String fbk3;

    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 19)
    private java.lang.String fbk4;

    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 20)
    private java.lang.String fbk5;

    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 21)
    private java.lang.String fbk6;

    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 22)
    private java.lang.String fbk7;

    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 23)
    private java.lang.String fbk8;

    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 24)
    private java.lang.String fbk9;

    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 25)
    private java.lang.String fbk10;

    /**
     * Returns the stored reference as is, with no defaulting, so a row not yet linked to a header
     * yields null here and in toString prints as "null".
     */
    public java.lang.String getHeadId() {
        return headId;
    }

    /**
     * Plain accessor; equals, hashCode and toString call this getter rather than reading the
     * field, so an override in a subclass would change how those three methods see the value.
     */
    public java.lang.String getNormNumber() {
        return normNumber;
    }

    public java.lang.String getNormName() {
        return normName;
    }

    public java.lang.String getItemNumber() {
        return itemNumber;
    }

    public java.lang.String getNormType() {
        return normType;
    }

    /**
     * Returns the raw code as stored; per the field's API description 0 means system calculation
     * and 1 means manual scoring, but nothing here checks that the value is one of those two.
     */
    public java.lang.String getScoringMethod() {
        return scoringMethod;
    }

    /**
     * BigDecimal is immutable, so callers cannot change the stored weight through the returned
     * reference; they must call setNormDetail to replace it.
     */
    public BigDecimal getNormDetail() {
        return normDetail;
    }

    public BigDecimal getFullScore() {
        return fullScore;
    }

    public java.lang.String getScoreItem() {
        return scoreItem;
    }

    /**
     * Returned as stored with no rounding or scale applied; a weight set as new BigDecimal("0.30")
     * comes back with scale 2 and prints as 0.30.
     */
    public BigDecimal getScoreWeight() {
        return scoreWeight;
    }

    public BigDecimal getFullScoreItem() {
        return fullScoreItem;
    }

    /**
     * The fbk1 to fbk10 accessors are plain string pass-throughs with no format imposed; each maps
     * to its own column of the same name.
     */
    public java.lang.String getFbk1() {
        return fbk1;
    }

    public java.lang.String getFbk2() {
        return fbk2;
    }

    public java.lang.String getFbk3() {
        return fbk3;
    }

    public java.lang.String getFbk4() {
        return fbk4;
    }

    public java.lang.String getFbk5() {
        return fbk5;
    }

    public java.lang.String getFbk6() {
        return fbk6;
    }

    public java.lang.String getFbk7() {
        return fbk7;
    }

    public java.lang.String getFbk8() {
        return fbk8;
    }

    public java.lang.String getFbk9() {
        return fbk9;
    }

    public java.lang.String getFbk10() {
        return fbk10;
    }

    /**
     * Accepts null and performs no validation; returning this allows chains such as new
     * PurchasePerformanceNormItem().setHeadId(h).setItemNumber("1").
     */
    public PurchasePerformanceNormItem setHeadId(final java.lang.String headId) {
        this.headId = headId;
        return this;
    }

    public PurchasePerformanceNormItem setNormNumber(final java.lang.String normNumber) {
        this.normNumber = normNumber;
        return this;
    }

    public PurchasePerformanceNormItem setNormName(final java.lang.String normName) {
        this.normName = normName;
        return this;
    }

    public PurchasePerformanceNormItem setItemNumber(final java.lang.String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchasePerformanceNormItem setNormType(final java.lang.String normType) {
        this.normType = normType;
        return this;
    }

    /**
     * Stores any string; a value outside the codes described for this field is kept and persisted
     * as given.
     */
    public PurchasePerformanceNormItem setScoringMethod(final java.lang.String scoringMethod) {
        this.scoringMethod = scoringMethod;
        return this;
    }

    /**
     * Keeps the caller's BigDecimal with its scale, so 0.3 and 0.30 are stored as different values
     * and later compare unequal in equals.
     */
    public PurchasePerformanceNormItem setNormDetail(final BigDecimal normDetail) {
        this.normDetail = normDetail;
        return this;
    }

    public PurchasePerformanceNormItem setFullScore(final BigDecimal fullScore) {
        this.fullScore = fullScore;
        return this;
    }

    public PurchasePerformanceNormItem setScoreItem(final java.lang.String scoreItem) {
        this.scoreItem = scoreItem;
        return this;
    }

    /**
     * Stores the weight unchanged; no check ties it to normDetail or to fullScoreItem.
     */
    public PurchasePerformanceNormItem setScoreWeight(final BigDecimal scoreWeight) {
        this.scoreWeight = scoreWeight;
        return this;
    }

    public PurchasePerformanceNormItem setFullScoreItem(final BigDecimal fullScoreItem) {
        this.fullScoreItem = fullScoreItem;
        return this;
    }

    /**
     * Each of the ten fbk setters follows the same pattern: assign, then return this for chaining.
     */
    public PurchasePerformanceNormItem setFbk1(final java.lang.String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchasePerformanceNormItem setFbk2(final java.lang.String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchasePerformanceNormItem setFbk3(final java.lang.String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchasePerformanceNormItem setFbk4(final java.lang.String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchasePerformanceNormItem setFbk5(final java.lang.String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchasePerformanceNormItem setFbk6(final java.lang.String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchasePerformanceNormItem setFbk7(final java.lang.String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchasePerformanceNormItem setFbk8(final java.lang.String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchasePerformanceNormItem setFbk9(final java.lang.String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchasePerformanceNormItem setFbk10(final java.lang.String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Builds the text through the getters in declaration order, so null fields appear as "null"
     * and BigDecimal values use BigDecimal.toString, which can give exponent form, for example
     * 1E+3 for a value built from "1E+3".
     */
    public String toString() {
        return "PurchasePerformanceNormItem(headId=" + this.getHeadId() + ", normNumber=" + this.getNormNumber() + ", normName=" + this.getNormName() + ", itemNumber=" + this.getItemNumber() + ", normType=" + this.getNormType() + ", scoringMethod=" + this.getScoringMethod() + ", normDetail=" + this.getNormDetail() + ", fullScore=" + this.getFullScore() + ", scoreItem=" + this.getScoreItem() + ", scoreWeight=" + this.getScoreWeight() + ", fullScoreItem=" + this.getFullScoreItem() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Compares only the 21 fields declared here; it does not call super.equals, so two rows that
     * differ only in state inherited from BaseEntity are treated as equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without reaching any
        // getter.
        if (!(o instanceof PurchasePerformanceNormItem)) return false;
        final PurchasePerformanceNormItem other = (PurchasePerformanceNormItem) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual to refuse plain instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        // Treats two nulls as equal and a null against a non-null value as unequal, with no
        // NullPointerException; every later field check repeats this pattern.
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$normNumber = this.getNormNumber();
        final Object other$normNumber = other.getNormNumber();
        if (this$normNumber == null ? other$normNumber != null : !this$normNumber.equals(other$normNumber))
            return false;
        final Object this$normName = this.getNormName();
        final Object other$normName = other.getNormName();
        if (this$normName == null ? other$normName != null : !this$normName.equals(other$normName)) return false;
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber))
            return false;
        final Object this$normType = this.getNormType();
        final Object other$normType = other.getNormType();
        if (this$normType == null ? other$normType != null : !this$normType.equals(other$normType)) return false;
        final Object this$scoringMethod = this.getScoringMethod();
        final Object other$scoringMethod = other.getScoringMethod();
        if (this$scoringMethod == null ? other$scoringMethod != null : !this$scoringMethod.equals(other$scoringMethod))
            return false;
        final Object this$normDetail = this.getNormDetail();
        final Object other$normDetail = other.getNormDetail();
        // BigDecimal.equals compares scale as well as value, so a normDetail of 1.0 against 1.00
        // makes the two rows unequal; the same holds for fullScore, scoreWeight and fullScoreItem.
        if (this$normDetail == null ? other$normDetail != null : !this$normDetail.equals(other$normDetail))
            return false;
        final Object this$fullScore = this.getFullScore();
        final Object other$fullScore = other.getFullScore();
        if (this$fullScore == null ? other$fullScore != null : !this$fullScore.equals(other$fullScore)) return false;
        final Object this$scoreItem = this.getScoreItem();
        final Object other$scoreItem = other.getScoreItem();
        if (this$scoreItem == null ? other$scoreItem != null : !this$scoreItem.equals(other$scoreItem)) return false;
        final Object this$scoreWeight = this.getScoreWeight();
        final Object other$scoreWeight = other.getScoreWeight();
        if (this$scoreWeight == null ? other$scoreWeight != null : !this$scoreWeight.equals(other$scoreWeight))
            return false;
        final Object this$fullScoreItem = this.getFullScoreItem();
        final Object other$fullScoreItem = other.getFullScoreItem();
        if (this$fullScoreItem == null ? other$fullScoreItem != null : !this$fullScoreItem.equals(other$fullScoreItem))
            return false;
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
        // Reached only when all 21 fields matched, each check returning false at the first
        // difference in declaration order.
        return true;
    }

    /**
     * Overridable by subclasses that add fields, so that equals between a subclass and this class
     * can be refused from either side.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchasePerformanceNormItem;
    }

    /**
     * Combines the same 21 fields that equals compares, so rows equal under equals always get the
     * same hash; inherited BaseEntity fields do not affect it.
     */
    public int hashCode() {
        final int PRIME = 59;
        // The seed 1, the multiplier 59 and the constant 43 for null fix the hash; with a null
        // headId the first step gives 1 * 59 + 43 = 102, and a null normNumber then gives 102 * 59
        // + 43 = 6061.
        int result = 1;
        final Object $headId = this.getHeadId();
        // int multiplication wraps silently on overflow, which is expected here since only
        // consistency with equals matters, not magnitude.
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $normNumber = this.getNormNumber();
        result = result * PRIME + ($normNumber == null ? 43 : $normNumber.hashCode());
        final Object $normName = this.getNormName();
        result = result * PRIME + ($normName == null ? 43 : $normName.hashCode());
        final Object $itemNumber = this.getItemNumber();
        result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        final Object $normType = this.getNormType();
        result = result * PRIME + ($normType == null ? 43 : $normType.hashCode());
        final Object $scoringMethod = this.getScoringMethod();
        result = result * PRIME + ($scoringMethod == null ? 43 : $scoringMethod.hashCode());
        final Object $normDetail = this.getNormDetail();
        // Uses BigDecimal.hashCode, which depends on scale, matching equals: 2.0 and 2.00 hash
        // differently, just as they compare unequal.
        result = result * PRIME + ($normDetail == null ? 43 : $normDetail.hashCode());
        final Object $fullScore = this.getFullScore();
        result = result * PRIME + ($fullScore == null ? 43 : $fullScore.hashCode());
        final Object $scoreItem = this.getScoreItem();
        result = result * PRIME + ($scoreItem == null ? 43 : $scoreItem.hashCode());
        final Object $scoreWeight = this.getScoreWeight();
        result = result * PRIME + ($scoreWeight == null ? 43 : $scoreWeight.hashCode());
        final Object $fullScoreItem = this.getFullScoreItem();
        result = result * PRIME + ($fullScoreItem == null ? 43 : $fullScoreItem.hashCode());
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
        // The result depends on mutable fields, so changing a row after it is placed in a HashSet
        // or used as a HashMap key leaves it stored under a stale hash and lookups miss it.
        return result;
    }
}
