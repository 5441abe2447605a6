/*
 * Maps one row of the purchase_rebate_progress_threshold table through MyBatis-Plus, recording a
 * supplier's progress against a rebate threshold task: rule identifiers, task period, completed,
 * last-year and target amounts, progress text and two completion rates. Numeric amounts and rates
 * start at BigDecimal.ZERO, so a new instance holds no null there until a setter puts one. Lombok
 * @Data supplies the accessors, except the two rate-string getters written here, which Lombok
 * leaves alone because they already exist. Those getters turn the stored rates into percentage
 * text, and the rate string fields have no table column.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.text.NumberFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 返利任务完成进度行-返利门槛
 * @Description: 返利任务完成进度行-返利门槛
 */
@Data
@TableName("purchase_rebate_progress_threshold")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_rebate_progress_threshold对象", description = "返利任务完成进度行-返利门槛")
public class PurchaseRebateProgressThreshold extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     *head_id
     */
    @TableField(value = "head_id")
    @Schema(description = "head_id")
    @SrmLength(max = 50)
    private String headId;


    /**
     *供应商ELS号
     */
    @Excel(name = "供应商ELS号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS号")
    @SrmLength(max = 50)
    private String toElsAccount;


    /**
     *行号
     */
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;


    /**
     *规则编号
     */
    @Excel(name = "规则编号", width = 15)
    @TableField(value = "rule_number")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
    private String ruleNumber;

    /**
     *规则编号
     */
    @TableField(value = "business_id")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
    private String businessId;
    /**
     *返利规则名称
     */
    @Excel(name = "返利规则名称", width = 15)
    @TableField(value = "rule_name")
    @Schema(description = "返利规则名称")
    @SrmLength(max = 100)
    private String ruleName;


    /**
     *返利规则行号
     */
    @Excel(name = "返利规则行号", width = 15)
    @TableField(value = "rule_item_number")
    @Schema(description = "返利规则行号")
    @SrmLength(max = 100)
    private String ruleItemNumber;


    /**
     *具体任务时段
     */
    @Excel(name = "具体任务时段", width = 15)
    @TableField(value = "specific_task_period")
    @Schema(description = "具体任务时段")
    @SrmLength(max = 100)
    private String specificTaskPeriod;


    /**
     *完成量
     */
    @Excel(name = "完成量", width = 15)
    @TableField(value = "completion_number")
    @Schema(description = "完成量")
    @SrmLength(max = 12)
    private BigDecimal completionNumber = BigDecimal.ZERO;


    /**
     *去年同期完成量
     */
    @Excel(name = "去年同期完成量", width = 15)
    @TableField(value = "completion_number_last_year")
    @Schema(description = "去年同期完成量")
    @SrmLength(max = 12)
    private BigDecimal completionNumberLastYear = BigDecimal.ZERO;


    /**
     *目标量
     */
    @Excel(name = "目标量", width = 15)
    @TableField(value = "target_number")
    @Schema(description = "目标量")
    @SrmLength(max = 12)
    private BigDecimal targetNumber = BigDecimal.ZERO;


    /**
     *返利门槛任务
     */
    @Excel(name = "返利门槛任务", width = 15)
    @TableField(value = "rebate_threshold_task")
    @Schema(description = "返利门槛任务")
    @SrmLength(max = 1000)
    private String rebateThresholdTask;


    /**
     *完成进度
     */
    @Excel(name = "完成进度", width = 15)
    @TableField(value = "complete_progress")
    @Schema(description = "完成进度")
    @SrmLength(max = 1000)
    private String completeProgress;


    /**
     *去年同期完成进度
     */
    @Excel(name = "去年同期完成进度", width = 15)
    @TableField(value = "complete_progress_last_year")
    @Schema(description = "去年同期完成进度")
    @SrmLength(max = 1000)
    private String completeProgressLastYear;


    /**
     *完成率
     */
    @Excel(name = "完成率", width = 15)
    @TableField(value = "completion_rate")
    @Schema(description = "完成率")
    @SrmLength(max = 12)
    private BigDecimal completionRate = BigDecimal.ZERO;

    /**
     * Marked exist = false, so MyBatis-Plus neither selects nor writes it. The getter below does
     * not read what is stored here and always rebuilds the text from completionRate, so a value
     * set through the Lombok setter is not what callers read back.
     */
    @TableField(exist = false)
    private String completionRateStr;

    /**
     * Renders completionRate as percentage text, or an empty string when the rate is null or
     * numerically zero. The rate is treated as a fraction: 0.8567 becomes "85.67%" and 1.5 becomes
     * "150%" in an en-US default locale.
     */
    public String getCompletionRateStr() {
        // A fresh formatter per call, built for the JVM default locale, so the percent sign and
        // digit grouping follow that locale; NumberFormat is not thread-safe, and creating it here
        // means no instance is shared between calls.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        // compareTo ignores scale, so 0, 0.00 and 0.0000 all count as zero, whereas equals would
        // treat 0.00 as different from BigDecimal.ZERO. A real zero rate therefore shows blank,
        // the same as a missing one.
        if(completionRate != null && BigDecimal.ZERO.compareTo(completionRate) != 0){
            // The percent instance defaults to no fraction digits, which would show 0.8567 as
            // "86%"; allowing two keeps "85.67%". Further digits are rounded half-even.
            numberFormat.setMaximumFractionDigits(2);
            return numberFormat.format(completionRate);
        }else {
            // Empty text rather than "0%" or null, so callers get a blank value for both null and
            // zero rates.
            return "";
        }
    }

    /**
     *去年同期完成率
     */
    @Excel(name = "去年同期完成率", width = 15)
    @TableField(value = "completion_rate_last_year")
    @Schema(description = "去年同期完成率")
    @SrmLength(max = 12)
    private BigDecimal completionRateLastYear = BigDecimal.ZERO;

    /**
     * Same handling as completionRateStr: no column, and the getter below does not read stored
     * content, deriving its text from completionRateLastYear instead.
     */
    @TableField(exist = false)
    private String completionRateLastYearStr;

    /**
     * Same formatting as getCompletionRateStr, applied to the last-year rate: null or zero gives
     * "", otherwise a percentage with at most two decimals, for example 0.5 gives "50%" and 0.12
     * gives "12%".
     */
    public String getCompletionRateLastYearStr() {
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        if(completionRateLastYear != null && BigDecimal.ZERO.compareTo(completionRateLastYear) != 0){
            numberFormat.setMaximumFractionDigits(2);
            return numberFormat.format(completionRateLastYear);
        }else {
            return "";
        }
    }


    /**
     *创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    @SrmLength(max = 50)
    private String createById;


    /**
     *修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    @SrmLength(max = 50)
    private String updateById;


    /**
     *extendfields
     */
    @Excel(name = "extendfields", width = 15)
    @TableField(value = "extendfields")
    @Schema(description = "extendfields")
    private String extendfields;


    /**
     *fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;


    /**
     *fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;


    /**
     *fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;


    /**
     *fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;


    /**
     *fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;


    /**
     *fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;


    /**
     *fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;


    /**
     *fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;


    /**
     *fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;


    /**
     *fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
