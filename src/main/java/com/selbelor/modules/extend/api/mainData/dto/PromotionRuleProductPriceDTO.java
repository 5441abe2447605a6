package com.selbelor.modules.extend.api.mainData.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 促销商品价格dto
 */
@Data
@AllArgsConstructor
public class PromotionRuleProductPriceDTO implements Serializable {
    /**固定价格*/
    private BigDecimal fixedPrice;



    /**商品单品id*/
    private String productSkuId;

}
