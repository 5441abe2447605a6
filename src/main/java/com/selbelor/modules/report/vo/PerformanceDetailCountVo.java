/*
 * Holds aggregated performance detail figures keyed by toElsAccount and bu, with Lombok generating
 * accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.report.vo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class PerformanceDetailCountVo {
    private String toElsAccount;
    private String bu;
    private BigDecimal totalCount;
    private BigDecimal totalOtdScore;
    private BigDecimal totalDemandQuantity;
    private BigDecimal totalReceiveQuantity;

}
