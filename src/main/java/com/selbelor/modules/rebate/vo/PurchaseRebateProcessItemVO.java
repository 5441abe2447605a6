/*
 * Holds one detail row of a rebate process, covering rule identifiers, rebate amount and quantity,
 * ladder tasks, completion counts and the current, actual and previous-period completion rates.
 * Lombok generates the plain accessors. The three hand-written getters replace the generated ones
 * for the rate-text fields, so those texts are always rebuilt from the matching BigDecimal rate
 * rather than read from the stored string.
 */
package com.selbelor.modules.rebate.vo;

import lombok.Data;
import lombok.ToString;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * @description：返利过程_详情
 */
@Data
@ToString
public class PurchaseRebateProcessItemVO {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * 详情明细表编号
     */
    private String itemNumber;
    /**
     * 规则明细配置序号
     */
    private String ruleNumber;
    /**
     * 相关业务ID
     */
    private String businessId;
    /**
     * 返利规则名称
     */
    private String ruleName;
    /**
     * 规则条目编号
     */
    private String ruleItemNumber;
    /**
     * 特定任务时段
     */
    private String specificTaskPeriod;
    /**
     * 返利金额
     */
    private BigDecimal rebateAmount;
    /**
     * 返利数量
     */
    private BigDecimal rebateQuantity;
    /**
     * 返利阶梯
     */
    private String rebateLadder;
    /**
     * 本年完成数量
     */
    private BigDecimal completionNumber;
    /**
     * 上期完成数量
     */
    private BigDecimal completionNumberLastYear;
    /**
     * 目标数量
     */
    private BigDecimal targetNumber;
    /**
     * 已完成阶梯任务
     */
    private String completedLadderTask;
    /**
     * 返利阶梯任务
     */
    private String rebateLadderTask;
    /**
     * 完成进度
     */
    private String completeProgress;
    /**
     * 去年完成进度
     */
    private String completeProgressLastYear;
    /**
     * 本年完成率
     */
    private BigDecimal completionRate;
    /**
     * 完成率文本
     */
    private String completionRateStr;
    /**
     * 实得完成率
     */
    private BigDecimal totalCompletionRate;
    /**
     * 实得完成率文本
     */
    private String totalCompletionRateStr;
    /**
     * 上期完成率
     */
    private BigDecimal completionRateLastYear;
    /**
     * 上期完成率文本
     */
    private String completionRateLastYearStr;
    /**
     * 返利单据对账单号
     */
    private String rebateStatementNumber;
    /**
     * 类型:0-按条目，1-按阶梯
     */
    private String type;

    /**
     * Lombok does not generate a getter that already exists, so any value set into
     * completionRateStr is never returned here.
     */
    public String getCompletionRateStr(){
        // compareTo is used instead of equals so that zero at any scale, such as 0.00, also yields
        // an empty string.
        if (completionRate == null || BigDecimal.ZERO.compareTo(completionRate) == 0 ) {
            return "";
        }
        // The percent format takes the JVM default locale and multiplies by 100, so in an English
        // locale 0.8567 becomes "85.67%" and 1.5 becomes "150%".
        NumberFormat percent = NumberFormat.getPercentInstance();
        percent.setMaximumFractionDigits(2);
        return percent.format(completionRate);
    }

    /**
     * Uses the same null-or-zero rule and percent formatting as getCompletionRateStr, applied to
     * totalCompletionRate.
     */
    public String getTotalCompletionRateStr(){
        if (totalCompletionRate == null || BigDecimal.ZERO.compareTo(totalCompletionRate) == 0 ) {
            return "";
        }
        NumberFormat percent = NumberFormat.getPercentInstance();
        percent.setMaximumFractionDigits(2);
        return percent.format(totalCompletionRate);
    }

    /**
     * Uses the same null-or-zero rule and percent formatting, applied to completionRateLastYear.
     */
    public String getCompletionRateLastYearStr(){
        if (completionRateLastYear == null || BigDecimal.ZERO.compareTo(completionRateLastYear) == 0) {
            return "";
        }
        NumberFormat percent = NumberFormat.getPercentInstance();
        percent.setMaximumFractionDigits(2);
        return percent.format(completionRateLastYear);
    }
}
