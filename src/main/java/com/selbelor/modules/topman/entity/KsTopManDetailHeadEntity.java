/*
 * Holds the header data for one creator's detail view as a mutable Lombok bean: a statistics date
 * plus four nested sections for base profile, core commerce, live and video figures. Each instance
 * builds its own four section objects at construction, so callers fill values through the section
 * getters, e.g. getTopManLiveData().setLiveGpmLow(...). The equals and hashCode generated by @Data
 * descend into the sections through their own generated methods, but skip fields inherited from
 * BaseEntity because callSuper is left false.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/*
* 达人详情头部情报
* */
@Data
public class KsTopManDetailHeadEntity extends BaseEntity {
    /**
     * One shared instance for all callers. Its nested fields belong to this shared instance, so
     * setters called on it affect every user.
     */
    @JsonIgnore
    public static final KsTopManDetailHeadEntity emptyBean = new KsTopManDetailHeadEntity();
    /**
     * Kept as a String, so no date format is parsed or checked here.
     */
    @ApiModelProperty(value = "统计日期")
    private String statisticsDate;

    /**
     * Calling setTopManBaseData(null) replaces the default section, and readers must then handle
     * null; the same holds for the other three sections.
     */
    @ApiModelProperty(value = "达人基本信息")
    private TopManBaseData topManBaseData = new TopManBaseData();

    @ApiModelProperty(value = "核心数据")
    private TopManCoreData topManCoreData = new TopManCoreData();

    @ApiModelProperty(value = "直播数据")
    private TopManLiveData topManLiveData = new TopManLiveData();

    @ApiModelProperty(value = "视频数据")
    private TopManVideoData topManVideoData = new TopManVideoData();

    @Data
    public static class TopManBaseData implements Serializable{
        /**
         * Fixing the id at 1L stops Java from deriving a new one from the class shape, so
         * serialized sections stay readable after compatible field changes.
         */
        private static final long serialVersionUID = 1L;
        /**
         * This is private, so only the enclosing entity can reach it. Each
         * section is non-null by default, but all its values stay null until set.
         */
        private static final TopManBaseData defaultBean = new TopManBaseData();
        @ApiModelProperty(value = "平台")
        private String platform;

        @ApiModelProperty(value = "达人ID")
        private String topManId;

        @ApiModelProperty(value = " 达⼈名字")
        private String topManName;

        @ApiModelProperty(value = "性别")
        private String topManSex;

        @ApiModelProperty(value = "达人头像")
        private String topmanAvatar;

        @ApiModelProperty(value = "达人等级")
        private String topManLevel;

        @ApiModelProperty(value = "购买概率")
        private BigDecimal goodsWom;

        @ApiModelProperty(value = "信誉评分")
        private BigDecimal creditScore;

        @ApiModelProperty(value = "粉丝数")
        private BigDecimal fansNum;

        @ApiModelProperty(value = "地区")
        private String topManRegion;

        /**
         * Like isAdded and contentType, this flag is a String rather than a boolean, so its
         * accepted values are not limited here.
         */
        @ApiModelProperty(value = "是否收藏")
        private String isCollection;

        @ApiModelProperty(value = "是否邀约")
        private String isAdded;

        @ApiModelProperty(value = "是否星图达人")
        private String contentType;

        @ApiModelProperty(value = "快手号")
        private String tiktokNo;

    }

    @Data
    public static class TopManCoreData implements Serializable{
        private static final long serialVersionUID = 1L;
        private static final TopManCoreData defaultBean = new TopManCoreData();

        /**
         * Counts are BigDecimal, so compare them with compareTo: equals also weighs scale, and 1.0
         * does not equal 1.
         */
        @ApiModelProperty(value = "商品视频&直播数量")
        private BigDecimal popularizeGoodsQuantity;

        @ApiModelProperty(value = "带货天数")
        private BigDecimal commerceDays;

        @ApiModelProperty(value = "合作店铺数")
        private BigDecimal cooperationShop;

        /**
         * This and the next field form a from/to range, e.g. 100 to 500; they are set
         * independently, nothing here checks that low does not exceed high, and either may stay
         * null.
         */
        @ApiModelProperty(value = "7天累计销量 从")
        private BigDecimal goodsTotalSalesLow;

        @ApiModelProperty(value = "7天累计销量 到")
        private BigDecimal goodsTotalSalesHigh;
    }

    @Data
    public static class TopManLiveData implements Serializable{
        private static final long serialVersionUID = 1L;
        private static final TopManLiveData defaultBean = new TopManLiveData();
        /**
         * No scale or range is fixed here, so whether the share is a fraction or a percent depends
         * on the code that fills it.
         */
        @ApiModelProperty(value = "直播占比")
        private BigDecimal liveProportionOfSales;

        @ApiModelProperty(value = "商品直播数量")
        private BigDecimal goodsLiveQuantity;

        @ApiModelProperty(value = "商品直播观看人次")
        private BigDecimal goodsLiveViewers;

        /**
         * Same from/to pairing as the core sales range, with each bound set separately.
         */
        @ApiModelProperty(value = "直播间商品场均销量 从")
        private BigDecimal liveSalesAvgLow;

        @ApiModelProperty(value = "直播间商品场均销量 到")
        private BigDecimal liveSalesAvgHigh;

        @ApiModelProperty(value = "直播单场GPM 从")
        private BigDecimal liveGpmLow;

        @ApiModelProperty(value = "直播单场GPM 到")
        private BigDecimal liveGpmHigh;

    }

    @Data
    public static class TopManVideoData implements Serializable{
        private static final long serialVersionUID = 1L;
        private static final TopManVideoData defaultBean = new TopManVideoData();
        /**
         * Matches the live section field for field, with video count and play volume where that
         * section has live count and viewers.
         */
        @ApiModelProperty(value = "视频占比")
        private BigDecimal videoProportionOfSales;

        @ApiModelProperty(value = "商品视频数量")
        private BigDecimal goodsVideoQuantity;

        @ApiModelProperty(value = "商品视频播放量")
        private BigDecimal goodsPlayQuantity;

        @ApiModelProperty(value = "视频商品场均销量 从")
        private BigDecimal videoSalesAvgLow;

        @ApiModelProperty(value = "视频商品场均销量 到")
        private BigDecimal videoSalesAvgHigh;

        @ApiModelProperty(value = "视频单量GPM 从")
        private BigDecimal videoGpmLow;

        @ApiModelProperty(value = "视频单量GPM到")
        private BigDecimal videoGpmHigh;
    }

}
