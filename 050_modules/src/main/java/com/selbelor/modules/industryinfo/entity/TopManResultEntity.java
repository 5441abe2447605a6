/*
 * Data holders for one row of a ranking of "top man" accounts, as the annotation texts describe
 * it. The outer type carries the identity fields and the flag fields that every row has. Its
 * nested static subclasses add the metric columns for one view each: an overall view (All), a
 * collection view that reuses All unchanged, a live-streaming view and a video view. Lombok's
 * @Data on each type generates the accessors, equals, hashCode and toString, so the classes hold
 * no hand-written logic.
 */
package com.selbelor.modules.industryinfo.entity;

import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 榜单-达人类entity
 */

@Data
public class TopManResultEntity extends BaseEntity {

    /**
     * Every nested subclass inherits these base fields, so a field added here appears in all four
     * result shapes.
     */
    @ApiModelProperty(value = "平台")
    private String platform;


    @ApiModelProperty(value = "达人ID")
    private String topManId;

    @ApiModelProperty(value = "达人名称")
    private String topManName;

    @ApiModelProperty(value = "达人头像")
    private String topManAvatar;

    /**
     * The flag is held as text, not as a boolean, so its values are whatever the code filling the
     * row writes. The rule in the annotation is that any share of live sales above zero counts.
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
     * All extends the base type directly. It shares no fields with LiveTopMan or VideoTopMan, even
     * where names such as liveQuantity and likesAvg repeat, so a change to one copy does not reach
     * the others.
     */
    @Data
    public static class All extends TopManResultEntity {

        @ApiModelProperty(value = "粉丝总量")
        private BigDecimal fansNum;

        @ApiModelProperty(value = "推广商品总数")
        private BigDecimal popularizeGoodsQuantity;

        @ApiModelProperty(value = "视频平均播放量")
        private BigDecimal videoPlayAvg;

        @ApiModelProperty(value = "平均赞粉比")
        private BigDecimal likesAvg;

        @ApiModelProperty(value = "直播场次")
        private BigDecimal liveQuantity;

        @ApiModelProperty(value = "直播平均场观")
        private BigDecimal onlineLiveViewerAvg;

        /**
         * Average sales per session is held as a low and a high bound rather than one figure. The
         * GPM and per-video sales fields below use the same two-field range pattern.
         */
        @ApiModelProperty(value = "场均销售额-最低")
        private BigDecimal liveSalesAvgLow;

        @ApiModelProperty(value = "场均销售额-最高")
        private BigDecimal liveSalesAvgHigh;
    }

    /**
     * MyCollection declares nothing of its own. It has exactly All's fields, under a separate
     * type.
     */
    @Data
    public static class MyCollection extends All {

    }

    /**
     * 直播达人
     *
     */
    @Data
    public static class LiveTopMan extends TopManResultEntity {


        @ApiModelProperty(value = "直播场次")
        private BigDecimal liveQuantity;

        @ApiModelProperty(value = "带货直播场次")
        private BigDecimal goodsLiveQuantity;


        @ApiModelProperty(value = "直播场观")
        private BigDecimal liveViewers;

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
     * 视频达人
     *
     */

    @Data
    public static class VideoTopMan extends TopManResultEntity {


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
         * This is the video counterpart of liveProportionOfSales in LiveTopMan.
         */
        @ApiModelProperty(value = "视频带货占比")
        private BigDecimal videoProportionOfSales;

    }
}
