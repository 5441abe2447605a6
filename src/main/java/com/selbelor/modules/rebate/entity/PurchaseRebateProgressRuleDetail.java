/*
 * Maps one row of the purchase_rebate_progress_rule_detail table through MyBatis-Plus, and also
 * carries the Excel export headers and Swagger property metadata for each column. Lombok @Data
 * writes the accessors, and @Accessors(chain = true) makes each setter return this, so calls can
 * be chained. The three String fields marked exist = false have no column. Hand-written getters
 * fill them on read by formatting the matching BigDecimal rate as a percentage. Because those
 * getters exist, Lombok does not generate its own, so any value passed to the generated setters is
 * ignored on read.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * @Description: purchase_rebate_progress_rule_detail
 */
@Data
@Accessors(chain = true)
@TableName("purchase_rebate_progress_rule_detail")
@ApiModel(value = "purchase_rebate_progress_rule_detail对象", description = "返利任务完成进度行-返利明细")
public class PurchaseRebateProgressRuleDetail extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField("head_id")
    @ApiModelProperty(value = "head_id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    @Excel(name = "供应商ELS号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    @Excel(name = "行号", width = 15)
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private String itemNumber;

    @Excel(name = "规则编号", width = 15)
    @TableField("rule_number")
    @ApiModelProperty(value = "规则编号", position = 5)
    @SrmLength(max = 100)
    private String ruleNumber;

    @TableField("business_id")
    @ApiModelProperty(value = "规则编号", position = 2)
    @SrmLength(max = 100)
    private String businessId;

    @Excel(name = "返利规则名称", width = 15)
    @TableField("rule_name")
    @ApiModelProperty(value = "返利规则名称", position = 6)
    @SrmLength(max = 100)
    private String ruleName;

    @Excel(name = "返利规则行号", width = 15)
    @TableField("rule_item_number")
    @ApiModelProperty(value = "返利规则行号", position = 7)
    @SrmLength(max = 100)
    private String ruleItemNumber;

    @Excel(name = "具体任务时段", width = 15)
    @TableField("specific_task_period")
    @ApiModelProperty(value = "具体任务时段", position = 8)
    @SrmLength(max = 100)
    private String specificTaskPeriod;

    @Excel(name = "返利金额", width = 15)
    @TableField("rebate_amount")
    @ApiModelProperty(value = "返利金额", position = 9)
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;

    @Excel(name = "返利数量", width = 15)
    @TableField("rebate_quantity")
    @ApiModelProperty(value = "返利数量", position = 10)
    @SrmLength(max = 12)
    private BigDecimal rebateQuantity;

    @Excel(name = "返利阶梯", width = 15)
    @TableField("rebate_ladder")
    @ApiModelProperty(value = "返利阶梯", position = 11)
    @SrmLength(max = 1000)
    private String rebateLadder;

    /**
     * Starts at zero rather than null on new instances, so code that adds to or compares against
     * it can skip a null check until a null is set explicitly.
     */
    @Excel(name = "完成量", width = 15)
    @TableField("completion_number")
    @ApiModelProperty(value = "完成量", position = 12)
    @SrmLength(max = 12)
    private BigDecimal completionNumber = BigDecimal.ZERO;

    @Excel(name = "去年同期完成量", width = 15)
    @TableField("completion_number_last_year")
    @ApiModelProperty(value = "去年同期完成量", position = 13)
    @SrmLength(max = 12)
    private BigDecimal completionNumberLastYear = BigDecimal.ZERO;

    /**
     * Also defaults to zero. Code that divides by it must handle that zero before setting a rate.
     */
    @Excel(name = "目标量", width = 15)
    @TableField("target_number")
    @ApiModelProperty(value = "目标量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal targetNumber = BigDecimal.ZERO;

    @Excel(name = "已完成阶梯任务", width = 15)
    @TableField("completed_ladder_task")
    @ApiModelProperty(value = "已完成阶梯任务", position = 15)
    @SrmLength(max = 1000)
    private String completedLadderTask;

    @Excel(name = "返利阶梯任务", width = 15)
    @TableField("rebate_ladder_task")
    @ApiModelProperty(value = "返利阶梯任务", position = 16)
    @SrmLength(max = 1000)
    private String rebateLadderTask;

    @Excel(name = "完成进度", width = 15)
    @TableField("complete_progress")
    @ApiModelProperty(value = "完成进度", position = 17)
    @SrmLength(max = 1000)
    private String completeProgress;

    @Excel(name = "去年同期完成进度", width = 15)
    @TableField("complete_progress_last_year")
    @ApiModelProperty(value = "去年同期完成进度", position = 18)
    @SrmLength(max = 1000)
    private String completeProgressLastYear;

    /**
     * Unlike the other two rates, this one has no default and can be null. getCompletionRateStr
     * guards against that case.
     */
    @Excel(name = "完成率", width = 15)
    @TableField("completion_rate")
    @ApiModelProperty(value = "完成率", position = 19)
    @SrmLength(max = 12)
    private BigDecimal completionRate;

    /**
     * Not mapped to any column. Its only meaningful value comes from getCompletionRateStr, which
     * is derived from completionRate each time it is read.
     */
    @TableField(exist = false)
    private String completionRateStr;

    /**
     * Defaults to zero, so getTotalCompletionRateStr returns "" until a non-zero rate is set.
     */
    @Excel(name = "总完成率", width = 15)
    @TableField("total_completion_rate")
    @ApiModelProperty(value = "总完成率", position = 20)
    private BigDecimal totalCompletionRate = BigDecimal.ZERO;

    /**
     * Derived on read by getTotalCompletionRateStr and never stored.
     */
    @TableField(exist = false)
    private String totalCompletionRateStr;

    @Excel(name = "去年同期完成率", width = 15)
    @TableField("completion_rate_last_year")
    @ApiModelProperty(value = "去年同期完成率", position = 21)
    @SrmLength(max = 12)
    private BigDecimal completionRateLastYear = BigDecimal.ZERO;

    /**
     * Derived on read by getCompletionRateLastYearStr from completionRateLastYear.
     */
    @TableField(exist = false)
    private String completionRateLastYearStr;

    @Excel(name = "返利结算单号", width = 15)
    @TableField("rebate_statement_number")
    @ApiModelProperty(value = "返利结算单号", position = 22)
    @SrmLength(max = 100)
    private String rebateStatementNumber;

    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 23)
    @SrmLength(max = 50)
    private String createById;

    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 24)
    @SrmLength(max = 50)
    private String updateById;

    @Excel(name = "extendfields", width = 15)
    @TableField("extendfields")
    @ApiModelProperty(value = "extendfields", position = 25)
    private String extendfields;

    /**
     * fbk1 to fbk10 share one pattern: an Excel column, a table column of the same name, and a
     * 100-character limit.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 26)
    @SrmLength(max = 100)
    private String fbk1;

    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 27)
    @SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 28)
    @SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 29)
    @SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 30)
    @SrmLength(max = 100)
    private String fbk5;
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 31)
    @SrmLength(max = 100)
    private String fbk6;
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 32)
    @SrmLength(max = 100)
    private String fbk7;
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 33)
    @SrmLength(max = 100)
    private String fbk8;
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 34)
    @SrmLength(max = 100)
    private String fbk9;
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 35)
    @SrmLength(max = 100)
    private String fbk10;


    /**
     * Returns completionRate as a localized percent string, or "" when the rate is null or zero.
     * For example, 0.8567 becomes "85.67%" in an English locale.
     */
    public String getCompletionRateStr() {
        // compareTo ignores scale, so 0 and 0.00 are both treated as zero; equals would count 0.00
        // as non-zero. Null is checked first, because compareTo would throw on a null argument.
        if (null != completionRate && BigDecimal.ZERO.compareTo(completionRate) != 0) {
            // The percent format multiplies the value by 100, so the rate is stored as a fraction.
            // A new instance is built on each call because NumberFormat is not synchronized and
            // must not be shared between threads.
            NumberFormat percent = NumberFormat.getPercentInstance();
            // Caps the output at two decimals with the format's default half-even rounding, so
            // 0.12345 becomes "12.34%". Without this cap the percent format shows no fraction
            // digits at all.
            percent.setMaximumFractionDigits(2);
            return percent.format(completionRate);
        }
        // The empty string is returned for both null and zero, so callers cannot tell the two
        // apart from this value.
        return "";
    }

    /**
     * Follows the same rules as getCompletionRateStr, applied to totalCompletionRate.
     */
    public String getTotalCompletionRateStr() {
        if (null != totalCompletionRate && BigDecimal.ZERO.compareTo(totalCompletionRate) != 0) {
            NumberFormat percent = NumberFormat.getPercentInstance();
            percent.setMaximumFractionDigits(2);
            return percent.format(totalCompletionRate);
        }
        return "";
    }

    /**
     * Follows the same rules for completionRateLastYear, which defaults to zero and so yields ""
     * until it is set.
     */
    public String getCompletionRateLastYearStr() {
        if (null != completionRateLastYear && BigDecimal.ZERO.compareTo(completionRateLastYear) != 0) {
            NumberFormat percent = NumberFormat.getPercentInstance();
            percent.setMaximumFractionDigits(2);
            return percent.format(completionRateLastYear);
        }
        return "";
    }
}
