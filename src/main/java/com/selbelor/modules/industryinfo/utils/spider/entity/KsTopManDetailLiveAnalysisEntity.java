/*
 * Holds a promoter's live-stream analysis as a serializable data object: per-date lists of stream
 * minutes and visitor counts, one block of period aggregates, and a time-range code. Each nested
 * row type also carries the promoter id. The nested Response binds this entity as the type
 * argument of SpiderResponse.
 */
package com.selbelor.modules.industryinfo.utils.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality and the printed form.
 */
@Data
public class KsTopManDetailLiveAnalysisEntity implements Serializable {

    /**
     * Keep this value fixed: changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -6225030238559958029L;

    // 达人id
    private Long promoterId;

    // 直播时长，按日期
    private List<LiveMinuteDurationInfo> liveMinuteDurationInfo;

    // 直播间访问对数，按日期
    private List<LiveVisitorCountInfo> liveVisitorCountInfo;

    // 统计数据
    private StaticDataInfoView staticDataInfoView;

    // 时间范围
    private Integer timeRangeType;

    /**
     * One row per date, so a period of N days gives up to N rows in liveMinuteDurationInfo.
     */
    @Data
    public static class LiveMinuteDurationInfo implements Serializable {

        private static final long serialVersionUID = -6667232391982135753L;

        // 日期
        private String date;

        // 直播时长(单位：分钟)
        private Integer minuteDuration;

        // 达人id
        private Long promoterId;
    }

    @Data
    public static class LiveVisitorCountInfo implements Serializable {

        private static final long serialVersionUID = 1504378651273603261L;

        // 日期
        private String date;

        // 直播间访问对数
        private Integer visitorCount;

        // 达人id
        private Long promoterId;
    }

    /**
     * Every count is a boxed Integer and can be null when unset, so unboxing needs a null check;
     * promoteItemCount alone is a BigDecimal.
     */
    @Data
    public static class StaticDataInfoView implements Serializable {

        private static final long serialVersionUID = -355058754213346461L;

        // 本期场均观看次数
        private Integer avgLiveVisitorCount;

        // 本期场均直播时长(单位：分钟)
        private Integer avgMinuteDuration;

        // 讲解本期单场平均出单量
        private Integer avgPromoteSaleVolume;

        // 场均最高在线人数
        private Integer avgSameTimeVisitorCount;

        // 本期单场直播访问对数最大值
        private Integer maxLiveVisitorCount;

        // 本期单场最大直播时长(单位：分钟)
        private Integer maxMinuteDuration;

        // 讲解本期单场商品出单量最大值
        private Integer maxPromoteSaleVolume;

        // 单场最高在线人数最大值
        private Integer maxSameTimeVisitorCount;

        // 本期单场直播访问对数最小值
        private Integer minLiveVisitorCount;

        // 本期单场最小直播时长(单位：分钟)
        private Integer minMinuteDuration;

        // 讲解本期单场商品出单量最小值
        private Integer minPromoteSaleVolume;

        // 本期场次直播间场数
        private Integer promoteLiveCount;

        // 本期讲解商品总售量
        private Integer promoteSaleVolume;

        // 达人id
        private Long promoterId;

        // 讲解的商品数量
        private BigDecimal promoteItemCount;

    }

    /**
     * Adds no fields of its own; it only fixes SpiderResponse's type argument to the outer entity.
     */
    @Data
    public static class Response extends SpiderResponse<KsTopManDetailLiveAnalysisEntity> implements Serializable {
        private static final long serialVersionUID = 4780305319832105198L;

        /**
         * Explicit no-argument constructor, so the type can be created without arguments.
         */
        public Response() {
        }

    }
}
