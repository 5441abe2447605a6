/*
 * Holds one creator detail record: a statistics date and four nested groups with profile fields,
 * core sales figures, live-stream metrics and video metrics. Lombok @Data generates the accessors,
 * toString, equals and hashCode for the outer class and for each nested class.
 */
package com.selbelor.modules.industryinfo.entity;

import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared here, so two
 * entities that differ only in inherited BaseEntity fields are treated as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class TopManDetailHeadEntity extends BaseEntity {

    /**
     * Java serialization checks this id, and reading a stream written with a different id throws
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2640827694314899635L;

    /**
     * The date is kept as a String, so this class neither parses nor validates its format.
     */
    private String statisticsDate;
    /**
     * The four group fields start out null, so callers must create and set each group before
     * reading its values.
     */
    private TopManBaseData topManBaseData;
    private TopManCoreData topManCoreData;
    private TopManLiveData topManLiveData;
    private TopManVideoData topManVideoData;

    /**
     * Each nested group is static, so it can be built and filled without an outer entity and then
     * attached with its setter.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class TopManBaseData implements Serializable{
        private static final long serialVersionUID = -1213947747843258966L;

        private String platform;
        private String topManId;
        private String topManName;
        private String topManSex;
        private String topmanAvatar;
        private String topManLevel;
        private String goodsWom;
        private BigDecimal creditScore;
        private String fansNum;
        private String saleType;
        private String topManRegion;
        /**
         * These flags are Strings rather than booleans, so Lombok names their accessors
         * getIsCollection, setIsCollection, getIsAdded and setIsAdded.
         */
        private String isCollection;
        private String isAdded;
        private String contentType;
        private String tiktokNo;
        private String agency;

    }
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class TopManCoreData implements Serializable{
        private static final long serialVersionUID = 8344306309000017261L;

        /**
         * Counts are BigDecimal like the money fields, so any arithmetic on them goes through
         * BigDecimal methods.
         */
        private BigDecimal popularizeGoodsQuantity;
        private BigDecimal commerceDays;
        private BigDecimal cooperationShop;
        //商品销售额
        //商品总销售额-低
        private BigDecimal goodsTotalSalesLow;
        //商品总销售额-高
        private BigDecimal goodsTotalSalesHigh;
        private BigDecimal salesVolume;

    }

    /**
     * The live metrics come as Low and High pairs for sales and Gpm, alongside single counts.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class TopManLiveData implements Serializable{
        private static final long serialVersionUID = 4377364156278685394L;

        //直播销售额占比
        private BigDecimal liveProportionOfSales;
        //带货直播数
        private BigDecimal goodsLiveQuantity;
        //带货直播人次数
        private BigDecimal goodsLiveViewers;
        //直播销售额-低
        private BigDecimal liveSalesAvgLow;
        //直播销售额-高
        private BigDecimal liveSalesAvgHigh;
        //直播Gpm-低
        private BigDecimal liveGpmLow;
        //直播Gpm-高
        private BigDecimal liveGpmHigh;
        //直播点赞数
        private BigDecimal likesAvg;
        //直播场次
        private BigDecimal liveQuantity;

    }
    /**
     * The video group has the same layout as the live group, with play counts in place of viewer
     * and like counts.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class TopManVideoData implements Serializable{
        private static final long serialVersionUID = 8183643622807108321L;

        //视频销售额占比
        private BigDecimal videoProportionOfSales;
        //带货视频数
        private BigDecimal goodsVideoQuantity;
        //带货视频播放量
        private BigDecimal goodsPlayQuantity;
        //视频销售额-低
        private BigDecimal videoSalesAvgLow;
        //视频销售额-高
        private BigDecimal videoSalesAvgHigh;
        //视频Gpm-低
        private BigDecimal videoGpmLow;
        //视频Gpm-高
        private BigDecimal videoGpmHigh;
        //视频播放量
        private BigDecimal videoPlayAvg;

    }

}
