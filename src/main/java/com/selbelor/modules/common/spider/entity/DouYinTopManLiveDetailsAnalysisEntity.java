/*
 * Holds the results of a live-stream analysis as plain serializable data: one LiveDetails summary
 * plus five ChartDataTrends series, for viewers watching, likes, comments, shares and peaks.
 * Values enter only through setters and leave through getters, with no validation, conversion or
 * defaults, so every field stays null until it is set. Lombok's @EqualsAndHashCode and @ToString
 * build equality, hashing and text output from all instance fields of each class. The outer object
 * therefore equals another only when its LiveDetails and each of its ChartDataTrends also compare
 * equal, field by field.
 */
package com.selbelor.modules.common.spider.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 直播数据信息
 */
@EqualsAndHashCode
@ToString
public class DouYinTopManLiveDetailsAnalysisEntity implements Serializable {

    /**
     * Fixed version id for Java serialization of the outer class; changing it makes instances
     * serialized earlier fail to load with InvalidClassException, while the nested classes carry
     * their own ids.
     */
    private static final long serialVersionUID = -5071503975398564583L;

    /**
     * 直播数据统计
     */
    private LiveDetails liveDetails;

    /**
     * 在看人数
     */
    private ChartDataTrends watching;

    /**
     * 点赞人数
     */
    private ChartDataTrends likes;

    /**
     * 评论数
     */
    private ChartDataTrends comments;

    /**
     * 分享数
     */
    private ChartDataTrends shares;

    /**
     * 峰值
     */
    private ChartDataTrends peaks;

    /**
     * @return 直播数据统计
     */
    public LiveDetails getLiveDetails() {
        // The nested object is returned by reference, so changes made through it show up here and
        // alter this object's equals and hashCode results.
        return liveDetails;
    }

    /**
     * @return 在看人数
     */
    public ChartDataTrends getWatching() {
        return watching;
    }

    /**
     * @return 点赞人数
     */
    public ChartDataTrends getLikes() {
        return likes;
    }

    /**
     * @return 评论数
     */
    public ChartDataTrends getComments() {
        return comments;
    }

    /**
     * @return 分享数
     */
    public ChartDataTrends getShares() {
        return shares;
    }

    /**
     * @return 峰值
     */
    public ChartDataTrends getPeaks() {
        return peaks;
    }

    /**
     * @param liveDetails 直播数据统计
     */
    public void setLiveDetails(final LiveDetails liveDetails) {
        // Stored as given, null included; Lombok's equality treats a null summary as matching only
        // another null summary.
        this.liveDetails = liveDetails;
    }

    /**
     * @param watching 在看人数
     */
    public void setWatching(final ChartDataTrends watching) {
        this.watching = watching;
    }

    /**
     * @param likes 点赞人数
     */
    public void setLikes(final ChartDataTrends likes) {
        this.likes = likes;
    }

    /**
     * @param comments 评论数
     */
    public void setComments(final ChartDataTrends comments) {
        this.comments = comments;
    }

    /**
     * @param shares 分享数
     */
    public void setShares(final ChartDataTrends shares) {
        this.shares = shares;
    }

    /**
     * @param peaks 峰值
     */
    public void setPeaks(final ChartDataTrends peaks) {
        this.peaks = peaks;
    }


    /**
     * Static nested class, so instances need no enclosing object and can be serialized alone or
     * inside the outer class. The x list holds time labels and y the matching counts, both as
     * text, and avg, max and min are strings too, so a caller must parse them before any numeric
     * comparison.
     */
    @EqualsAndHashCode
    @ToString
    public static class ChartDataTrends implements Serializable {
        /**
         * Separate serialization id for this nested type; keep it unchanged so stored series still
         * deserialize.
         */
        private static final long serialVersionUID = -1766619083853885968L;

        /**
         * 平均值
         */
        private String avg;

        /**
         * 最大值
         */
        private String max;

        /**
         * 最小值
         */
        private String min;

        /**
         * 时间
         */
        private List<String> x;

        /**
         * 人数
         */
        private List<String> y;

        /**
         * @return 平均值
         */
        public String getAvg() {
            return avg;
        }

        /**
         * @return 最大值
         */
        public String getMax() {
            return max;
        }

        /**
         * @return 最小值
         */
        public String getMin() {
            return min;
        }

        /**
         * @return 时间
         */
        public List<String> getX() {
            // Returns the stored list itself rather than a copy, so adding to it changes this
            // series and its hash code.
            return x;
        }

        /**
         * @return 人数
         */
        public List<String> getY() {
            return y;
        }

        /**
         * @param avg 平均值
         */
        public void setAvg(final String avg) {
            this.avg = avg;
        }

        /**
         * @param max 最大值
         */
        public void setMax(final String max) {
            this.max = max;
        }

