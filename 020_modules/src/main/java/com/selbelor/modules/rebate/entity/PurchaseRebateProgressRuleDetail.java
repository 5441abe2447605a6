/*
 * A MyBatis-Plus entity for one row of the purchase_rebate_progress_rule_detail table, which holds
 * rebate rule progress detail lines linked to a parent record through headId. Lombok's @Data
 * generates accessors for every field. The @Excel annotations set export column titles and widths,
 * and @SrmLength sets length limits. Completion, last-year and target counts and two of the rates
 * start at zero instead of null. Three string fields are not database columns; their hand-written
 * getters turn the matching BigDecimal rates into percentage text for display and export.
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

/**
 * @Description: purchase_rebate_progress_rule_detail
 */
@Data
@TableName("purchase_rebate_progress_rule_detail")
@Tag(name = "purchase_rebate_progress_rule_detail对象", description = "返利任务完成进度行-返利明细")
public class PurchaseRebateProgressRuleDetail extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps the serialized form compatible while the field list changes.
     */
    private static final long serialVersionUID = 1L;

	/**head_id*/
    @TableField("head_id")
	@Schema(description = "head_id")
    @SrmLength(max = 50)
    private String headId;

	/**供应商ELS号*/
	@Excel(name = "供应商ELS号", width = 15)
    @TableField("to_els_account")
    @Schema(description = "供应商ELS号")
    @SrmLength(max = 50)
    private String toElsAccount;

	/**行号*/
	@Excel(name = "行号", width = 15)
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

	/**规则编号*/
	@Excel(name = "规则编号", width = 15)
    @TableField("rule_number")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
    private String ruleNumber;
	/**规则编号*/
    @TableField("business_id")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
    private String businessId;

	/**返利规则名称*/
	@Excel(name = "返利规则名称", width = 15)
    @TableField("rule_name")
    @Schema(description = "返利规则名称")
    @SrmLength(max = 100)
    private String ruleName;

	/**返利规则行号*/
	@Excel(name = "返利规则行号", width = 15)
    @TableField("rule_item_number")
    @Schema(description = "返利规则行号")
    @SrmLength(max = 100)
    private String ruleItemNumber;

	/**具体任务时段*/
	@Excel(name = "具体任务时段", width = 15)
    @TableField("specific_task_period")
    @Schema(description = "具体任务时段")
    @SrmLength(max = 100)
    private String specificTaskPeriod;

	/**返利金额*/
	@Excel(name = "返利金额", width = 15)
    @TableField("rebate_amount")
    @Schema(description = "返利金额")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;

	/**返利数量*/
	@Excel(name = "返利数量", width = 15)
    @TableField("rebate_quantity")
    @Schema(description = "返利数量")
    @SrmLength(max = 12)
    private BigDecimal rebateQuantity;

	/**返利阶梯*/
	@Excel(name = "返利阶梯", width = 15)
    @TableField("rebate_ladder")
    @Schema(description = "返利阶梯")
    @SrmLength(max = 1000)
    private String rebateLadder;

	/**完成量*/
	@Excel(name = "完成量", width = 15)
    @TableField("completion_number")
    @Schema(description = "完成量")
    @SrmLength(max = 12)
    private BigDecimal completionNumber = BigDecimal.ZERO;
	/**去年同期完成量*/
	@Excel(name = "去年同期完成量", width = 15)
    @TableField("completion_number_last_year")
    @Schema(description = "去年同期完成量")
    @SrmLength(max = 12)
    private BigDecimal completionNumberLastYear = BigDecimal.ZERO;
	/**目标量*/
	@Excel(name = "目标量", width = 15)
    @TableField("target_number")
    @Schema(description = "目标量")
    @SrmLength(max = 12)
    private BigDecimal targetNumber = BigDecimal.ZERO;
	/**已完成阶梯任务*/
	@Excel(name = "已完成阶梯任务", width = 15)
    @TableField("completed_ladder_task")
    @Schema(description = "已完成阶梯任务")
    @SrmLength(max = 1000)
    private String completedLadderTask;

	/**返利阶梯任务*/
	@Excel(name = "返利阶梯任务", width = 15)
    @TableField("rebate_ladder_task")
    @Schema(description = "返利阶梯任务")
    @SrmLength(max = 1000)
    private String rebateLadderTask;

	/**完成进度*/
	@Excel(name = "完成进度", width = 15)
    @TableField("complete_progress")
    @Schema(description = "完成进度")
    @SrmLength(max = 1000)
    private String completeProgress;

	/**去年同期完成进度*/
	@Excel(name = "去年同期完成进度", width = 15)
    @TableField("complete_progress_last_year")
    @Schema(description = "去年同期完成进度")
    @SrmLength(max = 1000)
    private String completeProgressLastYear;

	/**完成率*/
	@Excel(name = "完成率", width = 15)
    @TableField("completion_rate")
    @Schema(description = "完成率")
    @SrmLength(max = 12)
    private BigDecimal completionRate;
    /**
     * exist = false makes MyBatis-Plus leave this field out of generated SQL. Its value always
     * comes from getCompletionRateStr below, so anything stored through the Lombok setter is never
     * read back.
     */
    @TableField(exist = false)
    private String completionRateStr;

	/**总完成率*/
	@Excel(name = "总完成率", width = 15)
    @TableField("total_completion_rate")
    @Schema(description = "总完成率")
    private BigDecimal totalCompletionRate = BigDecimal.ZERO;
    /**
     * This is not a column either. getTotalCompletionRateStr derives it from totalCompletionRate
     * each time it is read.
     */
    @TableField(exist = false)
    private String totalCompletionRateStr;

	/**去年同期完成率*/
	@Excel(name = "去年同期完成率", width = 15)
    @TableField("completion_rate_last_year")
    @Schema(description = "去年同期完成率")
    @SrmLength(max = 12)
    private BigDecimal completionRateLastYear = BigDecimal.ZERO;
    /**
     * This is not a column. getCompletionRateLastYearStr derives it from completionRateLastYear.
     */
    @TableField(exist = false)
    private String completionRateLastYearStr;
	/**返利结算单号*/
	@Excel(name = "返利结算单号", width = 15)
    @TableField("rebate_statement_number")
    @Schema(description = "返利结算单号")
    @SrmLength(max = 100)
    private String rebateStatementNumber;

	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @Schema(description = "创建人ID")
    @SrmLength(max = 50)
    private String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @Schema(description = "修改人ID")
    @SrmLength(max = 50)
    private String updateById;

	/**extendfields*/
	@Excel(name = "extendfields", width = 15)
    @TableField("extendfields")
    @Schema(description = "extendfields")
    private String extendfields;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * Lombok skips generating a getter that already exists, so this method supplies the value of
     * completionRateStr. completionRate is treated as a fraction, so 0.8534 becomes "85.34%".
     */
    public String getCompletionRateStr(){
        // Both null and zero give an empty string. compareTo ignores scale, so a value of 0.00
        // read from the database also counts as zero, where equals would not.
        if (this.completionRate != null && BigDecimal.ZERO.compareTo(this.completionRate) != 0){
            // A new formatter is built on each call, so no formatter state is shared between
            // threads. It uses the JVM default locale, which sets the percent sign and the
            // grouping, as in 12.5 becoming "1,250%".
            NumberFormat percent = NumberFormat.getPercentInstance();
            // The default percent format shows no decimals. With this setting, 0.123456 scales to
            // 12.3456 and prints as "12.35%".
            percent.setMaximumFractionDigits(2);
            // DecimalFormat formats a BigDecimal directly rather than through a double, so no
            // binary rounding error enters before the two-digit rounding.
            return percent.format(this.completionRate );
        }else {
            // Zero and a missing rate look the same in output: an empty cell rather than "0%".
            return "";
        }

    }
    /**
     * Uses the same formatting as getCompletionRateStr. Because totalCompletionRate defaults to
     * zero, this returns an empty string until a non-zero rate is set.
     */
    public String getTotalCompletionRateStr(){
        // Null can still occur if a setter or a database load stores null, so it is checked here
        // as well.
        if (this.totalCompletionRate != null && BigDecimal.ZERO.compareTo(this.totalCompletionRate) != 0){
            // A fresh formatter in the default locale, as in the other rate getters.
            NumberFormat percent = NumberFormat.getPercentInstance();
            percent.setMaximumFractionDigits(2);
            // For example, 1 gives "100%" and 0.005 gives "0.5%".
            return percent.format(this.totalCompletionRate );
        }else {
            // Zero or null gives an empty string.
            return "";
        }
    }

    /**
     * Formats the last-year rate the same way. Its zero default means new objects show an empty
     * string.
     */
    public String getCompletionRateLastYearStr(){
        // As above, zero at any scale and null are treated as no rate.
        if (this.completionRateLastYear != null && BigDecimal.ZERO.compareTo(this.completionRateLastYear) != 0){
            // Same per-call formatter setup, with at most two decimals.
            NumberFormat percent = NumberFormat.getPercentInstance();
            percent.setMaximumFractionDigits(2);
            // For example, 0.6667 prints as "66.67%".
            return percent.format(this.completionRateLastYear );
        }else {
            // An empty string, never "0%".
            return "";
        }
    }
}
