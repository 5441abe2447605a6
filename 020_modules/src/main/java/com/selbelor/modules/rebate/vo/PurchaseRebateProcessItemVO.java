/*
 * Holds one row of a rebate calculation result: rule and statement numbers, ladder and task texts,
 * quantities and completion rates. Lombok generates the accessors, but the three rate-string
 * getters are written by hand. Lombok then skips those getters, so their text always comes from
 * the matching BigDecimal rate rather than the stored string field.
 */
package com.selbelor.modules.rebate.vo;

import java.math.BigDecimal;
import java.text.NumberFormat;

import lombok.Data;

/**
 * @Description: 返点执行计算条目表
 */
@Data
public class PurchaseRebateProcessItemVO {

    private static final long serialVersionUID = 1L;

    /**主键ID*/
    private String id;
    /**行号*/
    private String itemNumber;
    /**规则编号*/
    private String ruleNumber;
    /**业务主表ID*/
    private String businessId;
    /**采购返点规则名称*/
    private String ruleName;
    /**规则行编号*/
    private String ruleItemNumber;
    /**具体任务时段*/
    private String specificTaskPeriod;
    /**返点总额*/
    private BigDecimal rebateAmount;
    /**返点数量*/
    private BigDecimal rebateQuantity;
    /**返点阶梯*/
    private String rebateLadder;
    /**完成数量*/
    private BigDecimal completionNumber;
    /**去年完成数量*/
    private BigDecimal completionNumberLastYear;
    /**目标数量*/
    private BigDecimal targetNumber;
    /**完成阶梯任务*/
    private String completedLadderTask;
    /**返点阶梯完成任务*/
    private String rebateLadderTask;
    /**完成进度*/
    private String completeProgress;
    /**去年完成进度*/
    private String completeProgressLastYear;
    /**完成率*/
    private BigDecimal completionRate;
    /**完成率字符串*/
    private String completionRateStr;
    /**整体完成率*/
    private BigDecimal totalCompletionRate;
    /**整体完成率字符串*/
    private String totalCompletionRateStr;
    /**去年完成率*/
    private BigDecimal completionRateLastYear;
    /**去年完成率字符串*/
    private String completionRateLastYearStr;
    /**返点对账单号*/
    private String rebateStatementNumber;

    /**类型*/
    private String type;

    /**
     * Treats the rate as a fraction, since a percent format multiplies by 100: a rate of 0.12345
     * gives 12.345, which the default half-even rounding cuts to "12.34%" in a typical locale. A
     * null or zero rate gives an empty string rather than "0%".
     */
    public String getCompletionRateStr(){
        // compareTo ignores scale, so both 0 and 0.00 count as zero here, while equals would treat
        // them as different.
        if(completionRate != null && BigDecimal.ZERO.compareTo(completionRate) != 0){
            // A new formatter is built on each call in the default locale, since NumberFormat
            // instances are not thread-safe to share.
            NumberFormat percent = NumberFormat.getPercentInstance();
            percent.setMaximumFractionDigits(2);
            return percent.format(completionRate);
        }else {
            return "";
        }
    }

    /**
     * Same null, zero and percent rules as getCompletionRateStr, applied to the overall rate.
     */
    public String getTotalCompletionRateStr(){
        if(totalCompletionRate != null && BigDecimal.ZERO.compareTo(totalCompletionRate) != 0){
            NumberFormat percent = NumberFormat.getPercentInstance();
            percent.setMaximumFractionDigits(2);
            return percent.format(totalCompletionRate);
        }else {
            return "";
        }
    }

    /**
     * Same formatting rules, applied to last year's rate.
     */
    public String getCompletionRateLastYearStr(){
        if(completionRateLastYear != null && BigDecimal.ZERO.compareTo(completionRateLastYear) != 0){
            NumberFormat percent = NumberFormat.getPercentInstance();
            percent.setMaximumFractionDigits(2);
            return percent.format(completionRateLastYear);
        }else {
            return "";
        }
    }
}
