/*
 * Lists one store's promotion rule products, each carrying its own config tiers and coupon.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PromotionRuleResultDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String storeId;
    private List<PromotionRuleProductDTO> promotionRuleProductList;
}
