/*
 * Lombok data carrier for a rebate item, holding product, source and store sets plus three string
 * settings; the sets drop repeated entries.
 */
package com.selbelor.modules.rebate.vo;

import lombok.Data;

import java.util.Set;

@Data
public class ItemVO {
    private Set<String> rebateProducts;
    private Set<String> sourceRestrictions;
    private Set<String> storeRestrictions;
    private String rebateCondition;
    private String pricingBasis;
    private String progressiveApproach;
}
