/*
 * Holds a creator's detail-page data as one serializable object tree, meant to be filled from JSON
 * by Jackson, with Lombok generating the accessors. The root groups the profile, base, core
 * selling, live, video and fan sections, plus two flag strings and a price list. Nested static
 * classes model each section and their sub-records. Each `Response` subclass pairs a section type
 * with `SpiderResponse`, so a reply can be typed to the whole object or to `BaseData` or
 * `CoreData` alone.
 */
package com.selbelor.modules.common.spider.vo;

import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansEntity;
import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 快手达人信息
 */
@Data
public class KuaiShouTopManDetailHeadVO implements Serializable {
    /**
     * A fixed `serialVersionUID` keeps Java serialization compatible across field changes;
     * changing it makes previously serialized instances fail to deserialize with
     * `InvalidClassException`.
     */
    private static final long serialVersionUID = 12312311123662L;

    /**
     * The incoming key is snake-case, so without this annotation Jackson would look for
     * `starProfileDict` and leave the field null. Unannotated fields such as `baseData` bind by
     * their own camel-case names.
     */
    @JsonProperty("starProfile_dict")
    private StarProfileDict starProfileDict;
    private BaseData baseData;
    private CoreData coreData;
    @JsonProperty("live_response")
    private LiveResponse liveResponse;
    @JsonProperty("video_response")
    private VideoResponse videoResponse;
    private FansData fansData;
    /**
     * Both flags start as the string "0" rather than null, so a freshly built or deserialized
     * object lacking these keys still reports "0". Jackson only overwrites them when the key is
     * present.
     */
    private String isCollection = "0";
    private String isAdded = "0";

    /**
     * This list is separate from the `priceShowInfo` inside `StarProfileDict`. Each binds at its
     * own level of the JSON, and neither is copied into the other here.
     */
    private List<PriceShow> priceShowInfo;

    /**
     * Types the reply wrapper to the whole detail object. Other callers can use the narrower
     * `BaseData.Response` or `CoreData.Response` when only one section is fetched.
     */
    @lombok.Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailHeadVO> implements Serializable {
        private static final long serialVersionUID = 12312157141662L;
    }

    /**
     * 基本信息
     */
    @lombok.Data
    public static class BaseData implements Serializable {
        private static final long serialVersionUID = -6945500260380831190L;

        /**
         * 用户简介
         */
        @JsonProperty("user_text")
        private String userText;
        /**
         * 权力值
         */
        private BigDecimal powerValue;

        /**
         * Lets a reply carry only the base section as its payload, independent of the root object.
         */
        @lombok.Data
        public static class Response extends SpiderResponse<BaseData> implements Serializable {
            private static final long serialVersionUID = 9032462949804483084L;
        }
    }

    /**
     * 核心数据
     */
    @lombok.Data
    public static class CoreData implements Serializable {
        private static final long serialVersionUID = 23462121413241124L;

        /**
         * 带货均价
         */
        private BigDecimal promoteAvgPrice;
        /**
         * 带货商品数
         */
        private BigDecimal promoteItemCount;
        /**
         * 带货开始时间
         */
        private BigDecimal promoteStartTime;
        /**
         * 上车渠道分布
         */
        private List<HotSaleChannelInfo> hotSaleChannelInfo;
        /**
         * 上车品牌分布
         */
        private java.util.List<HotSaleBrandInfo> hotSaleBrandInfo;
        /**
         * 带货基础信息
         */
        private PromoteBaseInfo promoteBaseInfo;


        /**
         * Same pattern for the core selling section: a `SpiderResponse` whose payload is a
         * `CoreData`.
         */
        @lombok.Data
        public static class Response extends SpiderResponse<CoreData> implements Serializable {
            private static final long serialVersionUID = 124122364547L;
        }
    }

    /**
     * 直播数据
     */
    @lombok.Data
    public static class LiveResponse implements Serializable {
        private static final long serialVersionUID = 12312117132662L;
        /**
         * 商品数量
         */
        private BigDecimal goodsCount;
        /**
         * 直播数量
         */
        private BigDecimal liveCount;
        /**
         * 预期CPM
         */
        private BigDecimal liveCpmExpectancy;
        /**
         * 直播场观中位数
         */
        private BigDecimal liveWatchCntMedian;
        /**
         * 周直播次数
         */
        private BigDecimal liveWeeklyTimesCnt;
        /**
         * 直播在线人数峰值
         */
        private BigDecimal livePcuCnt;
        /**
         * 头像
         */
        private String headUrl;
        /**
         * 直播间名字
         */
        private String name;
    }

