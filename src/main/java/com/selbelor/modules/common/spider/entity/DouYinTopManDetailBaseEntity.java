/*
 * Holds one creator's sales detail as a Jackson-bound object tree for a spider response. The
 * top-level entity groups core figures, live and video figures, sales breakdowns by brand and
 * category, and fan-profile sections, and the nested Response class wraps it in the shared
 * SpiderResponse envelope. Lombok @Data supplies the getters and setters that Jackson fills
 * through the no-argument constructor. Every type is Serializable with its own fixed
 * serialVersionUID.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 达人销售基础信息实体类
 */
@Data
public class DouYinTopManDetailBaseEntity implements Serializable {

    /**
     * Changing this UID makes copies serialized under the old value fail to deserialize, and the
     * same holds for each nested class's UID below.
     */
    private static final long serialVersionUID = 12312344441111L;

    /**
     * Stored as the raw string from the payload with no date parsing, so any format the source
     * sends is kept as-is.
     */
    @JsonProperty("date")
    private String date;

    /**
     * Starts as an empty instance, so the getter returns a non-null object when "key_data" is
     * absent; an explicit JSON null still replaces it with null.
     */
    @JsonProperty("key_data")
    private CoreData coreData = new CoreData();

    /**
     * Same default-instance rule as coreData, so callers can read live figures without a null
     * check unless the payload sends null.
     */
    @JsonProperty("live_data")
    private LiveData liveData = new LiveData();

    /**
     * Same default-instance rule as coreData, applied to the video figures.
     */
    @JsonProperty("video_data")
    private VideoData videoData = new VideoData();

    /**
     * The default instance is non-null, but its all, live and video members have no initializers
     * and stay null when missing from the payload.
     */
    @JsonProperty("sale_analysis")
    private SaleAnalysis saleAnalysis = new SaleAnalysis();

    /**
     * Starts as an empty list, so iterating is safe when "fan_analysis" is absent and yields no
     * sections.
     */
    @JsonProperty("fan_analysis")
    private List<FanAnalysis> fanAnalysis = new ArrayList<>();

/**
 * 返回体类
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public static class Response extends SpiderResponse<DouYinTopManDetailBaseEntity> implements Serializable {

    /**
     * Declares no fields of its own, so its state comes from SpiderResponse with the type argument
     * fixed to this entity class.
     */
    private static final long serialVersionUID = 12312344441112L;

}


/**
 * 核心数据
 */
@Data
public static class CoreData implements  Serializable{

    /**
     * All counts and amounts are BigDecimal, so decimal values in the JSON bind without binary
     * floating-point rounding.
     */
    private static final long serialVersionUID = 12312344441113L;

    /**
     * 合作店铺总数
     */
    @JsonProperty("cooperate_shop_num")
    private BigDecimal cooperateShopNum;

    /**
     * 推广次数
     */
    @JsonProperty("promotion_sum")
    private BigDecimal promotionSum;

    /**
     * 销售额最高值
     */
    @JsonProperty("sale_high")
    private BigDecimal saleHigh;

    /**
     * 销售额最低值
     */
    @JsonProperty("sale_low")
    private BigDecimal saleLow;

    /**
     * 销售额份位排名
     */
    @JsonProperty("sale_status")
    private BigDecimal saleStatus;

    /**
     * 总销售额
     */
    @JsonProperty("sale_value")
    private BigDecimal saleValue;

    /**
     * 总工作
     */
    @JsonProperty("total_work_day")
    private BigDecimal totalWorkDay;

}

/**
 * Uses the same JSON keys as VideoData, so one payload shape covers both channels. Only the
 * meaning of the GPM and watching figures differs, per the field comments.
 */
@Data
public static class LiveData implements Serializable{

    private static final long serialVersionUID = 12312344441114L;

    /**
     * 最高平均观看人次
     */
    @JsonProperty("GPM_high")
    private BigDecimal gpmHigh;

    /**
     * 最低平均观看人次
     */
    @JsonProperty("GPM_low")
    private BigDecimal gpmLow;

    /**
     * 平均观看人次份位
     */
    @JsonProperty("GPM_status")
    private BigDecimal gpmStatus;

    /**
     * 平均观看人次
     */
    @JsonProperty("GPM_value")
    private BigDecimal gpmValue;

    /**
     * 总次数
     */
    @JsonProperty("count")
    private BigDecimal count;

    /**
     * 占比
     */
    @JsonProperty("percentage")
    private BigDecimal percentage;

    /**
     * 最高平均销售额
     */
    @JsonProperty("sale_high")
    private BigDecimal saleHigh;

    /**
     * 最低平均销售额
     */
    @JsonProperty("sale_low")
    private BigDecimal saleLow;

    /**
     * 平均销售份位
     */
    @JsonProperty("sale_status")
    private BigDecimal saleStatus;

    /**
     * 平均销售额
     */
    @JsonProperty("sale_value")
    private BigDecimal saleValue;

    /**
     * 平均在线
     */
    @JsonProperty("watching_num")
    private BigDecimal watchingNum;

    /**
     * 推荐率
     */
    @JsonProperty("recommend_rate")
    private BigDecimal recommendRate;

}

@Data
public static class VideoData implements Serializable{

    private static final long serialVersionUID = 12312344441115L;

    /**
     * 最高平均播放次
     */
    @JsonProperty("GPM_high")
    private BigDecimal gpmHigh;

    /**
     * 最低平均播放次
     */
    @JsonProperty("GPM_low")
    private BigDecimal gpmLow;

