/*
 * Serializable record linking a combination SKU to one SKU inside it, with ids and codes for both,
 * plus a retail price and quantity held as BigDecimal. Lombok @Data generates getters, setters,
 * equals, hashCode and toString.
 */
package com.selbelor.modules.extend.api.product.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description: 商品组合表
 */
@Data
public class StoreProductPackageDetailDTO implements Serializable {

    /**
     * Version id checked by Java serialization; changing it stops instances serialized under the
     * old value from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * SPUID
     */
    private String storeProductId;
    /**
     * 组合商品SKU ID
     */
    private String packageSkuId;
    /**
     * 组合商品SKU编码
     */
    private String packageSkuCode;
    /**
     * 组合内部商品SKU ID
     */
    private String packageInsideSkuId;
    /**
     * 组合内部店铺商品SKU ID
     */
    private String packageInsideStoreSkuId;

    /**
     * 组合内部商品SKU编码
     */
    private String packageInsideSkuCode;
    /**
     * 组合属性
     */
    private String packageClass;
    /**
     * 零售价
     */
    private BigDecimal salePrice;
    /**
     * 组合商品数量
     */
    private BigDecimal packageQuantity;
}
