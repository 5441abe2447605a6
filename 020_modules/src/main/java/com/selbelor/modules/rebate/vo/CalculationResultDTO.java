/*
 * Carries the result of a rebate calculation. Totals and rebate amount and quantity start at zero,
 * so they can be added to at once; the rate fields stay null until set.
 */
package com.selbelor.modules.rebate.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 返利计算结果
 */
@Data
public class CalculationResultDTO<T> {
    // 总金额
    BigDecimal totalAmount = BigDecimal.ZERO;
    // 总数量
    BigDecimal totalNumber = BigDecimal.ZERO;

    /**
     * Payload of whatever type the caller fixes through T, carried along with the totals.
     */
    private T obj;

    // 返利金额
    BigDecimal rebateAmount = BigDecimal.ZERO;
    // 返利数量
    BigDecimal rebateNumber = BigDecimal.ZERO;

    // 金额完成率
    private BigDecimal completionRate;
    // 累计金额完成率
    private BigDecimal totalCompletionRate;
    // 数量完成率
    private BigDecimal completionNumber;
    // 去年同期数量完成率
    private BigDecimal completionNumberLastYear;
    // 达成率目标值
    private BigDecimal targetNumber;

    private CalculationSheetLadderVO currentLadder;
}
