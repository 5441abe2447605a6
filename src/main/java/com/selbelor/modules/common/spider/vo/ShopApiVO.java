/*
 * Carries one shop record from the spider's JSON, with its name, logo, categories, flags and
 * 30-day sales and traffic figures, each bound to its capitalized key.
 */
package com.selbelor.modules.common.spider.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ShopApiVO implements Serializable {

    private static final long serialVersionUID = 742604559149524437L;

    /**
     * Ratios and counts arrive as strings and are kept unparsed, so any arithmetic needs explicit
     * conversion.
     */
    @JsonProperty("AwemeRatio")
    private String awemeRatio;

    @JsonProperty("AwemeSalesCount")
    private String awemeSalesCount;

    @JsonProperty("Awemes30Day")
    private String awemes30Day;

    @JsonProperty("CateNames")
    private List<String> cateNames;

    @JsonProperty("DetailUrl")
    private String detailUrl;

    /**
     * Wrapper Booleans stay null when the key is absent, and Lombok keeps the is prefix in their
     * getter names.
     */
    @JsonProperty("IsDyBrandFlag")
    private Boolean isDyBrandFlag;

    @JsonProperty("IsFlagShipShop")
    private Boolean isFlagShipShop;

    @JsonProperty("LiveRatio")
    private String liveRatio;

    @JsonProperty("LiveSalesCount")
    private String liveSalesCount;

    @JsonProperty("Lives30Day")
    private String lives30Day;

    @JsonProperty("ProductCount")
    private String productCount;

    @JsonProperty("ShopId")
    private String shopId;

    @JsonProperty("ShopLogo")
    private String shopLogo;

    @JsonProperty("ShopName")
    private String shopName;

    @JsonProperty("TotalOrderAccount30Day")
    private String totalOrderAccount30Day;

    /**
     * Key spells PV in capitals while the field uses Pv.
     */
    @JsonProperty("TotalPV30Day")
    private String totalPv30Day;

    @JsonProperty("TotalPrices30Day")
    private String totalPrices30Day;
}
