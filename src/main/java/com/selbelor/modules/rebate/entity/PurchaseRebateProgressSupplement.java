/*
 * Holds one supplementary-rebate progress row, mapped by MyBatis-Plus to the
 * purchase_rebate_progress_supplement table. Lombok generates its accessors, chainable setters,
 * and an equals/hashCode that leaves out BaseEntity's fields. Each column field also carries Excel
 * export metadata, Swagger documentation and a @SrmLength bound. The completion amounts and rates
 * start at BigDecimal.ZERO rather than null, so a freshly built row reads as zero progress. Two
 * non-column string fields show the current and last-year completion rates as percentage text;
 * their hand-written getters replace Lombok's and compute that text from the BigDecimal rates on
 * every call.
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * @Description: 返利完成进度行-追加返利
 */
@TableName("purchase_rebate_progress_supplement")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "purchase_rebate_progress_supplement对象", description = "返利任务完成进度行-追加返利")
public class PurchaseRebateProgressSupplement extends BaseEntity {

    /**
     * Fixes the serialized form's version so that adding or reordering fields does not change it.
     */
    private static final long serialVersionUID = 1L;
    
	/**head_id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "head_id", position = 2)
    @SrmLength(max= 50)
    private String headId;
	/**供应商ELS号*/
    @Excel(name = "供应商ELS号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS号", position = 3)
	@SrmLength(max = 50)
	private String toElsAccount;
	/**行号*/
	@Excel(name = "行号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号", position = 4)
	@SrmLength(max = 100)
	private String itemNumber;
	/**规则编号*/
    @Excel(name = "规则编号", width = 15)
	@TableField(value = "rule_number")
	@ApiModelProperty(value = "规则编号", position = 5)
    @SrmLength(max = 100)
    private String ruleNumber;
	/**业务id*/
	@TableField(value = "business_id")
	@ApiModelProperty(value = "规则编号", position = 2)
    @SrmLength(max = 100)
    private String businessId;
    /**返利规则名称*/
    @Excel(name = "返利规则名称", width = 15)
    @TableField(value = "rule_name")
    @ApiModelProperty(value = "返利规则名称", position = 6)
    @SrmLength(max = 100)
    private String ruleName;
    /**返利规则行号*/
    @Excel(name = "返利规则行号", width = 15)
    @TableField(value = "rule_item_number")
    @ApiModelProperty(value = "返利规则行号", position = 7)
    @SrmLength(max = 100)
    private String ruleItemNumber;
    /**具体任务时段*/
    @Excel(name = "具体任务时段", width = 15)
    @TableField(value = "specific_task_period")
    @ApiModelProperty(value = "具体任务时段", position = 8)
    @SrmLength(max = 100)
    private String specificTaskPeriod;
	/**返利金额*/
    @Excel(name = "返利金额", width = 15)
	@TableField(value = "rebate_amount")
	@ApiModelProperty(value = "返利金额", position = 9)
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;
	/**返利数量*/
    @Excel(name = "返利数量", width = 15)
	@TableField(value = "rebate_quantity")
	@ApiModelProperty(value = "返利数量", position = 10)
    @SrmLength(max = 12)
    private BigDecimal rebateQuantity;
    /**返利阶梯*/
    @Excel(name = "返利阶梯", width = 15)
    @TableField(value = "rebate_ladder")
    @ApiModelProperty(value = "返利阶梯", position = 11)
    @SrmLength(max = 1000)
    private String rebateLadder;
    /**完成量*/
    @Excel(name = "完成量", width = 15)
    @TableField(value = "completion_number")
    @ApiModelProperty(value = "完成量", position = 12)
    @SrmLength(max = 12)
    private BigDecimal completionNumber=BigDecimal.ZERO;
    /**去年同期完成量*/
    @Excel(name = "去年同期完成量", width = 15)
    @TableField(value = "completion_number_last_year")
    @ApiModelProperty(value = "去年同期完成量", position = 13)
    @SrmLength(max = 12)
    private BigDecimal completionNumberLastYear=BigDecimal.ZERO;

