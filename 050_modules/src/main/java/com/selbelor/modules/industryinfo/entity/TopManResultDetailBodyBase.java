/*
 * Extends TopManResultDetailBody with category and brand analysis lists. Both start as the shared
 * immutable Collections.EMPTY_LIST, so adding to the default throws UnsupportedOperationException;
 * callers replace a list through the Lombok-generated setter.
 */
package com.selbelor.modules.industryinfo.entity;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import lombok.Data;

/**
 * 达人类别
 */
@Data
public class TopManResultDetailBodyBase extends TopManResultDetailBody {

    /** 类目分析 */
    private List<popularizeAnalysisEntity> categoryAnalysisData = Collections.EMPTY_LIST;
    /** 品牌分析 */
    private List<popularizeAnalysisEntity> brandAnalysisData = Collections.EMPTY_LIST;

    /**
     * One analysis row with a category or brand name, an average order price, and sales amount and
     * commission rate each given as a low and high bound.
     */
    @Data
    public static class popularizeAnalysisEntity {
        /** 类目 */
        private String category;
        /** 品牌 */
        private String brand;
        /** 客单价 */
        private BigDecimal priceAvg;
        /** 销额下限 */
        private BigDecimal saleAmountLow;
        /** 销额上限 */
        private BigDecimal saleAmountHigh;
        /** 佣金率下限 */
        private BigDecimal commissionRateLow;
        /** 佣金率上限 */
        private BigDecimal commissionRateHigh;
    }
}
