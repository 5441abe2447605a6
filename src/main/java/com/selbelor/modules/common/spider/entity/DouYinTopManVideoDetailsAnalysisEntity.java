/*
 * Holds a video-analysis result: one summary of totals and rates plus four trend series, each
 * carrying an average, maximum, minimum and x/y value lists, all stored as strings. Lombok
 * generates the accessors, and every class here is Serializable.
 */
package com.selbelor.modules.common.spider.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class DouYinTopManVideoDetailsAnalysisEntity implements Serializable {
    private static final long serialVersionUID = 3395070632023936887L;

    /**
     * Summary totals, where the like count and the interaction rate are strings while the other
     * counts are BigDecimal, so callers must not assume one numeric type.
     */
    private VideoDetails videoDetails;
    /**
     * Plays, likes, comments and shares all reuse ChartDataTrends, so any change to that nested
     * class changes all four series at once.
     */
    private ChartDataTrends plays;
    private ChartDataTrends likes;
    private ChartDataTrends comments;
    private ChartDataTrends shares;

    @Data
    public static class VideoDetails implements Serializable {
        private static final long serialVersionUID = -4644901559428458397L;
        /**
         * 视频数
         */
        private BigDecimal videoNum;
        /**
         * 总播放量
         */
        private BigDecimal playNum;
        /**
         * 总完播率
         */
        private BigDecimal completionRate;
        /**
         * 点赞数
         */
        private String likeNum;
        /**
         * 评论数
         */
        private BigDecimal commentNum;
        /**
         * 转发数
         */
        private BigDecimal forwardNum;
        /**
         * 互动率
         */
        private String interactRate;

    }

    @Data
    public static class ChartDataTrends implements Serializable {
        /**
         * Statistics and axis points are kept as strings, so comparing or summing them needs
         * parsing first.
         */
        private static final long serialVersionUID = 3046002923915818614L;
        // 平均值
        private String avg;

        // 最大值
        private String max;

        // 最小值
        private String min;

        // x轴
        private List<String> x;

        // y轴
        private List<String> y;
    }
}