        /**
         * @param min 最小值
         */
        public void setMin(final String min) {
            this.min = min;
        }

        /**
         * @param x 时间
         */
        public void setX(final List<String> x) {
            // The reference is kept directly. Nothing checks that x and y have the same length, so
            // pairing x.get(i) with y.get(i) relies on whoever fills both lists, for example three
            // time labels with three counts.
            this.x = x;
        }

        /**
         * @param y 人数
         */
        public void setY(final List<String> y) {
            this.y = y;
        }
    }


    /**
     * Summary figures, where counts and rates use BigDecimal while the date and the two durations
     * are text. Lombok's equals calls BigDecimal.equals, which also compares scale, so a summary
     * with onlineAvg 1.0 is not equal to one with 1.00. Use compareTo when only the numeric value
     * matters.
     */
    @EqualsAndHashCode
    @ToString
    public static class LiveDetails implements Serializable {

        /**
         * Own serialization id, kept fixed so that serialized summaries stay readable.
         */
        private static final long serialVersionUID = 3919068754261473187L;

        /**
         * 日期
         */
        private String date;

        /**
         * 开播场次
         */
        private BigDecimal livePlayCount;

        /**
         * 开播天数
         */
        private BigDecimal livePlayDayCount;

        /**
         * 累计观看人数
         */
        private BigDecimal liveViewNum;

        /**
         * 平均单场时长
         */
        private String livePlayAvgDuration;

        /**
         * 平均在线人数
         */
        private BigDecimal onlineAvg;

        /**
         * 人气峰值
         */
        private BigDecimal onlinePeak;

        /**
         * 人均观看时长
         */
        private String viewDurationAvg;

        /**
         * 平均互动率
         */
        private BigDecimal interactRate;

        /**
         * @return 日期
         */
        public String getDate() {
            return date;
        }

        /**
         * @return 开播场次
         */
        public BigDecimal getLivePlayCount() {
            return livePlayCount;
        }

        /**
         * @return 开播天数
         */
        public BigDecimal getLivePlayDayCount() {
            return livePlayDayCount;
        }

        /**
         * @return 累计观看人数
         */
        public BigDecimal getLiveViewNum() {
            return liveViewNum;
        }

        /**
         * @return 平均单场时长
         */
        public String getLivePlayAvgDuration() {
            // Returned exactly as stored; the text is never parsed into a time unit here.
            return livePlayAvgDuration;
        }

        /**
         * @return 平均在线人数
         */
        public BigDecimal getOnlineAvg() {
            return onlineAvg;
        }

        /**
         * @return 人气峰值
         */
        public BigDecimal getOnlinePeak() {
            return onlinePeak;
        }

        /**
         * @return 人均观看时长
         */
        public String getViewDurationAvg() {
            return viewDurationAvg;
        }

        /**
         * @return 平均互动率
         */
        public BigDecimal getInteractRate() {
            // No scale or range is applied to the rate, so whether it reads as a fraction or a
            // percentage depends on the value given to the setter.
            return interactRate;
        }

        /**
         * @param date 日期
         */
        public void setDate(final String date) {
            this.date = date;
        }

        /**
         * @param livePlayCount 开播场次
         */
        public void setLivePlayCount(final BigDecimal livePlayCount) {
            this.livePlayCount = livePlayCount;
        }

        /**
         * @param livePlayDayCount 开播天数
         */
        public void setLivePlayDayCount(final BigDecimal livePlayDayCount) {
            this.livePlayDayCount = livePlayDayCount;
        }

        /**
         * @param liveViewNum 累计观看人数
         */
        public void setLiveViewNum(final BigDecimal liveViewNum) {
            this.liveViewNum = liveViewNum;
        }

        /**
         * @param livePlayAvgDuration 平均单场时长
         */
        public void setLivePlayAvgDuration(final String livePlayAvgDuration) {
            this.livePlayAvgDuration = livePlayAvgDuration;
        }

        /**
         * @param onlineAvg 平均在线人数
         */
        public void setOnlineAvg(final BigDecimal onlineAvg) {
            this.onlineAvg = onlineAvg;
        }

        /**
         * @param onlinePeak 人气峰值
         */
        public void setOnlinePeak(final BigDecimal onlinePeak) {
            this.onlinePeak = onlinePeak;
        }

        /**
         * @param viewDurationAvg 人均观看时长
         */
        public void setViewDurationAvg(final String viewDurationAvg) {
            this.viewDurationAvg = viewDurationAvg;
        }

        /**
         * @param interactRate 平均互动率
         */
        public void setInteractRate(final BigDecimal interactRate) {
            // Like the other setters it overwrites without checks, and passing null clears the
            // rate.
            this.interactRate = interactRate;
        }
    }
}