	/**目标量*/
    @Excel(name = "目标量", width = 15)
	@TableField(value = "target_number")
	@ApiModelProperty(value = "目标量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal targetNumber;
	/**返利门槛任务*/
    @Excel(name = "返利门槛任务", width = 15)
	@TableField(value = "rebate_threshold_task")
	@ApiModelProperty(value = "返利门槛任务", position = 15)
    @SrmLength(max = 1000)
    private String rebateThresholdTask;
    /**完成进度*/
    @Excel(name = "完成进度", width = 15)
    @TableField(value = "complete_progress")
    @ApiModelProperty(value = "完成进度", position = 16)
    @SrmLength(max = 1000)
    private String completeProgress;
    /**去年同期完成进度*/
    @Excel(name = "去年同期完成进度", width = 15)
    @TableField(value = "complete_progress_last_year")
    @ApiModelProperty(value = "去年同期完成进度", position = 17)
    @SrmLength(max = 1000)
    private String completeProgressLastYear;
    /**完成率*/
    @Excel(name = "完成率", width = 15)
    @TableField(value = "completion_rate")
    @ApiModelProperty(value = "完成率", position = 18)
    @SrmLength(max = 12)
    private BigDecimal completionRate=BigDecimal.ZERO;
    /**
     * This is not a table column, so MyBatis-Plus neither selects nor writes it. The getter below
     * ignores whatever the Lombok setter stores here and always derives the text from
     * completionRate.
     */
    @TableField(exist = false)
    private String completionRateStr;
    /**去年同期完成率*/
    @Excel(name = "去年同期完成率", width = 15)
    @TableField(value = "completion_rate_last_year")
    @ApiModelProperty(value = "去年同期完成率", position = 19)
    @SrmLength(max = 12)
    private BigDecimal completionRateLastYear=BigDecimal.ZERO;
    /**
     * This is not a table column either. Its getter derives the text from completionRateLastYear,
     * and any value set through the Lombok setter is never read.
     */
    @TableField(exist = false)
    private String completionRateLastYearStr;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 20)
    @SrmLength(max = 50)
    private String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 21)
    @SrmLength(max = 50)
    private String updateById;
    /** 映射DB数据库extendfields字段 */
    @Excel(name = "extendfields", width = 15)
    @TableField(value = "extendfields")
    @ApiModelProperty(value = "extendfields", position = 22)
    private String extendfields;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 23)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 24)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 25)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 26)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 27)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 28)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 29)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 30)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 31)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 32)
	@SrmLength(max = 100)
	private String fbk10;

    /**
     * Returns completionRate as percentage text. Because this getter is written out, Lombok does
     * not generate one for completionRateStr.
     */
    public String getCompletionRateStr() {
        // Null and zero both give an empty string, so a row with no progress shows a blank cell
        // rather than 0%. compareTo is used instead of equals so that scaled zeros such as 0.00
        // also count as zero.
        if(completionRate==null || BigDecimal.ZERO.compareTo(completionRate)==0){
            return "";
        }
        // A new formatter is built on each call, so no NumberFormat instance is shared between
        // threads. The percent instance multiplies the value by 100 and takes its symbol and
        // separators from the JVM's default locale.
        NumberFormat percent = NumberFormat.getPercentInstance();
        // Allows at most two fraction digits, rounded with the formatter's default HALF_EVEN mode.
        // Trailing zeros are dropped because the minimum fraction digits stays at zero.
        percent.setMaximumFractionDigits(2);
        // In an English locale, a rate of 0.8567 becomes 85.67%, 0.5 becomes 50%, and 1.2 becomes
        // 120%. The stored rate is therefore a fraction, not a value already scaled by 100; a
        // negative rate is formatted with its minus sign.
        return percent.format(completionRate);
    }

    /**
     * Applies the same formatting rules as getCompletionRateStr to completionRateLastYear, so both
     * percentage columns render the same way. A change to one rule belongs in both methods.
     */
    public String getCompletionRateLastYearStr() {
        // A null or zero last-year rate gives a blank value, for example when there is no
        // prior-year data.
        if(completionRateLastYear==null || BigDecimal.ZERO.compareTo(completionRateLastYear)==0){
            return "";
        }
        // A fresh formatter is used here too, with its locale taken from the JVM default.
        NumberFormat percent = NumberFormat.getPercentInstance();
        // Rounds to two fraction digits, so 0.123456 is shown as 12.35%.
        percent.setMaximumFractionDigits(2);
        // Formats the fractional rate after the percent instance has scaled it by 100.
        return percent.format(completionRateLastYear);
    }
}
