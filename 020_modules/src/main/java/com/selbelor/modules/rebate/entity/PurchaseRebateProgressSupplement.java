/*
 * Maps one row of the purchase_rebate_progress_supplement table through MyBatis-Plus. Each column
 * field also carries an Excel export heading, a Schema description and an SrmLength maximum.
 * Lombok @Data generates the accessors, except the two percentage-text getters, which are written
 * out to derive display strings from completionRate and completionRateLastYear instead of
 * returning stored text. Those two text fields are kept out of the table, so they serve only as
 * output built from the numeric rates. The completion counts and rates start at zero rather than
 * null, so a freshly built row formats both rates as empty strings.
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
 * @Description: 返利任务完成进度行-追加返利
 */
@SuppressWarnings("serial")
@Data
@TableName("purchase_rebate_progress_supplement")
@Tag(name = "purchase_rebate_progress_supplement对象", description = "返利任务完成进度行-追加返利")
public class PurchaseRebateProgressSupplement extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**head_id*/
	@TableField(value = "head_id")
	@Schema(description = "head_id")
	@SrmLength(max = 50)
	private String headId;
	/**供应商ELS号*/
	@Excel(name = "供应商ELS号", width = 15)
	@TableField(value = "to_els_account")
	@Schema(description = "供应商ELS号")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**行号*/
	@Excel(name = "行号", width = 15)
	@TableField(value = "item_number")
	@Schema(description = "行号")
	@SrmLength(max = 100)
	private String itemNumber;
	/**规则编号*/
	@Excel(name = "规则编号", width = 15)
	@TableField(value = "rule_number")
	@Schema(description = "规则编号")
	@SrmLength(max = 100)
	private String ruleNumber;
	/**规则编号*/
	@TableField(value = "business_id")
	@Schema(description = "规则编号")
	@SrmLength(max = 100)
	private String businessId;
	/**返利规则名称*/
	@Excel(name = "返利规则名称", width = 15)
	@TableField(value = "rule_name")
	@Schema(description = "返利规则名称")
	@SrmLength(max = 100)
	private String ruleName;
	/**返利规则行号*/
	@Excel(name = "返利规则行号", width = 15)
	@TableField(value = "rule_item_number")
	@Schema(description = "返利规则行号")
	@SrmLength(max = 100)
	private String ruleItemNumber;
	/**具体任务时段*/
	@Excel(name = "具体任务时段", width = 15)
	@TableField(value = "specific_task_period")
	@Schema(description = "具体任务时段")
	@SrmLength(max = 100)
	private String specificTaskPeriod;
	/**返利金额*/
	@Excel(name = "返利金额", width = 15)
	@TableField(value = "rebate_amount")
	@Schema(description = "返利金额")
	@SrmLength(max = 12)
	private BigDecimal rebateAmount;
	/**返利数量*/
	@Excel(name = "返利数量", width = 15)
	@TableField(value = "rebate_quantity")
	@Schema(description = "返利数量")
	@SrmLength(max = 12)
	private BigDecimal rebateQuantity;
	/**返利阶梯*/
	@Excel(name = "返利阶梯", width = 15)
	@TableField(value = "rebate_ladder")
	@Schema(description = "返利阶梯")
	@SrmLength(max = 1000)
	private String rebateLadder;
	/**完成量*/
	@Excel(name = "完成量", width = 15)
	@TableField(value = "completion_number")
	@Schema(description = "完成量")
	@SrmLength(max = 12)
	private BigDecimal completionNumber = BigDecimal.ZERO;
	/**去年同期完成量*/
	@Excel(name = "去年同期完成量", width = 15)
	@TableField(value = "completion_number_last_year")
	@Schema(description = "去年同期完成量")
	@SrmLength(max = 12)
	private BigDecimal completionNumberLastYear = BigDecimal.ZERO;
	/**目标量*/
	@Excel(name = "目标量", width = 15)
	@TableField(value = "target_number")
	@Schema(description = "目标量")
	@SrmLength(max = 12)
	private BigDecimal targetNumber;
	/**返利门槛任务*/
	@Excel(name = "返利门槛任务", width = 15)
	@TableField(value = "rebate_threshold_task")
	@Schema(description = "返利门槛任务")
	@SrmLength(max = 1000)
	private String rebateThresholdTask;
	/**完成进度*/
	@Excel(name = "完成进度", width = 15)
	@TableField(value = "complete_progress")
	@Schema(description = "完成进度")
	@SrmLength(max = 1000)
	private String completeProgress;
	/**去年同期完成进度*/
	@Excel(name = "去年同期完成进度", width = 15)
	@TableField(value = "complete_progress_last_year")
	@Schema(description = "去年同期完成进度")
	@SrmLength(max = 1000)
	private String completeProgressLastYear;
	/**完成率*/
	@Excel(name = "完成率", width = 15)
	@TableField(value = "completion_rate")
	@Schema(description = "完成率")
	@SrmLength(max = 12)
	private BigDecimal completionRate = BigDecimal.ZERO;
	/**
	 * Not mapped to a column. The getter below ignores this field and recomputes from
	 * completionRate, so a value passed to the generated setter is never read back.
	 */
	@TableField(exist = false)
	private String completionRateStr;
	/**去年同期完成率*/
	@Excel(name = "去年同期完成率", width = 15)
	@TableField(value = "completion_rate_last_year")
	@Schema(description = "去年同期完成率")
	@SrmLength(max = 12)
	private BigDecimal completionRateLastYear  = BigDecimal.ZERO;
	/**
	 * Also unmapped and ignored by its getter, which formats completionRateLastYear instead, so
	 * whatever the generated setter stores here is not returned.
	 */
	@TableField(exist = false)
	private String completionRateLastYearStr;
	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@Schema(description = "创建人ID")
	@SrmLength(max = 50)
	private String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@Schema(description = "修改人ID")
	@SrmLength(max = 50)
	private String updateById;
	/**extendfields*/
	@Excel(name = "extendfields", width = 15)
	@TableField(value = "extendfields")
	@Schema(description = "extendfields")
	private String extendfields;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * Returns completionRate as percentage text with at most two decimals, or an empty string when
	 * the rate is null or numerically zero.
	 */
	public String getCompletionRateStr() {
		// compareTo is used rather than equals, so zero at any scale, such as 0.00, also counts as
		// zero. A real zero rate therefore shows blank, not 0%.
		if(completionRate == null || BigDecimal.ZERO.compareTo(completionRate) == 0){
			return "";
		}
		// The percent instance multiplies by 100 and follows the default locale. A new formatter
		// is built on each call, so no formatter state is shared between callers, since
		// NumberFormat instances are not synchronized.
		NumberFormat percentFormat = NumberFormat.getPercentInstance();
		percentFormat.setMaximumFractionDigits(2);
		// For example, 0.85674 becomes 85.67%, and 12.5 becomes 1,250% in a locale with comma
		// grouping. Digits beyond the second decimal are rounded half-even by the default
		// DecimalFormat rounding.
		return percentFormat.format(completionRate);
	}
	/**
	 * Applies the same rule as getCompletionRateStr to completionRateLastYear: null or zero at any
	 * scale gives an empty string, otherwise a locale percentage with up to two decimals.
	 */
	public String getCompletionRateLastYearStr() {
		if(completionRateLastYear == null || BigDecimal.ZERO.compareTo(completionRateLastYear) == 0){
			return "";
		}
		NumberFormat percentFormat = NumberFormat.getPercentInstance();
		percentFormat.setMaximumFractionDigits(2);
		// For instance, 0.5 yields 50%, because whole percentages print with no fraction part,
		// while 0.123 yields 12.3%.
		return percentFormat.format(completionRateLastYear);
	}
}