    /**
     * 视频数据
     */
    @lombok.Data
    public static class VideoResponse implements Serializable {
        private static final long serialVersionUID = 12312567141662L;
        /**
         * 商品数量
         */
        private BigDecimal goodsCount;
        /**
         * 视频数量
         */
        private BigDecimal videoCount;
        /**
         * 预期CPM
         */
        private BigDecimal videoCpmExpectancy;
        /**
         * 视频播放量中位数
         */
        private BigDecimal videoPlayCntMedian;
        /**
         * 视频周平均视频量
         */
        private BigDecimal videoWeeklyAvgWorksCnt;
        /**
         * 预期CPE
         */
        private Double expectedCpe;
        /**
         * 视频数
         */
        private Integer pphotoCntData;
        /**
         * 视频播放量中位数
         */
        private Integer pplayMedianData;
        /**
         * 播放完成率
         */
        private Double pcompletePlayRateData;
        /**
         * 互动占比
         */
        private Double photoInteractionRateData;
        /**
         * 头像
         */
        private String headUrl;
        /**
         * 名字
         */
        private String name;
    }

    /**
     * 粉丝数据
     */
    @lombok.Data
    public static class FansData implements Serializable {
        private static final long serialVersionUID = -7892945658230842928L;
        /**
         * This list uses `ViewData` from `KuaiShouTopManDetailFansEntity`, not the nested
         * `ViewData` declared below. The two share a simple name but are distinct types, so values
         * cannot be moved between `FansData` and `trendData` without conversion.
         */
        private List<KuaiShouTopManDetailFansEntity.ViewData> cityDetailPercentage;
        /**
         * 30日粉丝增长率
         */
        private BigDecimal fansIncreaseRateIn30;
        /**
         * 90日粉丝增长率
         */
        private BigDecimal fansIncreaseRateIn90;
        /**
         * 粉丝兴趣分布
         */
        private List<KuaiShouTopManDetailFansEntity.ViewData> fansInterestPercentage;

        /**
         * Element type also comes from `KuaiShouTopManDetailFansEntity`; its fields are defined
         * there.
         */
        private List<KuaiShouTopManDetailFansEntity.StarActiveFansRate> starActiveFansRateDtoList;
    }

    /**
     * 达人信息
     */
    @lombok.Data
    public static class StarProfileDict implements Serializable {
        /**
         * `StarProfileDict` is bound from the `starProfile_dict` key. Its `trendData` and
         * `trendDiffData` maps group chart points by a string key, each key holding a list of the
         * nested `ViewData` points.
         */
        private static final long serialVersionUID = 12312153141652L;
        /**
         * 地址
         */
        private String address;
        /**
         * 粉丝数
         */
        private BigDecimal fansNumber;
        /**
         * 政府认证名
         */
        private String govName;
        /**
         * 头像
         */
        private String headUrl;
        /**
         * 达人名
         */
        private String name;
        /**
         * 达人标签
         */
        private String starTagStr;
        /**
         * 快手id
         */
        private Long userId;
        /**
         * 快手Id
         */
        private String profileId;
        /**
         * 认证
         */
        private String verifiedInfo;
        /**
         * 短视频标签列表
         */
        private List<ContentFormTag> contentFormTag;
        /**
         * 北极星标签
         */
        private PolarisTag polarisTag;
        /**
         * 账号Url
         */
        private String homeUrl;
        /**
         * 性别
         */
        private String gender;
        /**
         * 预期CPE
         */
        private Double expectedCpe;
        /**
         * 订单出价
         */
        private BigDecimal orderBid;
        /**
         * 直播报价信息
         */
        private LiveQuotedInfo liveQuotedInfo;
        /**
         * 是否隐藏价格
         */
        private Boolean hidePrice;
        /**
         * 商单价格
         */
        private String promotionPrice;
        /**
         * 趋势数据
         */
        private Map<String, List<ViewData>> trendData;
        /**
         * 趋势差值数据
         */
        private Map<String, List<ViewData>> trendDiffData;

        /**
         * Separate from the root-level `priceShowInfo`; both use the same `PriceShow` element
         * type.
         */
        private List<PriceShow> priceShowInfo;

        /**
         * Derives a string id from `userId`, for example 123L gives "123". Because a `Long`
         * argument resolves to `String.valueOf(Object)`, a null `userId` yields the four-character
         * string "null" rather than throwing. As a public getter, Jackson also writes it out as a
         * `topManId` property when serializing.
         */
        public String getTopManId() {
            return String.valueOf(this.userId);
        }
    }

