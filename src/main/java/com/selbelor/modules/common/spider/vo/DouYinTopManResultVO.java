/*
 * Response shapes for Douyin influencer search results: a base type holds identity and flag fields
 * common to every result, and nested subtypes add the metrics of the all, video and live listings,
 * plus a collection view that reuses the all-listing shape. Lombok generates accessors, equals,
 * hashCode and toString for each type. Because every subtype extends the base, code typed against
 * the base can handle any result kind.
 */
package com.selbelor.modules.common.spider.vo;

import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * callSuper = true makes equals and hashCode include the BaseEntity fields, so two results whose
 * local fields match but whose inherited values differ are unequal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DouYinTopManResultVO extends BaseEntity {

    /**
     * An explicit id stops Java serialization from deriving one from the class shape; each nested
     * subtype declares its own.
     */
    private static final long serialVersionUID = -1946977624137780972L;

    @ApiModelProperty(value = "平台")
    private String platform;

    @ApiModelProperty(value = "达人ID")
    private String topManId;

    @ApiModelProperty(value = "达人名称")
    private String topManName;

    @ApiModelProperty(value = "达人头像")
    private String topManAvatar;

    /**
     * The flags are Strings rather than booleans, so whatever value is supplied is kept as it is;
     * per the annotation, this one marks a live-sales share above zero.
     */
    @ApiModelProperty(value = "是否直播达人：直播带货销售额占比超过0%")
    private String isLiveTopMan;

    @ApiModelProperty(value = "是否视频达人：视频带货销售额占比超过0%")
    private String isVideoTopMan;

    @ApiModelProperty(value = "是否被收藏")
    private String isCollection;

    @ApiModelProperty(value = "是否已添加到企业资源库")
    private String isAdded;


    /**
     * 抖音达人
     */
    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class DouYinAllTopMan extends DouYinTopManResultVO{
        private static final long serialVersionUID = 1024602932118399797L;

        @ApiModelProperty(value = "粉丝总量")
        private BigDecimal fansNum;

        @ApiModelProperty(value = "推广商品总数")
        private BigDecimal popularizeGoodsQuantity;

        @ApiModelProperty(value = "视频平均播放量")
        private BigDecimal videoPlayAvg;

        /**
         * This is a separate field from likesAvg in DouYinVideoTopMan; the two subtypes are
         * siblings, so neither hides the other.
         */
        @ApiModelProperty(value = "平均赞粉比")
        private BigDecimal likesAvg;

        @ApiModelProperty(value = "直播场次")
        private BigDecimal liveQuantity;

        @ApiModelProperty(value = "直播场观")
        private BigDecimal goodsLiveViewers;

        /**
         * Together with liveSalesAvgHigh this forms a range, for example 1000 to 5000 per session;
         * both bounds are stored as given.
         */
        @ApiModelProperty(value = "场均销售额-最低")
        private BigDecimal liveSalesAvgLow;

        @ApiModelProperty(value = "场均销售额-最高")
        private BigDecimal liveSalesAvgHigh;

    }

    /**
     * 抖音视频达人
     */
    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class DouYinVideoTopMan extends DouYinTopManResultVO{

        private static final long serialVersionUID = -370204346471429868L;
        @ApiModelProperty(value = "视频数")
        private BigDecimal videoQuantity;

        @ApiModelProperty(value = "带货视频数")
        private BigDecimal goodsVideoQuantity;

        @ApiModelProperty(value = "视频播放量")
        private BigDecimal playQuantity;

        @ApiModelProperty(value = "带货视频播放量")
        private BigDecimal goodsPlayQuantity;

        @ApiModelProperty(value = "平均赞比")
        private BigDecimal likesAvg;

        @ApiModelProperty(value = "单视频销售额-最低")
        private BigDecimal videoSalesAvgLow;

        @ApiModelProperty(value = "单视频销售额-最高")
        private BigDecimal videoSalesAvgHigh;

        @ApiModelProperty(value = "视频GPM-最低")
        private BigDecimal videoGpmLow;

        @ApiModelProperty(value = "视频GPM-最高")
        private BigDecimal videoGpmHigh;

        /**
         * This is the video counterpart of liveProportionOfSales in DouYinLiveTopMan.
         */
        @ApiModelProperty(value = "视频带货占比")
        private BigDecimal videoProportionOfSales;


    }

    /**
     * 抖音直播达人
     */
    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class DouYinLiveTopMan extends DouYinTopManResultVO{

        private static final long serialVersionUID = -7497237060053549250L;

        @ApiModelProperty(value = "直播场次")
        private BigDecimal liveQuantity;

        @ApiModelProperty(value = "带货直播场次")
        private BigDecimal goodsLiveQuantity;

        @ApiModelProperty(value = "直播场观")
        private BigDecimal liveViewers;

        /**
         * This has the same name and type as the field in DouYinAllTopMan but is declared
         * separately, so by-name mapping can fill either one.
         */
        @ApiModelProperty(value = "带货直播场观")
        private BigDecimal goodsLiveViewers;

        @ApiModelProperty(value = "平均UV价值")
        private BigDecimal liveUv;

        @ApiModelProperty(value = "场均销售额-最低")
        private BigDecimal liveSalesAvgLow;

        @ApiModelProperty(value = "场均销售额-最高")
        private BigDecimal liveSalesAvgHigh;

        @ApiModelProperty(value = "直播GPM-最低")
        private BigDecimal liveGpmLow;

        @ApiModelProperty(value = "直播GPM-最高")
        private BigDecimal liveGpmHigh;

        @ApiModelProperty(value = "直播带货占比")
        private BigDecimal liveProportionOfSales;
    }

    /**
     * 我的收藏
     */
    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class MyCollection extends DouYinAllTopMan {

        /**
         * MyCollection adds no fields; it gives collected influencers their own type with exactly
         * the DouYinAllTopMan shape.
         */
        private static final long serialVersionUID = 6000246342323378803L;
    }

}
