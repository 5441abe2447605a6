package com.selbelor.modules.rebate.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 供应商返利规则条目扩展
 */
@Data
public class GoodRebateVO {

    /**
     *累进方式
     */
    private String progressiveApproach;

    /**
     * 返利条件
     */
    private String rebateCondition;


    /**
     * 计价基础
     */
    private String pricingBasis;

    /**
     * 计价金额
     */
    private BigDecimal priceJudgment;


    /**
     * 返利比例(%)/返利金额
     */
    private BigDecimal assessmentPrice;
}
