/*
 * Lombok-backed generic holder for a rebate calculation's totals, rebate figures, completion
 * metrics and matched ladder, alongside a payload of type T.
 */
package com.selbelor.modules.rebate.vo;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class CalculationResultDTO<T> {

    /**
     * Totals start at zero, not null, so callers can add to them directly.
     */
    BigDecimal totalAmount = BigDecimal.ZERO;
    BigDecimal totalNumber = BigDecimal.ZERO;

    private T obj;

    BigDecimal rebateAmount = BigDecimal.ZERO;
    BigDecimal rebateNumber = BigDecimal.ZERO;

    private BigDecimal completionRate;
    private BigDecimal totalCompletionRate;
    private BigDecimal completionNumber;
    private BigDecimal completionNumberLastYear;
    private BigDecimal targetNumber;

    private CalculationSheetLadderVO currentLadder;

}
