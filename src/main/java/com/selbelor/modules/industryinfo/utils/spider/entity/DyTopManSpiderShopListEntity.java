/*
 * Jackson-mapped data holders for a spider API's shop-list reply: the top level carries a list of
 * Shop entries and a total count, and each Shop nests a ShopInfo with the store's basic details
 * beside its numeric metrics. Response ties this payload into the generic SpiderResponse type, and
 * Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.industryinfo.utils.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class DyTopManSpiderShopListEntity implements Serializable {

    private final static long serialVersionUID = 12312344441554L;

    /**
     * Despite its name, this list holds Shop entries, not ShopInfo.
     */
    @JsonProperty("shop_info")
    private List<DyTopManSpiderShopListEntity.Shop> shopInfo;

    /**
     * A primitive long, so a reply without "total" leaves it at 0 rather than null.
     */
    @JsonProperty("total")
    private long total;

    //店铺基本信息
    @Data
    public static class ShopInfo implements Serializable{
        private final static long serialVersionUID = 12312344441551L;

        /**
         * Boxed Boolean, so a missing key stays null, distinct from false.
         */
        @JsonProperty("greenhand_tag")
        //是否为新店，小店
        private Boolean greenHandTag;

        @JsonProperty("main_category")
        //主营品类
        private List<String> mainCategory;

        @JsonProperty("name")
        private String name;

        @JsonProperty("reputation_score")
        //店铺体验分
        private BigDecimal reputationScore;

        @JsonProperty("sales_cnt")
        //销量
        private BigDecimal salesCnt;

        @JsonProperty("shop_avatar")
        private String shopAvatar;

        @JsonProperty("shop_id")
        private String shopId;


    }

    @Data
    public static class Shop implements Serializable {
        private final static long serialVersionUID = 12312344441553L;

        /**
         * Maps the nested "basic_info" object onto ShopInfo.
         */
        @JsonProperty("basic_info")
        private ShopInfo basicInfo;

        @JsonProperty("avg_price")
        //当前在售商品均价
        private BigDecimal avgPrice;

        @JsonProperty("convert_index")
        //转化指数
        private BigDecimal convertIndex;
        /**
         * GMV arrives as a low and high bound plus a status field, not as one figure.
         */
        @JsonProperty("promotion_GMV_high")
        //直播全渠道GMV最高值
        private BigDecimal promotionGmvHigh;

        @JsonProperty("promotion_GMV_low")
        //直播全渠道GMV最低值
        private BigDecimal promotionGmvLow;
        @JsonProperty("promotion_GMV_status")
        //直播全渠道GMV区间状态
        private BigDecimal promotionGmvStatus;
        @JsonProperty("promotion_sum")
        //推广花费
        private BigDecimal promotionSum;
        @JsonProperty("related_times")
        //相关直播
        private BigDecimal relatedTimes;
        @JsonProperty("related_video_num")
        //相关视频
        private BigDecimal relatedVideoNum;
    }
/**
 * callSuper = false keeps SpiderResponse state out of the generated equals and hashCode; Response
 * declares no fields, so these compare only the type.
 */
@EqualsAndHashCode(callSuper = false)
    @Data
    public static class Response extends SpiderResponse<DyTopManSpiderShopListEntity> implements Serializable {
        private final static long serialVersionUID = 12312344441552L;
    }
}
