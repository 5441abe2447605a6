/*
 * Holds the decoded body of a spider response with sales figures: a key-data block, a start and
 * end time, and separate live and video blocks. Jackson fills the fields through the JsonProperty
 * keys, and Lombok's Data generates the accessors, equals, hashCode and toString. The three nested
 * blocks start out as empty instances, and Response binds this type as the payload of
 * SpiderResponse.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DouYinTopManDetailSaleGoodsEntity implements Serializable {
    /**
     * Fixes the Java serialization identity of this class; each nested class declares its own
     * value, so a change to one class does not affect the others.
     */
    private static final long serialVersionUID = 12312344441220L;

    @JsonProperty(value = "key_data")
    private CoreData coreData = new CoreData();

    @JsonProperty(value = "start_time")
    private String startTime;

    @JsonProperty(value = "end_time")
    private String endTime;

    @JsonProperty(value = "live_data")
    private LiveData liveData = new LiveData();

    @JsonProperty(value = "video_data")
    private VideoData videoData = new VideoData();

    @Data
    public static class Response extends SpiderResponse<DouYinTopManDetailSaleGoodsEntity> implements Serializable {
        private static final long serialVersionUID = 12312344441112L;
    }

    @Data
    public static class CoreData implements Serializable{
        private static final long serialVersionUID = 12312344441223L;

        @JsonProperty(value = "cooperate_shop_num")
        private BigDecimal cooperateShopNum;

        @JsonProperty(value = "promotion_sum")
        private BigDecimal promotionSum;

        @JsonProperty(value = "sale_high")
        private BigDecimal saleHigh;

        @JsonProperty(value = "sale_low")
        private BigDecimal saleLow;

        @JsonProperty(value = "sale_status")
        private BigDecimal saleStatus;

        @JsonProperty(value = "sale_value")
        private BigDecimal saleValue;

        @JsonProperty(value = "average_price")
        private BigDecimal averagePrice;
    }

    @Data
    public static class LiveData implements Serializable {
        private static final long serialVersionUID = 12312344441224L;

        /**
         * The uppercase "GPM_" JSON keys would not match these camel-case field names by default,
         * so the explicit mappings are required.
         */
        @JsonProperty(value = "GPM_high")
        private BigDecimal gpmHigh;

        @JsonProperty(value = "GPM_low")
        private BigDecimal gpmLow;

        @JsonProperty(value = "GPM_status")
        private BigDecimal gpmStatus;

        @JsonProperty(value = "GPM_value")
        private BigDecimal gpmValue;

        @JsonProperty(value = "average_price")
        private BigDecimal averagePrice;

        @JsonProperty(value = "cooperate_shop_num")
        private BigDecimal cooperateShopNum;

        @JsonProperty(value = "percentage")
        private BigDecimal percentage;

        @JsonProperty(value = "promotion_sum")
        private BigDecimal promotionSum;

        @JsonProperty(value = "sale_high")
        private BigDecimal saleHigh;

        @JsonProperty(value = "sale_low")
        private BigDecimal saleLow;

        @JsonProperty(value = "sale_status")
        private BigDecimal saleStatus;

        @JsonProperty(value = "sale_value")
        private BigDecimal saleValue;

        /**
         * Unlike its sibling fields this is a String, so its value is kept as text without numeric
         * parsing.
         */
        @JsonProperty(value = "recommend_rate")
        private String recommendRate;

    }

    @Data
    public static class VideoData implements Serializable {
        private static final long serialVersionUID = 12312344441225L;

        @JsonProperty(value = "GPM_high")
        private BigDecimal gpmHigh;

        @JsonProperty(value = "GPM_low")
        private BigDecimal gpmLow;

        @JsonProperty(value = "GPM_status")
        private BigDecimal gpmStatus;

        @JsonProperty(value = "GPM_value")
        private BigDecimal gpmValue;

        @JsonProperty(value = "average_price")
        private BigDecimal averagePrice;

        @JsonProperty(value = "cooperate_shop_num")
        private BigDecimal cooperateShopNum;

        @JsonProperty(value = "percentage")
        private BigDecimal percentage;

        @JsonProperty(value = "promotion_sum")
        private BigDecimal promotionSum;

        @JsonProperty(value = "sale_high")
        private BigDecimal saleHigh;

        @JsonProperty(value = "sale_low")
        private BigDecimal saleLow;

        @JsonProperty(value = "sale_status")
        private BigDecimal saleStatus;

        @JsonProperty(value = "sale_value")
        private BigDecimal saleValue;

        @JsonProperty(value = "recommend_rate")
        private String recommendRate;

    }
}
