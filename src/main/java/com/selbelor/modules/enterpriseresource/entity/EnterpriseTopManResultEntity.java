/*
 * Holds one influencer row of an industry influencer result, linked to its header record by
 * mainId. All adds fan, video, live-session and sales metrics plus an owner and a confirmation
 * status. MyTopMan reuses All but keeps leader out of JSON.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * 行业达人结果表
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class EnterpriseTopManResultEntity extends BaseEntity {

    private static final long serialVersionUID = 214651193828419032L;

    @ApiModelProperty(value = "行业达人头表ID")
    private String mainId;

    @ApiModelProperty(value = "平台")
    private String platform;

    @ApiModelProperty(value = "达人ELS账号")
    private String amateurElsAccount;

    @ApiModelProperty(value = "达人ID")
    private String topManId;

    @ApiModelProperty(value = "达人名称")
    private String topManName;

    @ApiModelProperty(value = "达人头像")
    private String topManAvatar;

    /**
     * The live and video flags are strings, not booleans, and follow the rule in their labels: any
     * share of sales above zero marks the influencer.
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
     * callSuper false means equals and hashCode of All compare only the fields declared here, not
     * mainId, platform or any BaseEntity field.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class All extends EnterpriseTopManResultEntity {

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

        @ApiModelProperty(value = "直播场观")
        private BigDecimal goodsLiveViewers;

        /**
         * The low and high fields form a range of average sales per live session; only the low end
         * carries an API label.
         */
        @ApiModelProperty(value = "场均销售额")
        private BigDecimal liveSalesAvgLow;

        private BigDecimal liveSalesAvgHigh;

        @ApiModelProperty(value = "负责人")
        private String leader;

        @ApiModelProperty(value = "确认状态")
        @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
        private String decideStatus;
    }


    /**
     * Equality here likewise uses only MyTopMan's own leader field.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class MyTopMan extends All {

        /**
         * Shadows All.leader. The Lombok accessors generated here override those in All, so a
         * value set through a MyTopMan goes into this field, and JsonIgnore leaves it out of JSON
         * output.
         */
        @JsonIgnore
        private String leader;

    }

}