    /**
     * 平均播放次数份位
     */
    @JsonProperty("GPM_status")
    private BigDecimal gpmStatus;

    /**
     * 平均播放次
     */
    @JsonProperty("GPM_value")
    private BigDecimal gpmValue;

    /**
     * 总次数
     */
    @JsonProperty("count")
    private BigDecimal count;

    /**
     * 占比
     */
    @JsonProperty("percentage")
    private BigDecimal percentage;

    /**
     * 最高平均销售额
     */
    @JsonProperty("sale_high")
    private BigDecimal saleHigh;

    /**
     * 最低平均销售额
     */
    @JsonProperty("sale_low")
    private BigDecimal saleLow;

    /**
     * 平均销售份额
     */
    @JsonProperty("sale_status")
    private BigDecimal saleStatus;

    /**
     * 平均销售额
     */
    @JsonProperty("sale_value")
    private BigDecimal saleValue;

    /**
     *  平均URV
     */
    @JsonProperty("watching_num")
    private BigDecimal watchingNum;

    /**
     *  推荐率
     */
    @JsonProperty("recommend_rate")
    private BigDecimal recommendRate;

}


/**
 * Splits the sales breakdown into all channels, live only and video only, each with the same
 * member structure.
 */
@Data
public static class SaleAnalysis implements Serializable{

    private static final long serialVersionUID = 12312344441116L;

    /**
     * 全部
     */
    @JsonProperty("all")
    private SaleAnalysisMember all;

    /**
     * 直播
     */
    @JsonProperty("live")
    private SaleAnalysisMember live;

    /**
     * 视频
     */
    @JsonProperty("video")
    private SaleAnalysisMember video;

}


@Data
@EqualsAndHashCode(callSuper = false)
public static class SaleAnalysisMember implements Serializable{

    private static final long serialVersionUID = 12312344441117L;

    /**
     * 品牌类型
     */
    @JsonProperty("brand")
    private List<Brand> brand;

    /**
     * 商品分析品牌
     */
    @JsonProperty("catogory")
    private List<Category> category;

    /**
     * 橱窗品牌
     */
    @JsonProperty("catogory_shop")
    private List<Category> categoryShop;

    /**
     * Holds one per-brand row: average GMV with its high and low bounds and status, average price
     * and sales share.
     */
    @Data
    public static class Brand implements Serializable{

        private static final long serialVersionUID = 12312344441118L;

        /**
         * 平均GMV
         */
        @JsonProperty("average_GMV")
        private BigDecimal averageGMV;

        /**
         * 平均GMV高
         */
        @JsonProperty("average_GMV_high")
        private BigDecimal averageGMVHigh;

        /**
         * 平均GMV低
         */
        @JsonProperty("average_GMV_low")
        private BigDecimal averageGMVLow;

        /**
         * 平均GMV份位
         */
        @JsonProperty("average_GMV_status")
        private BigDecimal averageGMVStatus;

        /**
         * 平均价格
         */
        @JsonProperty("average_price")
        private BigDecimal averagePrice;

        /**
         * Name of the brand this row describes, which distinguishes rows within the list.
         */
        @JsonProperty("brand")
        private String brand;

        /**
         * 销售额份额
         */
        @JsonProperty("sales_volume")
        private BigDecimal salesVolume;

    }

    /**
     * Carries the same GMV and price fields as Brand, plus a suggested-ratio range given by
     * suggestRatioMin and suggestRatioMax.
     */
    @Data
    public static class Category implements Serializable{

        private static final long serialVersionUID = 12312344441119L;

        /**
         * 平均GMV
         */
        @JsonProperty("average_GMV")
        private BigDecimal averageGMV;

        /**
         * 平均GMV高
         */
        @JsonProperty("average_GMV_high")
        private BigDecimal averageGMVHigh;

        /**
         * 平均GMV低
         */
        @JsonProperty("average_GMV_low")
        private BigDecimal averageGMVLow;

        /**
         * 平均GMV份位
         */
        @JsonProperty("average_GMV_status")
        private BigDecimal averageGMVStatus;

        /**
         * 平均价格
         */
        @JsonProperty("average_price")
        private BigDecimal averagePrice;

        /**
         * Name of the category this row describes, which distinguishes rows within the list.
         */
        @JsonProperty("category")
        private String category;

        /**
         * 销售额份额
         */
        @JsonProperty("sales_volume")
        private BigDecimal salesVolume;

        /**
         * 推荐率区间最高
         */
        @JsonProperty("suggest_ratio_max")
        private BigDecimal suggestRatioMax;

        /**
         * 推荐率区间最低
         */
        @JsonProperty("suggest_ratio_min")
        private BigDecimal suggestRatioMin;

    }

}


/**
 * One titled fan-profile section whose value list holds the text and tips entries shown under that
 * title.
 */
@Data
public static class FanAnalysis implements Serializable{

    private static final long serialVersionUID = -3803825681039421104L;

    /**
     * 空
     */
    @JsonProperty("empty")
    private String empty;

    /**
     * 标题
     */
    @JsonProperty("title")
    private String title;

    /**
     * 值
     */
    @JsonProperty("value")
    private List<FanDescribe> value;

    /**
     * One entry in a fan-profile section, made of a display text and an accompanying tips string,
     * both kept as raw strings.
     */
    @Data
    public static class FanDescribe implements Serializable{

        private static final long serialVersionUID = -854141728756742645L;

        @JsonProperty("text")
        private String text;

        @JsonProperty("tips")
        private String tips;

    }

}

}
