/*
 * Detail-body payload that adds goods-selling analysis to the inherited TopManResultDetailBody
 * fields. Category and brand breakdowns share one row type, and fan analysis reuses
 * DouYinTopManDetailBaseEntity.FanAnalysis.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseEntity;
import com.selbelor.modules.common.spider.vo.TopManResultDetailBody;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Because callSuper is true, equals and hashCode also compare the inherited TopManResultDetailBody
 * fields.
 */
@Data
@Accessors
@EqualsAndHashCode(callSuper = true)
public class TopManResultDetailBodyBase extends TopManResultDetailBody implements Serializable {
    private static final long serialVersionUID = 11122342123L;

    // 卖货--电商
    private List<popularizeAnalysisEntity> categoryAnalysisData;
    /**
     * Uses the same row type as categoryAnalysisData, so a row's category or brand field is filled
     * depending on its list.
     */
    private List<popularizeAnalysisEntity> brandAnalysisData;

    private List<DouYinTopManDetailBaseEntity.FanAnalysis> fanAnalysisData;

    @Data
    @Accessors
    public static class popularizeAnalysisEntity implements Serializable{
        private static final long serialVersionUID = 1112234211L;

        private String category;

        private String brand;

        private BigDecimal priceAvg;

        /**
         * Sales amount and commission rate each have a low and a high field, forming a range
         * instead of a single value.
         */
        private BigDecimal saleAmountLow;

        private BigDecimal saleAmountHigh;

        private BigDecimal commissionRateLow;

        private BigDecimal commissionRateHigh;
    }
}
