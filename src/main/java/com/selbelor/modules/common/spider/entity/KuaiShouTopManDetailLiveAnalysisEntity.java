/*
 * Carries one promoter's live-stream analysis: per-date lists of stream minutes and visitor
 * counts, a block of summary figures, and the time range type they were computed over. Lombok
 * generates the accessors, and the nested Response class fixes SpiderResponse's type parameter to
 * this entity so the spider reply can be typed as it.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class KuaiShouTopManDetailLiveAnalysisEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, and changing
     * it makes earlier streams fail to deserialize.
     */
    private static final long serialVersionUID = -6225030238559958029L;

    /**
     * 达人id
     */
    private Long promoterId;

    /**
     * 按日期的直播时长
     */
    private List<LiveMinuteDurationInfo> liveMinuteDurationInfo;

    /**
     * 按日期的直播观众数
     */
    private List<LiveVisitorCountInfo> liveVisitorCountInfo;

    /**
     * 直播数据参考,最大直播观众数,平均直播时长等等
     */
    private StaticDataInfoView staticDataInfoView;

    /**
     * 时间范围类型
     */
    private Integer timeRangeType;

    /**
     * Its only member is the serialVersionUID.
     */
    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailLiveAnalysisEntity> implements Serializable {
        private static final long serialVersionUID = 4780305319832105198L;
    }

    @Data
    public static class LiveMinuteDurationInfo implements Serializable{

        private static final long serialVersionUID = -6667232391982135753L;

        /**
         * 日期
         */
        private String date;

        /**
         * Minutes streamed on that date.
         */
        private Integer minuteDuration;

        /**
         * Each row carries its own promoter id, so a row can be handled apart from its parent
         * entity.
         */
        private Long promoterId;
    }

    @Data
    public static class LiveVisitorCountInfo implements Serializable{
        private static final long serialVersionUID = 1504378651273603261L;

        private String date;

        /**
         * Visitor count for that date.
         */
        private Integer visitorCount;

        private Long promoterId;
    }

    @Data
    public static class StaticDataInfoView implements Serializable{

        private static final long serialVersionUID = -355058754213346461L;

        /**
         * 平均直播观众数
         */
        private Integer avgLiveVisitorCount;

        /**
         * 平均直播时长,单位:分钟
         */
        private Integer avgMinuteDuration;

        /**
         * 最大直播观众数
         */
        private Integer maxLiveVisitorCount;

        /**
         * 最大同屏在线
         */
        private Integer maxSameTimeVisitorCount;

        /**
         * 最小直播观众数
         */
        private Integer minLiveVisitorCount;

        /**
         * 带货直播数
         */
        private Integer promoteLiveCount;

        private Long  promoterId;

        /**
         * 带货商品数
         */
        private Integer promoteItemCount;

    }
}
