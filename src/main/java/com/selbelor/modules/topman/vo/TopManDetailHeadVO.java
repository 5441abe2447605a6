/*
 * Holds the header block of a creator detail view as one object: a statistics date plus four
 * nested sections for base profile, core sales, live-stream and short-video figures. Lombok
 * generates the accessors, toString, equals and hashCode. With chain = true each setter returns
 * the object itself, so a section can be filled as new
 * TopManLiveData().setLiveQuantity(q).setLiveRate(r) and passed to setTopManLiveData. A section
 * left unset stays null, and callSuper = false keeps inherited TopManContrastVO fields out of
 * equality.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 达人列表-基本信息对象
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class TopManDetailHeadVO extends TopManContrastVO {

    private static final long serialVersionUID = -2640827694314899635L;

    // 天级数据
    private String statisticsDate;
    // 基础数据
    private TopManBaseData topManBaseData;
    // 核心数据
    private TopManCoreData topManCoreData;
    // 直播数据
    private TopManLiveData topManLiveData;
    // 短视频数据
    private TopManVideoData topManVideoData;

    /**
     * In the short-video section, equals and hashCode compare every field, including its own name
     * and avatar copies.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @Accessors(chain = true)
    public static class TopManVideoData implements Serializable {
        /**
         * This fixed serialization version lets stored instances of this nested type keep
         * deserializing; changing it makes them unreadable.
         */
        private static final long serialVersionUID = 8183643622807108321L;
        //视频带货商品金额占比商品销售额总金额
        private BigDecimal videoProportionOfSales;
        //升级_视频带货商品数
        private BigDecimal goodsVideoQuantity;
        //升级_视频带货播放量
        private BigDecimal goodsPlayQuantity;
        //视频带货成交额-下限
        private BigDecimal videoSalesAvgLow;
        //视频带货成交额-上限
        private BigDecimal videoSalesAvgHigh;
        //视频带货GPM-下限
        private BigDecimal videoGpmLow;
        //视频带货GPM-上限
        private BigDecimal videoGpmHigh;
        //视频播放均量
        private BigDecimal videoPlayAvg;
        /**
         * These two rates are BigDecimal while interactRate is a String, so any arithmetic on
         * interactRate needs parsing first and must handle non-numeric text.
         */
        private BigDecimal videoRate;
        private BigDecimal completionRate;
        private String interactRate;

        /**
         * Avatar and name are repeated in each section instead of being read from TopManBaseData,
         * and nothing keeps the copies in step, so whoever fills the object must set each one.
         */
        private String topmanAvatar;
        private String topManName;
    }

    /**
     * In the live-stream section, each low/high pair is set separately and nothing checks that low
     * does not exceed high.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @Accessors(chain = true)
    public static class TopManLiveData implements Serializable {
        private static final long serialVersionUID = 4377364156278685394L;
        //直播带货商品金额占比商品销售额总金额
        private BigDecimal liveProportionOfSales;
        //升级_直播带货商品数
        private BigDecimal goodsLiveQuantity;
        //升级_直播带货商品人数
        private BigDecimal goodsLiveViewers;
        //直播带货成交额-下限
        private BigDecimal liveSalesAvgLow;
        //直播带货成交额-上限
        private BigDecimal liveSalesAvgHigh;
        //直播带货GPM-下限
        private BigDecimal liveGpmLow;
        //直播带货GPM-上限
        private BigDecimal liveGpmHigh;
        //平均点赞数
        private BigDecimal likesAvg;
        //直播场数
        private BigDecimal liveQuantity;
        /**
         * No scale is enforced, and BigDecimal equality also compares scale, so 0.5 and 0.50 make
         * otherwise identical sections unequal.
         */
        private BigDecimal liveRate;

        private String topmanAvatar;
        private String topManName;
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @Accessors(chain = true)
    public static class TopManCoreData implements Serializable {
        private static final long serialVersionUID = 8344306309000017261L;
        //推广商品数
        private BigDecimal popularizeGoodsQuantity;
        //带货天数
        private BigDecimal commerceDays;
        //达人带货合作店铺数
        private BigDecimal cooperationShop;
        /**
         * Total sales is kept as a low/high range, like the per-channel sales figures, rather than
         * as a single amount.
         */
        private BigDecimal goodsTotalSalesLow;
        private BigDecimal goodsTotalSalesHigh;
        //带货商品销量
        private BigDecimal salesVolume;
        //带货类目分析数据
        private String categoryAnalysisData;
        //带货品牌分析数据
        private String brandAnalysisData;

        private String topmanAvatar;
        private String topManName;
    }

    /**
     * In the base profile section, fansNum is a String while creditScore is a BigDecimal, so
     * sorting or summing fan counts needs parsing first.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @Accessors(chain = true)
    public static class TopManBaseData implements Serializable {
        private static final long serialVersionUID = -1213947747843258966L;

        //达人来源
        private String platform;
        //达人ID
        private String topManId;
        //达人名称
        private String topManName;
        //性别
        private String topManSex;
        //达人头像
        private String topmanAvatar;
        //达人等级
        private String topManLevel;
        //带货口碑
        private String goodsWom;
        //信誉分
        private BigDecimal creditScore;
        //粉丝数
        private String fansNum;
        //商品类别偏好
        private String saleType;
        //达人地址
        private String topManRegion;
        //是否收藏
        private String isCollection;
        //是否同步
        private String isAdded;

        //  内容形式
        private String contentType;
        //  抖音号
        private String tiktokNo;
        //  机构
        private String agency;
        //	简介
        private String introduction;
        //	达人作品类别偏好
        private String worksType;
        //  推荐备注
        private String recReason;
        //  主页链接
        private String webHomepageUrl;

    }
}
