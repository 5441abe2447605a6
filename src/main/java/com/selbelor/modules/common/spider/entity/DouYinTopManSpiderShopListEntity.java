/*
 * Holds a spider's JSON result for a list of shops, mapped by Jackson through the snake_case keys
 * in each @JsonProperty. The top-level object carries the Shop entries and a total count. Each
 * Shop wraps a ShopInfo with the store's basic fields plus its promotion metrics. Response binds
 * this shape as the payload type of SpiderResponse. Lombok @Data generates the accessors.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class DouYinTopManSpiderShopListEntity implements Serializable {
    private static final long serialVersionUID = 12312344441554L;

    /**
     * Elements are Shop, not ShopInfo; the basic shop fields sit one level deeper, in
     * Shop.basicInfo.
     */
    @JsonProperty("shop_info")
    private List<Shop> shopInfo;
    /**
     * Primitive long, so a missing "total" key leaves 0 rather than null.
     */
    @JsonProperty("total")
    private long total;

    @Data
    public static class ShopInfo implements Serializable {
        private static final long serialVersionUID = 12312344441551L;

        /**
         * Boolean wrapper keeps an absent key as null instead of false.
         */
        @JsonProperty("greenhand_tag")
        private Boolean greenHandTag;
        @JsonProperty("main_category")
        private List<String> mainCategory;
        @JsonProperty("name")
        private String name;
        @JsonProperty("reputation_score")
        private BigDecimal reputationScore;
        @JsonProperty("sales_cnt")
        private BigDecimal salesCnt;
        @JsonProperty("shop_avatar")
        private String shopAvatar;
        @JsonProperty("shop_id")
        private String shopId;
    }

    @Data
    public static class Shop implements Serializable {
        private static final long serialVersionUID = 12312344441553L;

        @JsonProperty("basic_info")
        private ShopInfo basicInfo;
        @JsonProperty(value = "avg_price")
        private BigDecimal avgPrice;
        @JsonProperty("convert_index")
        private BigDecimal convertIndex;
        @JsonProperty("promotion_GMV_high")
        private BigDecimal promotionGmvHigh;
        @JsonProperty("promotion_GMV_low")
        private BigDecimal promotionGmvLow;
        @JsonProperty("promotion_GMV_status")
        private BigDecimal promotionGmvStatus;
        @JsonProperty("promotion_sum")
        private BigDecimal promotionSum;
        @JsonProperty("related_times")
        private BigDecimal relatedTimes;
        @JsonProperty("related_video_num")
        private BigDecimal relatedVideoNum;
    }

    /**
     * Adds no fields; it gives a concrete class with SpiderResponse's payload type fixed to this
     * entity.
     */
    @Data
    public static class Response extends SpiderResponse<DouYinTopManSpiderShopListEntity> implements Serializable {
        private static final long serialVersionUID = 12312344441552L;
    }
}
