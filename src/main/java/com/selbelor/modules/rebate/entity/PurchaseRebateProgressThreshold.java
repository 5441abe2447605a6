/*
 * Maps one row of the purchase_rebate_progress_threshold table, holding a supplier's progress
 * against a rebate threshold for one rule line and task period: this period's and last year's
 * completion amounts, the target, progress texts and completion rates. MyBatis-Plus maps the
 * annotated fields to columns, Swagger describes them, and the Excel annotation marks them for
 * export. Two getters build display percentages from the stored rates on each call instead of
 * reading stored text. All setters return the same instance so calls can be chained. Hand-written
 * equals, hashCode and toString cover every instance field declared in this class, including the
 * derived percentage strings, and none of them consult BaseEntity.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * TableName binds the entity to its table for MyBatis-Plus mappers, while ApiModel only affects
 * the generated API description and has no effect on persistence or validation.
 */
@TableName("purchase_rebate_progress_threshold")
@ApiModel(value = "purchase_rebate_progress_threshold对象", description = "返利任务完成进度行-返利门槛")
public class PurchaseRebateProgressThreshold extends BaseEntity {

    /**
     * A fixed serial version keeps Java serialization of this entity stable across recompiles, as
     * long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * head_id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "head_id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商ELS号
     */
    @Excel(name = "供应商ELS号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 行号
     */
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 规则编号
     */
    @Excel(name = "规则编号", width = 15)
    @TableField(value = "rule_number")
    @ApiModelProperty(value = "规则编号", position = 5)
    @SrmLength(max = 100)
    private String ruleNumber;

    /**
     * 业务ID
     */
    @TableField(value = "business_id")
    @ApiModelProperty(value = "规则编号", position = 2)
    @SrmLength(max = 100)
    private String businessId;

    /**
     * 返利规则名称
     */
    @Excel(name = "返利规则名称", width = 15)
    @TableField(value = "rule_name")
    @ApiModelProperty(value = "返利规则名称", position = 6)
    @SrmLength(max = 100)
    private String ruleName;

    /**
     * 返利规则行号
     */
    @Excel(name = "返利规则行号", width = 15)
    @TableField(value = "rule_item_number")
    @ApiModelProperty(value = "返利规则行号", position = 7)
    @SrmLength(max = 100)
    private String ruleItemNumber;

    /**
     * 具体任务时段
     */
    @Excel(name = "具体任务时段", width = 15)
    @TableField(value = "specific_task_period")
    @ApiModelProperty(value = "具体任务时段", position = 8)
    @SrmLength(max = 100)
    private String specificTaskPeriod;

    /**
     * 完成量
     */
    @Excel(name = "完成量", width = 15)
    @TableField(value = "completion_number")
    @ApiModelProperty(value = "完成量", position = 9)
    @SrmLength(max = 12)
    private BigDecimal completionNumber = BigDecimal.ZERO;

    /**
     * 去年同期完成量
     */
    @Excel(name = "去年同期完成量", width = 15)
    @TableField(value = "completion_number_last_year")
    @ApiModelProperty(value = "去年同期完成量", position = 10)
    @SrmLength(max = 12)
    private BigDecimal completionNumberLastYear = BigDecimal.ZERO;

    /**
     * 目标量
     */
    @Excel(name = "目标量", width = 15)
    @TableField(value = "target_number")
    @ApiModelProperty(value = "目标量", position = 11)
    @SrmLength(max = 12)
    private BigDecimal targetNumber = BigDecimal.ZERO;

    /**
     * 返利门槛任务
     */
    @Excel(name = "返利门槛任务", width = 15)
    @TableField(value = "rebate_threshold_task")
    @ApiModelProperty(value = "返利门槛任务", position = 12)
    @SrmLength(max = 1000)
    private String rebateThresholdTask;

    /**
     * 完成进度
     */
    @Excel(name = "完成进度", width = 15)
    @TableField(value = "complete_progress")
    @ApiModelProperty(value = "完成进度", position = 13)
    @SrmLength(max = 1000)
    private String completeProgress;

    /**
     * 去年同期完成进度
     */
    @Excel(name = "去年同期完成进度", width = 15)
    @TableField(value = "complete_progress_last_year")
    @ApiModelProperty(value = "去年同期完成进度", position = 14)
    @SrmLength(max = 1000)
    private String completeProgressLastYear;

    /**
     * 完成率
     */
    @Excel(name = "完成率", width = 15)
    @TableField(value = "completion_rate")
    @ApiModelProperty(value = "完成率", position = 15)
    @SrmLength(max = 12)
    private BigDecimal completionRate = BigDecimal.ZERO;


    /**
     * TableField with exist set to false tells MyBatis-Plus that no column backs this field, so it
     * is neither selected nor written by generated SQL; the text that callers see comes from
     * getCompletionRateStr below.
     */
    @TableField(exist = false)
    private String completionRateStr;

    /**
     * Computes the display text from completionRate on every call, so the result always follows
     * the current rate even when the rate was changed after load. It returns an empty string for a
     * null or zero rate and a locale-formatted percentage otherwise, which toString, equals and
     * hashCode all pick up because they call this getter.
     */
    public String getCompletionRateStr() {
        // compareTo is used instead of equals because BigDecimal.equals also compares scale; with
        // compareTo a rate stored as 0, 0.0 or 0.00 all count as zero and yield an empty string.
        // Because the field defaults to BigDecimal.ZERO, a freshly built entity also yields an
        // empty string here.
        if (null == completionRate || BigDecimal.ZERO.compareTo(completionRate) == 0) {
            return "";
        }

        // getPercentInstance uses the JVM default locale and multiplies the value by 100 before
        // formatting. A new formatter is made on each call, so no formatter state carries over
        // between calls or between the two rate getters.
        NumberFormat percent = NumberFormat.getPercentInstance();
        // 最多保留两位小数
        percent.setMaximumFractionDigits(2);
        // Worked examples in an English default locale: a rate of 0.5 gives 50%, 0.1234 gives
        // 12.34%, and 0.12346 gives 12.35% after rounding to the two-digit limit. Values above one
        // keep the grouping separator, so 12.5 gives 1,250%. A negative rate is formatted with a
        // minus sign and is not treated as empty.
        return percent.format(completionRate);
    }

    /**
     * 去年同期完成率
     */
    @Excel(name = "去年同期完成率", width = 15)
    @TableField(value = "completion_rate_last_year")
    @ApiModelProperty(value = "去年同期完成率", position = 16)
    @SrmLength(max = 12)
    private BigDecimal completionRateLastYear = BigDecimal.ZERO;


    /**
     * Like completionRateStr, TableField with exist set to false keeps this field out of generated
     * SQL, and its visible value is built by getCompletionRateLastYearStr from
     * completionRateLastYear.
     */
    @TableField(exist = false)
    private String completionRateLastYearStr;

    /**
     * Uses the same formatting rules as getCompletionRateStr, but reads completionRateLastYear, so
     * the current-period and prior-year percentages can be shown side by side with identical
     * rounding and locale handling.
     */
    public String getCompletionRateLastYearStr() {
        // The zero test again goes through compareTo, so a last-year rate stored with any scale of
        // zero, or left at its BigDecimal.ZERO default, returns an empty string instead of 0%.
        if (null == completionRateLastYear || BigDecimal.ZERO.compareTo(completionRateLastYear) == 0) {
            return "";
        }

        // A separate formatter is built here as well, so changing the fraction-digit limit in one
        // getter does not affect the other.
        NumberFormat percent = NumberFormat.getPercentInstance();
        // 最多保留两位小数
        percent.setMaximumFractionDigits(2);
        // A last-year rate of 0.875 gives 87.5% in an English default locale; no trailing zero is
        // added because only a maximum, not a minimum, number of fraction digits is set.
        return percent.format(completionRateLastYear);
    }

    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 17)
    @SrmLength(max = 50)
    private String createById;

    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 18)
    @SrmLength(max = 50)
    private String updateById;

    /**
     * extendfields
     */
    @Excel(name = "extendfields", width = 15)
    @TableField(value = "extendfields")
    @ApiModelProperty(value = "extendfields", position = 19)
    private String extendfields;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 20)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 21)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 22)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 23)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 24)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 25)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 26)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 27)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 28)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 29)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * The accessors from here on return stored references unchanged. The numeric fields start as
     * BigDecimal.ZERO, but a setter or the mapper can replace them with null, so callers doing
     * arithmetic on these values must handle null.
     */
    public String getHeadId() {
        return this.headId;
    }

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getItemNumber() {
        return this.itemNumber;
    }

    public String getRuleNumber() {
        return this.ruleNumber;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public String getRuleName() {
        return this.ruleName;
    }

    public String getRuleItemNumber() {
        return this.ruleItemNumber;
    }

    public String getSpecificTaskPeriod() {
        return this.specificTaskPeriod;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference cannot let a caller change the
     * amount held by this entity; replacing it requires setCompletionNumber.
     */
    public BigDecimal getCompletionNumber() {
        return this.completionNumber;
    }

    public BigDecimal getCompletionNumberLastYear() {
        return this.completionNumberLastYear;
    }

    /**
     * The target amount defaults to zero; any ratio a caller computes from completionNumber and
     * this value must guard against dividing by that zero default.
     */
    public BigDecimal getTargetNumber() {
        return this.targetNumber;
    }

    public String getRebateThresholdTask() {
        return this.rebateThresholdTask;
    }

    public String getCompleteProgress() {
        return this.completeProgress;
    }

    public String getCompleteProgressLastYear() {
        return this.completeProgressLastYear;
    }

    /**
     * Returns the raw stored rate. getCompletionRateStr treats it as a fraction, so a stored 0.5
     * is shown as 50 percent, not 0.5 percent.
     */
    public BigDecimal getCompletionRate() {
        return this.completionRate;
    }

    /**
     * Same value scale as getCompletionRate: the formatting getter multiplies this by 100 for
     * display.
     */
    public BigDecimal getCompletionRateLastYear() {
        return this.completionRateLastYear;
    }

    public String getCreateById() {
        return this.createById;
    }

    public String getUpdateById() {
        return this.updateById;
    }

    public String getExtendfields() {
        return this.extendfields;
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
     * Every setter in this class assigns the field and returns this, so a row can be filled in one
     * expression such as new PurchaseRebateProgressThreshold().setHeadId(h).setRuleNumber(r).
     * Chaining keeps the static type of this class because each setter declares it as its return
     * type.
     */
    public PurchaseRebateProgressThreshold setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    /**
     * No trimming or length check happens here; the SrmLength limits on the fields take effect
     * only where the project's validator runs.
     */
    public PurchaseRebateProgressThreshold setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseRebateProgressThreshold setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseRebateProgressThreshold setRuleNumber(final String ruleNumber) {
        this.ruleNumber = ruleNumber;
        return this;
    }

    public PurchaseRebateProgressThreshold setBusinessId(final String businessId) {
        this.businessId = businessId;
        return this;
    }

    public PurchaseRebateProgressThreshold setRuleName(final String ruleName) {
        this.ruleName = ruleName;
        return this;
    }

    public PurchaseRebateProgressThreshold setRuleItemNumber(final String ruleItemNumber) {
        this.ruleItemNumber = ruleItemNumber;
        return this;
    }

    public PurchaseRebateProgressThreshold setSpecificTaskPeriod(final String specificTaskPeriod) {
        this.specificTaskPeriod = specificTaskPeriod;
        return this;
    }

    /**
     * Passing null replaces the zero default; equals then only matches another row whose value is
     * also null, and hashCode folds in 43 for it.
     */
    public PurchaseRebateProgressThreshold setCompletionNumber(final BigDecimal completionNumber) {
        this.completionNumber = completionNumber;
        return this;
    }

    /**
     * Same null behaviour as setCompletionNumber applies to the prior-year amount.
     */
    public PurchaseRebateProgressThreshold setCompletionNumberLastYear(final BigDecimal completionNumberLastYear) {
        this.completionNumberLastYear = completionNumberLastYear;
        return this;
    }

    /**
     * Accepts any BigDecimal, including zero or negative values; no relationship to
     * completionNumber is enforced here.
     */
    public PurchaseRebateProgressThreshold setTargetNumber(final BigDecimal targetNumber) {
        this.targetNumber = targetNumber;
        return this;
    }

    public PurchaseRebateProgressThreshold setRebateThresholdTask(final String rebateThresholdTask) {
        this.rebateThresholdTask = rebateThresholdTask;
        return this;
    }

    public PurchaseRebateProgressThreshold setCompleteProgress(final String completeProgress) {
        this.completeProgress = completeProgress;
        return this;
    }

    public PurchaseRebateProgressThreshold setCompleteProgressLastYear(final String completeProgressLastYear) {
        this.completeProgressLastYear = completeProgressLastYear;
        return this;
    }

    /**
     * Changing the rate immediately changes what getCompletionRateStr, toString, equals and
     * hashCode report, since all of them derive the percentage text from this field.
     */
    public PurchaseRebateProgressThreshold setCompletionRate(final BigDecimal completionRate) {
        this.completionRate = completionRate;
        return this;
    }

    public PurchaseRebateProgressThreshold setCompletionRateStr(final String completionRateStr) {
        this.completionRateStr = completionRateStr;
        return this;
    }

    /**
     * Setting this to null or any scale of zero makes getCompletionRateLastYearStr return an empty
     * string.
     */
    public PurchaseRebateProgressThreshold setCompletionRateLastYear(final BigDecimal completionRateLastYear) {
        this.completionRateLastYear = completionRateLastYear;
        return this;
    }

    public PurchaseRebateProgressThreshold setCompletionRateLastYearStr(final String completionRateLastYearStr) {
        this.completionRateLastYearStr = completionRateLastYearStr;
        return this;
    }

    /**
     * The Override annotation shows BaseEntity declares setCreateById; narrowing the return type
     * to this class is a legal covariant override, so chained calls stay typed as this entity.
     */
    @Override
    public PurchaseRebateProgressThreshold setCreateById(final String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Overrides the BaseEntity setter in the same way as setCreateById, writing the updateById
     * field declared in this class.
     */
    @Override
    public PurchaseRebateProgressThreshold setUpdateById(final String updateById) {
        this.updateById = updateById;
        return this;
    }

    /**
     * Stores the text exactly as given; no structure or format is checked at this point.
     */
    public PurchaseRebateProgressThreshold setExtendfields(final String extendfields) {
        this.extendfields = extendfields;
        return this;
    }

    /**
     * The ten fbk setters below behave identically: plain assignment of the given string, null
     * included, followed by returning this.
     */
    public PurchaseRebateProgressThreshold setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchaseRebateProgressThreshold setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchaseRebateProgressThreshold setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchaseRebateProgressThreshold setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchaseRebateProgressThreshold setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseRebateProgressThreshold setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchaseRebateProgressThreshold setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchaseRebateProgressThreshold setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchaseRebateProgressThreshold setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Last of the ten fbk setters; like the others it writes only its own field.
     */
    public PurchaseRebateProgressThreshold setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Builds a one-line description from every instance field declared here, in declaration order,
     * and leaves out BaseEntity fields since no superclass call is made.
     */
    @Override
    public String toString() {
        // Going through the getters means the two percentage entries show formatted text rather
        // than the stored field values, and null references are printed as the word null by string
        // concatenation.
        return "PurchaseRebateProgressThreshold(headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", itemNumber=" + this.getItemNumber() + ", ruleNumber=" + this.getRuleNumber() + ", businessId=" + this.getBusinessId() + ", ruleName=" + this.getRuleName() + ", ruleItemNumber=" + this.getRuleItemNumber() + ", specificTaskPeriod=" + this.getSpecificTaskPeriod() + ", completionNumber=" + this.getCompletionNumber() + ", completionNumberLastYear=" + this.getCompletionNumberLastYear() + ", targetNumber=" + this.getTargetNumber() + ", rebateThresholdTask=" + this.getRebateThresholdTask() + ", completeProgress=" + this.getCompleteProgress() + ", completeProgressLastYear=" + this.getCompleteProgressLastYear() + ", completionRate=" + this.getCompletionRate() + ", completionRateStr=" + this.getCompletionRateStr() + ", completionRateLastYear=" + this.getCompletionRateLastYear() + ", completionRateLastYearStr=" + this.getCompletionRateLastYearStr() + ", createById=" + this.getCreateById() + ", updateById=" + this.getUpdateById() + ", extendfields=" + this.getExtendfields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Field-by-field equality over every instance field declared in this class, in declaration
     * order, returning false at the first mismatch. BaseEntity fields take no part, so two rows
     * with the same content but different inherited values compare equal. Because the fields are
     * mutable, equality and hashCode change when a setter is called.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object is always equal to itself, which also skips the field walk.
        if (o == this) {
            return true;
        } else if (!(o instanceof PurchaseRebateProgressThreshold)) {
            // Any object that is not this type or a subtype, including null, is unequal;
            // instanceof is false for null, so no separate null check is needed.
            return false;
        } else {
            // The cast cannot fail, because the instanceof test above has already passed.
            final PurchaseRebateProgressThreshold other = (PurchaseRebateProgressThreshold) o;
            // Asking the other object whether it accepts this one keeps equals symmetric: a
            // subclass that overrides canEqual to accept only its own type will refuse a plain
            // instance here, just as the plain instance's equals would be refused in the reverse
            // direction.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each plain comparison follows one rule: two nulls match, a null and a non-null
                // do not, and otherwise the value's own equals decides. For headId, null on both
                // sides passes and "A" against null fails.
                Object this$headId = this.getHeadId();
                Object other$headId = other.getHeadId();
                if (this$headId == null) {
                    if (other$headId != null) {
                        return false;
                    }
                } else if (!this$headId.equals(other$headId)) {
                    return false;
                }

                // Same null-aware rule as headId, applied to the supplier account.
                Object this$toElsAccount = this.getToElsAccount();
                Object other$toElsAccount = other.getToElsAccount();
                if (this$toElsAccount == null) {
                    if (other$toElsAccount != null) {
                        return false;
                    }
                } else if (!this$toElsAccount.equals(other$toElsAccount)) {
                    return false;
                }

                Object this$itemNumber = this.getItemNumber();
                Object other$itemNumber = other.getItemNumber();
                if (this$itemNumber == null) {
                    if (other$itemNumber != null) {
                        return false;
                    }
                } else if (!this$itemNumber.equals(other$itemNumber)) {
                    return false;
                }

                // Same null-aware rule, applied to the rule number.
                Object this$ruleNumber = this.getRuleNumber();
                Object other$ruleNumber = other.getRuleNumber();
                if (this$ruleNumber == null) {
                    if (other$ruleNumber != null) {
                        return false;
                    }
                } else if (!this$ruleNumber.equals(other$ruleNumber)) {
                    return false;
                }

                Object this$businessId = this.getBusinessId();
                Object other$businessId = other.getBusinessId();
                if (this$businessId == null) {
                    if (other$businessId != null) {
                        return false;
                    }
                } else if (!this$businessId.equals(other$businessId)) {
                    return false;
                }

                Object this$ruleName = this.getRuleName();
                Object other$ruleName = other.getRuleName();
                if (this$ruleName == null) {
                    if (other$ruleName != null) {
                        return false;
                    }
                } else if (!this$ruleName.equals(other$ruleName)) {
                    return false;
                }

                // The labelled blocks apply the same rule as the plain if statements: a break
                // leaves the block when both values are null or equal, and falling through to the
                // return false below means they differ. The two forms can be swapped without
                // changing the result.
                ruleItemNumberCheck:
                {
                    Object this$ruleItemNumber = this.getRuleItemNumber();
                    Object other$ruleItemNumber = other.getRuleItemNumber();
                    if (this$ruleItemNumber == null) {
                        if (other$ruleItemNumber == null) {
                            break ruleItemNumberCheck;
                        }
                    } else if (this$ruleItemNumber.equals(other$ruleItemNumber)) {
                        break ruleItemNumberCheck;
                    }

                    // Reached only when exactly one side is null or both are non-null and unequal.
                    return false;
                }

                // Same labelled-block rule, applied to the task period text.
                specificTaskPeriodCheck:
                {
                    Object this$specificTaskPeriod = this.getSpecificTaskPeriod();
                    Object other$specificTaskPeriod = other.getSpecificTaskPeriod();
                    if (this$specificTaskPeriod == null) {
                        if (other$specificTaskPeriod == null) {
                            break specificTaskPeriodCheck;
                        }
                    } else if (this$specificTaskPeriod.equals(other$specificTaskPeriod)) {
                        break specificTaskPeriodCheck;
                    }

                    return false;
                }

                // BigDecimal.equals also compares scale, so a completionNumber of 100 and one of
                // 100.00 count as different here even though compareTo would call them equal.
                Object this$completionNumber = this.getCompletionNumber();
                Object other$completionNumber = other.getCompletionNumber();
                if (this$completionNumber == null) {
                    if (other$completionNumber != null) {
                        return false;
                    }
                } else if (!this$completionNumber.equals(other$completionNumber)) {
                    return false;
                }

                // Scale matters here too: 5.0 against 5.00 fails this check.
                completionNumberLastYearCheck:
                {
                    Object this$completionNumberLastYear = this.getCompletionNumberLastYear();
                    Object other$completionNumberLastYear = other.getCompletionNumberLastYear();
                    if (this$completionNumberLastYear == null) {
                        if (other$completionNumberLastYear == null) {
                            break completionNumberLastYearCheck;
                        }
                    } else if (this$completionNumberLastYear.equals(other$completionNumberLastYear)) {
                        break completionNumberLastYearCheck;
                    }

                    return false;
                }

                // The target also uses scale-sensitive BigDecimal equality, so 100 and 100.0 do
                // not match.
                targetNumberCheck:
                {
                    Object this$targetNumber = this.getTargetNumber();
                    Object other$targetNumber = other.getTargetNumber();
                    if (this$targetNumber == null) {
                        if (other$targetNumber == null) {
                            break targetNumberCheck;
                        }
                    } else if (this$targetNumber.equals(other$targetNumber)) {
                        break targetNumberCheck;
                    }

                    return false;
                }

                // Same null-aware rule, applied to the threshold task text.
                Object this$rebateThresholdTask = this.getRebateThresholdTask();
                Object other$rebateThresholdTask = other.getRebateThresholdTask();
                if (this$rebateThresholdTask == null) {
                    if (other$rebateThresholdTask != null) {
                        return false;
                    }
                } else if (!this$rebateThresholdTask.equals(other$rebateThresholdTask)) {
                    return false;
                }

                // Same null-aware rule, applied to the progress text.
                Object this$completeProgress = this.getCompleteProgress();
                Object other$completeProgress = other.getCompleteProgress();
                if (this$completeProgress == null) {
                    if (other$completeProgress != null) {
                        return false;
                    }
                } else if (!this$completeProgress.equals(other$completeProgress)) {
                    return false;
                }

                Object this$completeProgressLastYear = this.getCompleteProgressLastYear();
                Object other$completeProgressLastYear = other.getCompleteProgressLastYear();
                if (this$completeProgressLastYear == null) {
                    if (other$completeProgressLastYear != null) {
                        return false;
                    }
                } else if (!this$completeProgressLastYear.equals(other$completeProgressLastYear)) {
                    return false;
                }

                // Rates are compared with scale-sensitive equality, so 0.5 and 0.50 are unequal
                // even though both would display as 50 percent.
                completionRateCheck:
                {
                    Object this$completionRate = this.getCompletionRate();
                    Object other$completionRate = other.getCompletionRate();
                    if (this$completionRate == null) {
                        if (other$completionRate == null) {
                            break completionRateCheck;
                        }
                    } else if (this$completionRate.equals(other$completionRate)) {
                        break completionRateCheck;
                    }

                    return false;
                }

                // The text compared here comes from getCompletionRateStr, which never returns
                // null, so only the equals branch decides. Two zero rates of different scale
                // already fail at the completionRate check above, while a null rate and a zero
                // rate give matching empty strings here even though that earlier check separates
                // them.
                completionRateStrCheck:
                {
                    Object this$completionRateStr = this.getCompletionRateStr();
                    Object other$completionRateStr = other.getCompletionRateStr();
                    if (this$completionRateStr == null) {
                        if (other$completionRateStr == null) {
                            break completionRateStrCheck;
                        }
                    } else if (this$completionRateStr.equals(other$completionRateStr)) {
                        break completionRateStrCheck;
                    }

                    return false;
                }

                // Same scale-sensitive BigDecimal rule as completionRate, applied to the
                // prior-year rate.
                Object this$completionRateLastYear = this.getCompletionRateLastYear();
                Object other$completionRateLastYear = other.getCompletionRateLastYear();
                if (this$completionRateLastYear == null) {
                    if (other$completionRateLastYear != null) {
                        return false;
                    }
                } else if (!this$completionRateLastYear.equals(other$completionRateLastYear)) {
                    return false;
                }

                // Compares the derived prior-year percentage text; as with completionRateStr, the
                // getter never yields null, so the null branches here are not taken.
                completionRateLastYearStrCheck:
                {
                    Object this$completionRateLastYearStr = this.getCompletionRateLastYearStr();
                    Object other$completionRateLastYearStr = other.getCompletionRateLastYearStr();
                    if (this$completionRateLastYearStr == null) {
                        if (other$completionRateLastYearStr == null) {
                            break completionRateLastYearStrCheck;
                        }
                    } else if (this$completionRateLastYearStr.equals(other$completionRateLastYearStr)) {
                        break completionRateLastYearStrCheck;
                    }

                    return false;
                }

                // Same labelled-block rule, applied to the creator identifier declared in this
                // class.
                createByIdCheck:
                {
                    Object this$createById = this.getCreateById();
                    Object other$createById = other.getCreateById();
                    if (this$createById == null) {
                        if (other$createById == null) {
                            break createByIdCheck;
                        }
                    } else if (this$createById.equals(other$createById)) {
                        break createByIdCheck;
                    }

                    return false;
                }

                // Same labelled-block rule, applied to the updater identifier.
                updateByIdCheck:
                {
                    Object this$updateById = this.getUpdateById();
                    Object other$updateById = other.getUpdateById();
                    if (this$updateById == null) {
                        if (other$updateById == null) {
                            break updateByIdCheck;
                        }
                    } else if (this$updateById.equals(other$updateById)) {
                        break updateByIdCheck;
                    }

                    return false;
                }

                // The extension text is compared as a whole string, so equivalent content with
                // different formatting or ordering counts as different.
                extendfieldsCheck:
                {
                    Object this$extendfields = this.getExtendfields();
                    Object other$extendfields = other.getExtendfields();
                    if (this$extendfields == null) {
                        if (other$extendfields == null) {
                            break extendfieldsCheck;
                        }
                    } else if (this$extendfields.equals(other$extendfields)) {
                        break extendfieldsCheck;
                    }

                    return false;
                }

                // The ten fbk fields are compared in number order, mixing plain and labelled forms
                // that behave the same way.
                Object this$fbk1 = this.getFbk1();
                Object other$fbk1 = other.getFbk1();
                if (this$fbk1 == null) {
                    if (other$fbk1 != null) {
                        return false;
                    }
                } else if (!this$fbk1.equals(other$fbk1)) {
                    return false;
                }

                // Same rule as the other fbk checks, in labelled-block form.
                fbk2Check:
                {
                    Object this$fbk2 = this.getFbk2();
                    Object other$fbk2 = other.getFbk2();
                    if (this$fbk2 == null) {
                        if (other$fbk2 == null) {
                            break fbk2Check;
                        }
                    } else if (this$fbk2.equals(other$fbk2)) {
                        break fbk2Check;
                    }

                    return false;
                }

                Object this$fbk3 = this.getFbk3();
                Object other$fbk3 = other.getFbk3();
                if (this$fbk3 == null) {
                    if (other$fbk3 != null) {
                        return false;
                    }
                } else if (!this$fbk3.equals(other$fbk3)) {
                    return false;
                }

                fbk4Check:
                {
                    Object this$fbk4 = this.getFbk4();
                    Object other$fbk4 = other.getFbk4();
                    if (this$fbk4 == null) {
                        if (other$fbk4 == null) {
                            break fbk4Check;
                        }
                    } else if (this$fbk4.equals(other$fbk4)) {
                        break fbk4Check;
                    }

                    return false;
                }

                fbk5Check:
                {
                    Object this$fbk5 = this.getFbk5();
                    Object other$fbk5 = other.getFbk5();
                    if (this$fbk5 == null) {
                        if (other$fbk5 == null) {
                            break fbk5Check;
                        }
                    } else if (this$fbk5.equals(other$fbk5)) {
                        break fbk5Check;
                    }

                    return false;
                }

                fbk6Check:
                {
                    Object this$fbk6 = this.getFbk6();
                    Object other$fbk6 = other.getFbk6();
                    if (this$fbk6 == null) {
                        if (other$fbk6 == null) {
                            break fbk6Check;
                        }
                    } else if (this$fbk6.equals(other$fbk6)) {
                        break fbk6Check;
                    }

                    return false;
                }

                fbk7Check:
                {
                    Object this$fbk7 = this.getFbk7();
                    Object other$fbk7 = other.getFbk7();
                    if (this$fbk7 == null) {
                        if (other$fbk7 == null) {
                            break fbk7Check;
                        }
                    } else if (this$fbk7.equals(other$fbk7)) {
                        break fbk7Check;
                    }

                    return false;
                }

                // The remaining fbk fields use the plain if form; the result is the same as with
                // the labelled blocks.
                Object this$fbk8 = this.getFbk8();
                Object other$fbk8 = other.getFbk8();
                if (this$fbk8 == null) {
                    if (other$fbk8 != null) {
                        return false;
                    }
                } else if (!this$fbk8.equals(other$fbk8)) {
                    return false;
                }

                Object this$fbk9 = this.getFbk9();
                Object other$fbk9 = other.getFbk9();
                if (this$fbk9 == null) {
                    if (other$fbk9 != null) {
                        return false;
                    }
                } else if (!this$fbk9.equals(other$fbk9)) {
                    return false;
                }

                Object this$fbk10 = this.getFbk10();
                Object other$fbk10 = other.getFbk10();
                if (this$fbk10 == null) {
                    if (other$fbk10 != null) {
                        return false;
                    }
                } else if (!this$fbk10.equals(other$fbk10)) {
                    return false;
                }

                // Reached only after every declared field has matched.
                return true;
            }
        }
    }

    /**
     * Any instance of this class or a subclass is accepted unless a subclass overrides this
     * method. Overriding equals in a subclass without also overriding canEqual would let a
     * subclass instance equal a plain one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseRebateProgressThreshold;
    }

    /**
     * Folds every field used by equals into one int, so equal objects always hash alike. Each step
     * multiplies the running result by 59 and adds the field's hash, or 43 for null. Starting from
     * 1, a null headId gives 1*59+43 = 102, and a null toElsAccount then gives 102*59+43 = 6061.
     * Overflow simply wraps around in int arithmetic.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // Starting from 1 instead of 0 means leading null fields still change the result, as the
        // 102 in the example above shows.
        int result = 1;
        Object $headId = this.getHeadId();
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $toElsAccount = this.getToElsAccount();
        result = result * 59 + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        Object $itemNumber = this.getItemNumber();
        result = result * 59 + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        Object $ruleNumber = this.getRuleNumber();
        result = result * 59 + ($ruleNumber == null ? 43 : $ruleNumber.hashCode());
        Object $businessId = this.getBusinessId();
        result = result * 59 + ($businessId == null ? 43 : $businessId.hashCode());
        Object $ruleName = this.getRuleName();
        result = result * 59 + ($ruleName == null ? 43 : $ruleName.hashCode());
        Object $ruleItemNumber = this.getRuleItemNumber();
        result = result * 59 + ($ruleItemNumber == null ? 43 : $ruleItemNumber.hashCode());
        Object $specificTaskPeriod = this.getSpecificTaskPeriod();
        result = result * 59 + ($specificTaskPeriod == null ? 43 : $specificTaskPeriod.hashCode());
        // BigDecimal.hashCode depends on scale just as its equals does, so 100 and 100.00 usually
        // hash differently, which matches the scale-sensitive comparison in equals.
        Object $completionNumber = this.getCompletionNumber();
        result = result * 59 + ($completionNumber == null ? 43 : $completionNumber.hashCode());
        Object $completionNumberLastYear = this.getCompletionNumberLastYear();
        result = result * 59 + ($completionNumberLastYear == null ? 43 : $completionNumberLastYear.hashCode());
        Object $targetNumber = this.getTargetNumber();
        result = result * 59 + ($targetNumber == null ? 43 : $targetNumber.hashCode());
        Object $rebateThresholdTask = this.getRebateThresholdTask();
        result = result * 59 + ($rebateThresholdTask == null ? 43 : $rebateThresholdTask.hashCode());
        Object $completeProgress = this.getCompleteProgress();
        result = result * 59 + ($completeProgress == null ? 43 : $completeProgress.hashCode());
        Object $completeProgressLastYear = this.getCompleteProgressLastYear();
        result = result * 59 + ($completeProgressLastYear == null ? 43 : $completeProgressLastYear.hashCode());
        // The rate's hash follows the same scale rule, so only rates stored with the same scale
        // are certain to hash alike.
        Object $completionRate = this.getCompletionRate();
        result = result * 59 + ($completionRate == null ? 43 : $completionRate.hashCode());
        // The derived percentage text is hashed through its getter, so the hash depends on the JVM
        // default locale as well as the rate. Two JVMs with different locales can therefore
        // compute different hashes for the same row.
        Object $completionRateStr = this.getCompletionRateStr();
        result = result * 59 + ($completionRateStr == null ? 43 : $completionRateStr.hashCode());
        Object $completionRateLastYear = this.getCompletionRateLastYear();
        result = result * 59 + ($completionRateLastYear == null ? 43 : $completionRateLastYear.hashCode());
        // The prior-year text is hashed the same way and carries the same locale dependence.
        Object $completionRateLastYearStr = this.getCompletionRateLastYearStr();
        result = result * 59 + ($completionRateLastYearStr == null ? 43 : $completionRateLastYearStr.hashCode());
        Object $createById = this.getCreateById();
        result = result * 59 + ($createById == null ? 43 : $createById.hashCode());
        Object $updateById = this.getUpdateById();
        result = result * 59 + ($updateById == null ? 43 : $updateById.hashCode());
        // The extension text contributes its whole string hash, matching the whole-string
        // comparison in equals.
        Object $extendfields = this.getExtendfields();
        result = result * 59 + ($extendfields == null ? 43 : $extendfields.hashCode());
        // The fbk fields enter in number order; reordering these steps would change every
        // resulting hash value, though equal objects would still hash alike.
        Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = this.getFbk6();
        result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = this.getFbk7();
        result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = this.getFbk8();
        result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = this.getFbk9();
        result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        // Because every field is mutable, a row stored in a HashSet or used as a HashMap key must
        // not be changed through its setters while it is stored, or later lookups will no longer
        // find it.
        return result;
    }
}