    /**
     * 带货基础信息
     */
    @lombok.Data
    public static class PromoteBaseInfo implements Serializable {
        private static final long serialVersionUID = -6597895001027685445L;
        /**
         * 带货商品数
         */
        private Integer promotedProductsNum;
        /**
         * 合作店铺数
         */
        private Integer coopStoresNum;
        /**
         * 带货开始时间
         */
        private Long promoteStartTime;
        /**
         * 带货商品均价
         */
        private BigDecimal promoteAvgPrice;
        /**
         * 带货直播GMV
         */
        private String liveStreamGMV;
        /**
         * 带货视频销量
         */
        private String videoSales;
    }

    /**
     * 上车品牌分布
     */
    @lombok.Data
    public static class HotSaleBrandInfo implements Serializable {
        private static final long serialVersionUID = 3428942923926717862L;
        /**
         * gmv
         */
        private String avgGmv;
        /**
         * 带货均价
         */
        private String avgPrice;
        /**
         * 品牌Id
         */
        private Long hotSaleBrandId;
        /**
         * 带车品牌数
         */
        private Long hotSaleBrandNo;
        /**
         * 品牌名
         */
        private String hotSaleBrandTitle;
        /**
         * 达人id
         */
        private Long promoterId;
    }

    /**
     * 上车渠道分布
     */
    @lombok.Data
    public static class HotSaleChannelInfo implements Serializable {
        /**
         * Channel records keep money amounts and the commission rate as strings, exactly as
         * received, while ids, counts and the rate share stay numeric `Long`.
         */
        private static final long serialVersionUID = 5177768767418972638L;
        /**
         * gmv
         */
        private String avgGmv;
        /**
         * 带货均价
         */
        private String avgPrice;
        /**
         * 渠道Id
         */
        private Long hotSaleChannelId;
        /**
         * 渠道名
         */
        private String hotSaleChannelName;
        /**
         * 带车品牌数
         */
        private Long hotSaleChannelNo;
        /**
         * 渠道占比
         */
        private Long hotSaleChannelRate;
        /**
         * 区间返佣比例
         */
        private String intervalCommissionRate;
        /**
         * 达人id
         */
        private Long promoterId;
    }

    /**
     * 北极星标签
     */
    @lombok.Data
    public static class PolarisTag implements Serializable {
        /**
         * `PolarisTag` holds exactly one second-level name per first-level name.
         */
        private static final long serialVersionUID = -2823639615664858374L;
        private String firstTagName;
        private String secondTagName;
    }

    /**
     * 短视频标签
     */
    @lombok.Data
    public static class ContentFormTag implements Serializable {
        private static final long serialVersionUID = -2740114317237222812L;
        /**
         * Unlike `PolarisTag`, a content-form tag can carry several second-level names, so
         * `secondTagName` here is a list.
         */
        private String firstTagName;
        private List<String> secondTagName;
    }

    /**
     * 图表数据项
     */
    @lombok.Data
    public static class ViewData implements Serializable {
        /**
         * One labelled point of a chart series, used as the element of the lists in `trendData`
         * and `trendDiffData`. `value` is a `BigDecimal`, so decimal inputs keep their exact
         * scale.
         */
        private static final long serialVersionUID = 3829673140132677803L;
        private String label;
        private Long tgi;
        private BigDecimal value;
    }

    /**
     * Groups the live-stream quote with per-hour, per-day and per-goods amounts, all kept as
     * `BigDecimal`. `multidaysRatio` stays a string as received.
     */
    @Data
    public static class LiveQuotedInfo implements Serializable {
        private static final long serialVersionUID = -2276242769953058046L;
        /**
         * 直播报价
         */
        private BigDecimal liveQuotedPrice;
        /**
         * 多日比例
         */
        private String multidaysRatio;
        /**
         * 直播间每小时
         */
        private BigDecimal perHour;
        /**
         * 直播间每天
         */
        private BigDecimal perDay;
        /**
         * 直播间每商品
         */
        private BigDecimal perGoods;
    }

    /**
     * Every field is a string, so the price keeps whatever formatting it arrived with. Consumers
     * needing arithmetic must parse it themselves and handle a null or non-numeric value.
     */
    @Data
    public static class PriceShow implements Serializable {
        private static final long serialVersionUID = 5705973113299322138L;

        /**
         * `PriceShow` entries carry both `priceType` and `priceTypeName`, so one list can hold
         * several price kinds per business line, told apart by these fields.
         */
        private String businessLine;
        private String price;
        private String priceType;
        private String priceTypeName;
    }
}
