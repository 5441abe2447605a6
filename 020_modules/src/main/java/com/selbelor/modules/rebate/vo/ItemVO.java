package com.selbelor.modules.rebate.vo;

import java.util.Set;

import lombok.Data;

/**
 * 供应商返利规则条目
 */
@Data
public class ItemVO {

    /**
     * 返利物品
     */
    private Set<String> rebateProducts;
    /**
     * 来源限制
     */
    private Set<String> sourceRestrictions;
    /**
     * 门店限制
     */
    private Set<String> storeRestrictions;

    /**
     * 返利条件
     */
    private String rebateCondition;

    /**
     * 计价基础
     */
    private String pricingBasis;

    /**
     * 累进方式
     */
    private String progressiveApproach;



}
