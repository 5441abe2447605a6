/*
 * Holds the detail payload for one creator profile: four nested groups (profile, totals, per-video
 * averages, live metrics) plus two 1/0 flags that start at 0 unless set. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for the outer class and each nested class, so
 * field names fix the accessor names; for example, bStationId gets getBStationId. Every class
 * implements Serializable, and each field type is either String, BigDecimal or a Serializable
 * nested class, so the whole object can be serialized.
 */
package com.selbelor.modules.industryinfo.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 站B达人信息详情返回模型
 */
@Data
public class BStationTopManInformationDetailsEntity implements Serializable {

    /**
     * 达人信息
     */
    private TopManInfo topManInfo;

    /**
     * 达人核心数据（视频维度）
     */
    private TopManCoreData topManCoreData;

    /**
     * 达人视频/口播内容表现数据（视频维度）
     */
    private TopManVideoData topManVideoData;

    /**
     * 达人直播数据
     */
    private TopManLiveData topManLiveData;

    /**
     * 是否被收藏 1:是 0：否
     */
    private Integer isCollection = 0;

    /**
     * 是否被添加 1:是 0：否
     */
    private Integer isAdded = 0;

    /**
     * Profile fields. The follower total is a BigDecimal rather than an integer type, while level,
     * certification and region are free-form strings.
     */
    @Data
    public static class TopManInfo implements Serializable {
        /**
         * 达人头像
         */
        private String topmanAvatar;

        /**
         * 达人昵称
         */
        private String topmanName;

        /**
         * 站B ID
         */
        private String bStationId;

        /**
         * 达人ID
         */
        private String topmanId;

        /**
         * 粉丝总数
         */
        private BigDecimal fanTotal;

        /**
         * 达人等级
         */
        private String topmanLevel;

        /**
         * 认证
         */
        private String authentication;

        /**
         * 达人地区(IP)
         */
        private String topmanRegion;
    }

    /**
     * Account-wide totals, held as BigDecimal so large counts cannot overflow. Any of them may be
     * null when unset, since no defaults are given.
     */
    @Data
    public static class TopManCoreData implements Serializable {
        /**
         * 作品总数
         */
        private BigDecimal videoNum;

        /**
         * 总获赞量
         */
        private BigDecimal likeNum;

        /**
         * 总播放量
         */
        private BigDecimal playNum;

        /**
         * 总阅读量
         */
        private BigDecimal readNum;
    }


    @Data
    public static class TopManVideoData implements Serializable {
        /**
         * 视频/口播笔记的平均播放数
         */
        private BigDecimal avgPlay;

        /**
         * 视频/口播笔记的平均点赞数
         */
        private BigDecimal avgLike;

        /**
         * 视频/口播笔记的平均评论数
         */
        private BigDecimal avgComments;

        /**
         * 视频/口播笔记的平均互动率
         */
        private BigDecimal avgInteractionRate;

        /**
         * 视频/口播笔记的平均弹幕数
         */
        private BigDecimal avgProjectiles;

        /**
         * 视频/口播笔记的平均收藏数
         */
        private BigDecimal avgCollections;
    }

    /**
     * Live-stream figures. Level and fan medal are strings; only peak popularity and the count
     * field are numeric.
     */
    @Data
    public static class TopManLiveData implements Serializable {
        /**
         * 达人直播等级
         */
        private String topmanLiveLevel;

        /**
         * 直播间人气峰值
         */
        private BigDecimal livePopularityPeak;

        /**
         * 提督数/大航海数
         */
        private BigDecimal largeNum;

        /**
         * 粉丝牌
         */
        private String fanMedal;
    }
}
