/*
 * Lombok-generated data carrier for a product's rebate settings, pairing three string choices with
 * two BigDecimal prices.
 */
package com.selbelor.modules.rebate.vo;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class GoodRebateVO {
    private String progressiveApproach;
    private String rebateCondition;
    private String pricingBasis;
    private BigDecimal priceJudgment;
    private BigDecimal assessmentPrice;
}
