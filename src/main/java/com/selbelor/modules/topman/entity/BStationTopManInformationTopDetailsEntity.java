/*
 * Holds the detail record of one B station creator, split into four nested serializable groups:
 * profile info, core counts, video averages and live-stream figures, plus collection and added
 * flags that start at 0 until set. Lombok's @Data generates getters, setters, equals and hashCode
 * for the outer class and each nested class. Because the outer class extends TopManContrastVO with
 * callSuper = true, its equality and hash codes also compare the inherited fields. Nothing here
 * computes values; callers fill each group and read it back.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.modules.topman.vo.TopManContrastVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * B站达人详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BStationTopManInformationTopDetailsEntity extends TopManContrastVO implements Serializable {


    /**
     * A fixed serial version id keeps serialized instances readable while it stays unchanged; each
     * nested class declares its own.
     */
    private static final long serialVersionUID = -5703696830318761065L;

    /**
     * 博主基础信息
     */
    private TopManInfo topManInfo;
    /**
     * 达人核心数据
     */
    private TopManCoreData topManCoreData;
    /**
     * 达人视频分析
     */
    private TopManVideoData topManVideoData;
    /**
     * 达人直播数据
     */
    private TopManLiveData topManLiveData;
    /**
     * 是否收藏 0:未收藏 1:已收藏
     */
    private Integer isCollection = 0;
    /**
     * 是否收录 0:未收录 1:已收录
     */
    private Integer isAdded = 0;

    /**
     * Profile fields are mostly strings; only fanTotal is numeric, held as BigDecimal like every
     * count in this class.
     */
    @Data
    public static class TopManInfo implements Serializable {

        private static final long serialVersionUID = -8631837289280210812L;
        private String topmanAvatar;
        private String topmanName;
        private String bStationId;
        private String topmanId;
        private BigDecimal fanTotal;
        private String topmanLevel;
        private String authentication;
        private String topmanRegion;
        private String sex;
        private String mcnCompanyName;
        private String promotionPrice;
    }

    @Data
    public static class TopManCoreData implements Serializable {

        private static final long serialVersionUID = -4475505314689107273L;
        /**
         * 视频数量
         */
        private BigDecimal videoNum;
        /**
         * 获赞数量
         */
        private BigDecimal likeNum;
        /**
         * 播放数量
         */
        private BigDecimal playNum;
        /**
         * 阅读数量
         */
        private BigDecimal readNum;
    }

    /**
     * Repeats videoNum, likeNum and playNum from TopManCoreData, and the avatar and name from
     * TopManInfo, so this group can be read on its own; this class does not keep the copies in
     * step.
     */
    @Data
    public static class TopManVideoData implements Serializable {

        private static final long serialVersionUID = -8358034269252159743L;
        /**
         * 平均播放
         */
        private BigDecimal avgPlay;
        /**
         * 平均点赞
         */
        private BigDecimal avgLike;
        /**
         * 平均评论
         */
        private BigDecimal avgComments;
        /**
         * 平均互动率
         */
        private BigDecimal avgInteractionRate;
        /**
         * 平均弹幕
         */
        private BigDecimal avgProjectiles;
        /**
         * 平均收纳数
         */
        private BigDecimal avgCollections;
        /**
         * 视频数量
         */
        private BigDecimal videoNum;
        /**
         * 获赞数量
         */
        private BigDecimal likeNum;
        /**
         * 播放数量
         */
        private BigDecimal playNum;
        private String topmanAvatar;
        private String topmanName;
    }

    /**
     * Carries its own avatar and name copies, like the video group, and these are likewise not
     * synced with TopManInfo.
     */
    @Data
    public static class TopManLiveData implements Serializable {

        private static final long serialVersionUID = 6940362707810777360L;
        /**
         * 达人等级
         */
        private String topmanLiveLevel;
        /**
         * 直播峰值人气
         */
        private BigDecimal livePopularityPeak;
        /**
         * 钻石数量
         */
        private BigDecimal largeNum;
        /**
         * 粉丝牌
         */
        private String fanMedal;

        private String topmanAvatar;
        private String topmanName;
    }


}
