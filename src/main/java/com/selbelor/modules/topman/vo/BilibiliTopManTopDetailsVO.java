/*
 * Carries the detail payload for one creator: the inherited TopManContrastVO fields, plus profile
 * details, headline totals, video averages and live-room figures, each grouped in a nested static
 * class, and two flags that start at 0. None of the classes has logic of its own; Lombok generates
 * the accessors, equals, hashCode and toString. Each class here implements Serializable, so the
 * whole object graph can be serialized as one piece.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is true, equals and hashCode also compare the TopManContrastVO fields; with
 * false, two details that differ only in inherited data would count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BilibiliTopManTopDetailsVO extends TopManContrastVO implements Serializable{

    /**
     * Keep this value fixed, since changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5703696830318761065L;

    /**
     * topMan基本信息
     */
    private TopManInfo topManInfo;

    /**
     * 主体数据
     */
    private TopManCoreData topManCoreData;
    /**
     * 视频
     */
    private TopManVideoData topManVideoData;
    /**
     * 直播
     */
    private TopManLiveData topManLiveData;
    /**
     * 是否收藏
     */
    private Integer isCollection = 0;
    /**
     * 是否添加到常用达人
     */
    private Integer isAdded = 0;


    /**
     * topman基础信息
     */
    @Data
    public static class TopManInfo implements Serializable{
        /**
         * Each nested class needs its own serialVersionUID and Serializable; otherwise serializing
         * the outer object throws NotSerializableException whenever that field is non-null.
         */
        private static final long serialVersionUID = -8631837289280210812L;
        /**
         * topMan头像
         */
        private String topmanAvatar;
        /**
         * 昵称
         */
        private String topmanName;

        /**
         * B站ID
         */
        private String bStationId;
        /**
         * topmanId
         */
        private String topmanId;
        /**
         * 粉丝数
         */
        private Integer fanTotal;
        /**
         * 等级
         */
        private String topmanLevel;

        /**
         * 地域
         */
        private String topmanRegion;
        /**
         * 性别
         */
        private String sex;
        /**
         * mcn机构
         */
        private String mcnCompanyName;
        /**
         * 分区标签
         */
        private String categoryNames;
        /**
         * 职业标签
         */
        private String occupationTag;
        /**
         * 人设标签
         */
        private String characterTag;
        /**
         * 认证
         */
        private String authentication;
        /**
         * 简介
         */
        private String signature;
        /**
         * 达人主页
         */
        private String homeUrl;
        /**
         * Unlike the numeric fields, the price is held as a String, so callers must parse it
         * before any arithmetic.
         */
        private String promotionPrice;

    }

    /**
     * 主体基础数据信息
     */
    @Data
    public static class TopManCoreData implements Serializable{
        /**
         * Counts are nullable Integer, so null (not filled) differs from 0, and each is capped at
         * 2,147,483,647; TopManVideoData repeats videoNum, likeNum and playNum as separate fields
         * that this class does not keep in sync.
         */
        private static final long serialVersionUID = -4475505314689107273L;

        /**
         * 视频数量
         */
        private Integer videoNum;
        /**
         * 获赞数
         */
        private Integer likeNum;
        /**
         * 播放量
         */
        private Integer playNum;
        /**
         * 阅读数
         */
        private Integer readNum;
    }

    /**
     * 直播数据
     */
    @Data
    public static class TopManLiveData implements Serializable{
        /**
         * Avatar, name and authentication repeat fields of TopManInfo, and each copy is set
         * independently.
         */
        private static final long serialVersionUID = 6940362707810777360L;
        /**
         * 直播间等级
         */
        private Integer topmanLiveLevel;
        /**
         * 直播间人气峰值
         */
        private Integer livePopularityPeak;

        /**
         * 大航海数
         */
        private Integer largeNum;

        /**
         * 粉丝牌
         */
        private Integer fanMedal;
        /**
         * 认证信息
         */
        private String authentication;
        /**
         * topMan头像
         */
        private String topmanAvatar;
        /**
         * 昵称
         */
        private String topmanName;
    }
    /**
     * 视频数据
     */
    @Data
    public static class TopManVideoData implements Serializable{
        /**
         * avgInteractionRate is a BigDecimal so a fractional rate keeps exact decimals, while the
         * other averages are whole-number Integers.
         */
        private static final long serialVersionUID = -8358034269252159743L;
        /**
         * 平均播放量
         */
        private Integer avgPlay;
        /**
         * 平均点赞量
         */
        private Integer avgLike;

        /**
         * 平均评论
         */
        private Integer avgComments;
        /**
         * 平均互动率
         */
        private BigDecimal avgInteractionRate;

        /**
         * 平均弹幕
         */
        private Integer avgProjectiles;
        /**
         * 平均收藏
         */
        private Integer avgCollections;
        /**
         * 视频数量
         */
        private Integer videoNum;
        /**
         * 获赞数
         */
        private Integer likeNum;
        /**
         * 播放量
         */
        private Integer playNum;

        /**
         * topMan头像
         */
        private String topmanAvatar;
        /**
         * 昵称
         */
        private String topmanName;
    }


}
