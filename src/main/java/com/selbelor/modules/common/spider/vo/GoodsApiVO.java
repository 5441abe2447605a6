/*
 * Holds one goods record read from JSON. Each @JsonProperty maps a capitalised JSON key such as
 * "Gid" or "Price" to a camelCase field, and Lombok generates accessors, equals, hashCode and
 * toString. Every value, counts and prices included, stays a String except the nested Promotion.
 */
package com.selbelor.modules.common.spider.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import java.io.Serializable;

import static lombok.AccessLevel.PRIVATE;

@Data
@FieldDefaults(level = PRIVATE)
public class GoodsApiVO implements Serializable {

    /**
     * A fixed serialization version, so Java serialization does not derive one from the class
     * shape when fields are added or renamed.
     */
    private static final long serialVersionUID = -5823056145895781651L;
    @JsonProperty("AliShopType")
    String aliShopType;
    @JsonProperty("Aweme30Day")
    String aweme30Day;
    @JsonProperty("AwemeSales30Day")
    String awemeSales30Day;
    @JsonProperty("CosRatio")
    String cosRatio;
    @JsonProperty("DetailUrl")
    String detailUrl;
    @JsonProperty("Gid")
    String gid;
    @JsonProperty("HasCoupon")
    String hasCoupon;
    @JsonProperty("ImageUrl")
    String imageUrl;
    @JsonProperty("IsLianmeng")
    String isLianmeng;
    /**
     * The annotation, not the field name, sets the JSON key: "IsNewestPV" maps to isNewestPv, and
     * renaming the field keeps that mapping.
     */
    @JsonProperty("IsNewestPV")
    String isNewestPv;
    @JsonProperty("Live30Day")
    String live30Day;
    @JsonProperty("IsNewestSale")
    String isNewestSale;
    @JsonProperty("LiveSales30Day")
    String liveSales30Day;
    @JsonProperty("MarketPrice")
    String marketPrice;
    @JsonProperty("PV")
    String pv;
    @JsonProperty("Price")
    String price;
    @JsonProperty("PriceRange")
    String priceRange;
    @JsonProperty("Promotion")
    Promotion promotion;
    @JsonProperty("PromotionId")
    String promotionId;
    @JsonProperty("PromotionUrl")
    String promotionUrl;
    @JsonProperty("Sale")
    String sale;
    @JsonProperty("Source")
    String source;
    @JsonProperty("Title")
    String title;
    @JsonProperty("TotalSales30Day")
    String totalSales30Day;

    /**
     * Read from the "Promotion" key. Its two values are kept as raw strings, like the outer
     * fields.
     */
    @Data
    @FieldDefaults(level = PRIVATE)
    private class Promotion implements Serializable {
        private static final long serialVersionUID = -3913916405152282005L;

        @JsonProperty("ProportionType")
        String proportionType;
        @JsonProperty("ProportionValue")
        String proportionValue;
    }
}
