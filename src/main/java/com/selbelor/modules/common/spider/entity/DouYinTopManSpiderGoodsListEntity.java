/*
 * Maps a spider API's goods-list JSON to Java objects through Jackson's @JsonProperty keys, and
 * Response wraps it in SpiderResponse so a whole reply deserializes in one step. Each Goods holds
 * sales and traffic figures and nests a GoodInfo with price, links and ids, while Lombok @Data
 * generates the accessors.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@EqualsAndHashCode(callSuper = false)
@Data
public class DouYinTopManSpiderGoodsListEntity implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = 12312344441444L;

    /**
     * Each list element binds to the nested Goods class below.
     */
    @JsonProperty("product_info")
    private List<Goods> productInfo;

    /**
     * A primitive long, so a reply without "total" leaves 0 rather than null.
     */
    @JsonProperty("total")
    private long total;

    /**
     * Fixes SpiderResponse's type parameter to this entity so Jackson knows the payload type when
     * it reads a reply.
     */
    @Data
    public static class Response extends SpiderResponse<DouYinTopManSpiderGoodsListEntity> implements Serializable {

        /**
         * 序列化
         */
        private static final long serialVersionUID = 12312344441442L;
    }


    @Data
    public static class Goods implements Serializable{

        /**
         * 序列化
         */
        private static final long serialVersionUID = 12312344441443L;

        /**
         * Kept as text, so any arithmetic on these counts needs parsing first.
         */
        @JsonProperty("clicked_number_per_good")
        private String clickedNumberPerGood;

        @JsonProperty("exposed_number_per_good")
        private String exposedNumberPerGood;

        /**
         * BigDecimal, not Long: the rate in the JSON is fractional.
         */
        @JsonProperty("convert_rate")
        private BigDecimal convertRate;

        /**
         * The JSON key is "good_info" while the field is goodsInfo, so renaming the field keeps
         * the same wire name.
         */
        @JsonProperty("good_info")
        private GoodInfo goodsInfo;

        @JsonProperty("goods_main_cate")
        private String goodsMainCate;

        @JsonProperty("goods_sale")
        private BigDecimal goodsSale;

        @JsonProperty("goods_sale_high")
        private BigDecimal goodsSaleHigh;

        @JsonProperty("goods_sale_low")
        private BigDecimal goodsSaleLow;

        @JsonProperty("goods_sale_status")
        private BigDecimal goodsSaleStatus;

        @JsonProperty("related_live_times")
        private BigDecimal relatedLiveTimes;

        @JsonProperty("related_video_num")
        private BigDecimal relatedVideoNum;


    }

    @Data
    public static class GoodInfo implements Serializable {

        /**
         * 序列化
         */
        private static final long serialVersionUID = 12312344441441L;

        @JsonProperty("cur_price")
        private BigDecimal curPrice;

        @JsonProperty("detail_url")
        private String detailUrl;

        @JsonProperty("img")
        private String img;

        /**
         * The ids are read as strings, so large numeric ids keep every digit.
         */
        @JsonProperty("pid")
        private String pid;

        @JsonProperty("pidStr")
        private String pidStr;

        @JsonProperty("title")
        private String title;

    }

}
