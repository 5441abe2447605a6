/*
 * Holds the parsed result of a spider request for a Kuaishou account's live-stream detail list, as
 * Jackson-mapped, Serializable data classes. The outer class carries a page of live rooms plus
 * totals, and the nested Response type binds it as the generic payload of SpiderResponse. Each
 * LiveInfo nests its own BrandInfo and ChannelInfo lists, so one JSON document fills the whole
 * tree in a single deserialization.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, which Jackson uses to bind the
 * fields.
 */
@Data
public class KuaiShouTopManDetailLiveEntity implements Serializable {

    /**
     * Changing this id makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 12312344441111L;

    /**
     * Only this field is renamed; the other fields bind by their own camelCase names, so a
     * snake_case key elsewhere would stay null.
     */
    @JsonProperty("result_list")
    private List<LiveInfo> resultList;

    /**
     * Boxed types leave a field null when its key is absent, rather than zero.
     */
    private Integer total;

    /**
     * This is a list-level count, separate from the per-room promoteItemCount inside each
     * LiveInfo.
     */
    private Integer promoteItemCount;

    /**
     * With callSuper false, the generated equals and hashCode leave out the fields inherited from
     * SpiderResponse.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailLiveEntity> implements Serializable {
        /**
         * Each nested class keeps its own serialization id, distinct from the outer class's.
         */
        private static final long serialVersionUID = 12312344441112L;
    }

    /**
     * 直播间
     */
    @Data
    public static class LiveInfo implements Serializable {
        /**
         * Some metrics below, such as transactionSale and liveStreamGPM, are strings kept as
         * received, not parsed numbers.
         */
        private static final long serialVersionUID = 12312344441113L;

        /**
         * 品牌信息
         */
        private List<BrandInfo> brandList;

        /**
         * 频道
         */
        private List<ChannelInfo> channelList;

        /**
         * 直播间ID
         */
        private Long liveStreamId;

        /**
         * 图片
         */
        private String liveStreamPageImg;

        /**
         * 直播间标题
         */
        private String liveStreamTitle;

        /**
         * 开始时间
         */
        private Long liveStreamStartTime;

        /**
         * 结束时间
         */
        private Long liveStreamEndTime;

        /**
         * 直播时长
         */
        private Long liveTimeLength;

        /**
         * 推广商品数
         */
        private Integer promoteItemCount;

        /**
         * 商品平均价
         */
        private BigDecimal promoteAvgPrice;

        /**
         * 直播间曝光数
         */
        private Integer liveStreamExposureCount;

        /**
         * 最高在线
         */
        private Integer maxVisitorCount;

        /**
         * 订单量
         */
        private Integer orderVolume;

        /**
         * 交易量
         */
        private String transactionSale;

        /**
         * 观看量
         */
        private Integer liveStreamViewCount;

        /**
         * 成交规模数
         */
        private Integer transactionVolume;

        /**
         * 平均观看时长
         */
        private Long avgViewTime;

        /**
         * 千次观看产生交易额
         */
        private String liveStreamGPM;

        /**
         * 人均观看数
         */
        private Integer avgVisitorCount;

        /**
         * 粉丝互动量
         */
        private Integer shareLikeCommentCount;

        /**
         * 价格区间
         */
        private String priceRange;
    }

    /**
     * 频道信息
     */
    @Data
    public static class ChannelInfo implements Serializable {
        /**
         * Each channel entry's item count applies to that channel within its live room only.
         */
        private static final long serialVersionUID = 12312344441117L;

        /**
         * 频道id
         */
        private Long channelId;

        /**
         * 频道名称
         */
        private String channelName;

        /**
         * 频道商品数
         */
        private Integer channelItemCount;
    }

    /**
     * 品牌信息
     */
    @Data
    public static class BrandInfo implements Serializable {
        /**
         * Brand entries hang off a LiveInfo's brandList and are serialized along with it.
         */
        private static final long serialVersionUID = 12312344441116L;

        /**
         * ID
         */
        private Long brandId;

        /**
         * 名称
         */
        private String brandName;

        /**
         * 数量
         */
        private Integer brandItemCount;
    }

}
