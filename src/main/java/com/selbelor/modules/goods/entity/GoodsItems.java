/*
 * Holds one goods record that Jackson reads from or writes as JSON, with each capitalized JSON key
 * bound to a camelCase field through @JsonProperty. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString. Prices, sales counts and flags are all kept as text, so callers
 * must parse them before doing any arithmetic. The Promotion key holds a nested object that maps
 * into its own class.
 */
package com.selbelor.modules.goods.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class GoodsItems implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("AliShopType")
    private String aliShopType;

    @JsonProperty("Aweme30Day")
    private String aweme30Day;
    @JsonProperty("AwemeSales30Day")
    private String awemeSales30Day;

    @JsonProperty("CosRatio")
    private String cosRatio;
    @JsonProperty("DetailUrl")
    private String detailUrl;
    @JsonProperty("Gid")
    private String gid;
    @JsonProperty("HasCoupon")
    private String hasCoupon;

    @JsonProperty("ImageUrl")
    private String imageUrl;
    @JsonProperty("IsLianmeng")
    private String isLianmeng;
    @JsonProperty("IsNewestPV")
    private String isNewestPV;
    @JsonProperty("Live30Day")
    private String live30Day;
    @JsonProperty("IsNewestSale")
    private String isNewestSale;

    @JsonProperty("LiveSales30Day")
    private String liveSales30Day;
    @JsonProperty("MarketPrice")
    private String marketPrice;
    /**
     * The JSON key is "PV" in capitals, while the Java field name is lowercase.
     */
    @JsonProperty("PV")
    private String pv;


    @JsonProperty("Price")
    private String price;
    @JsonProperty("PriceRange")
    private String priceRange;
    @JsonProperty("PromotionId")
    private String promotionId;
    @JsonProperty("PromotionUrl")
    private String promotionUrl;


    @JsonProperty("Sale")
    private String sale;
    /**
     * Filled from a nested JSON object rather than a string, and an explicit JSON null leaves this
     * field null.
     */
    @JsonProperty("Promotion")
    private Promotion promotion;
    @JsonProperty("Source")
    private String source;

    @JsonProperty("Title")
    private String title;
    @JsonProperty("TotalSales30Day")
    private String totalSales30Day;

    private Integer isCollection = 0;


    /**
     * A private static nested class, so instances are not tied to an enclosing GoodsItems.
     */
    @Data
    private static class Promotion implements Serializable {

        /**
         * The proportion type and value both stay strings, the same as the fields of the parent
         * record.
         */
        @JsonProperty("ProportionType")
        private String proportionType;

        @JsonProperty("ProportionValue")
        private String proportionValue;
    }
}
