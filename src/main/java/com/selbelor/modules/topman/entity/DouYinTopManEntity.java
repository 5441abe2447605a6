package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A Douyin talent of the talent spider, kept in mcn_topman_dy_information_head (the table of
 * enterpriseresource.entity.DyTopManInformationHead), with the fields the Douyin talent service and
 * the Douyin talent job read and write.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_topman_dy_information_head")
public class DouYinTopManEntity extends BaseEntity {

    /**
     * Amounts and counts are BigDecimal, so prices and sales stay exact. Most come as low/high
     * pairs of one range; for the 30-day sales the high bound is declared before the low one. The
     * field star maps to column is_star. Two columns carry nearly the same name, invitation_status
     * and invite_status, and both are kept.
     */
    private static final long serialVersionUID = 1L;

    /** 平台 */
    @TableField("platform")
    private String platform;

    /** 达人头像 */
    @TableField("topman_avatar")
    private String topmanAvatar;

    /** 达人ID */
    @TableField("topman_id")
    private String topmanId;

    /** 达人昵称 */
    @TableField("topman_name")
    private String topmanName;

    /** 达人性别 */
    @TableField("topman_sex")
    private String topmanSex;

    /** 达人等级 */
    @TableField("topman_level")
    private String topmanLevel;

    /** 地区 */
    @TableField("region")
    private String region;

    /** uid */
    @TableField("uid")
    private String uid;

    /** 内容类型 */
    @TableField("content_type")
    private String contentType;

    /** 带货类目 */
    @TableField("category")
    private String category;

    /** 粉丝数 */
    @TableField("fans_num")
    private BigDecimal fansNum;

    /** 直播观看人数 */
    @TableField("live_watching_number")
    private BigDecimal liveWatchingNumber;

    /** 直播GPM下限 */
    @TableField("live_gpm_low")
    private BigDecimal liveGpmLow;

    /** 直播GPM上限 */
    @TableField("live_gpm_high")
    private BigDecimal liveGpmHigh;

    /** 直播销售额下限 */
    @TableField("live_sale_low")
    private BigDecimal liveSaleLow;

    /** 直播销售额上限 */
    @TableField("live_sale_high")
    private BigDecimal liveSaleHigh;

    /** 视频播放量中位数 */
    @TableField("video_play_median")
    private BigDecimal videoPlayMedian;

    /** 视频GPM下限 */
    @TableField("video_gpm_low")
    private BigDecimal videoGpmLow;

    /** 视频GPM上限 */
    @TableField("video_gpm_high")
    private BigDecimal videoGpmHigh;

    /** 单视频销售额下限 */
    @TableField("video_sale_low")
    private BigDecimal videoSaleLow;

    /** 单视频销售额上限 */
    @TableField("video_sale_high")
    private BigDecimal videoSaleHigh;

    /** 主推带货方式 */
    @TableField("main_sale_type")
    private String mainSaleType;

    /** 近30天销售额上限 */
    @TableField("sale_d30_high")
    private BigDecimal saleD30High;

    /** 近30天销售额下限 */
    @TableField("sale_d30_low")
    private BigDecimal saleD30Low;

    /** 黑马 */
    @TableField("dark_horse")
    private String darkHorse;

    /** 处理率高 */
    @TableField("high_reply")
    private String highReply;

    /** 合作率高 */
    @TableField("high_cooperation")
    private String highCooperation;

    /** 明星 */
    @TableField("is_star")
    private String star;

    /** 联系方式 */
    @TableField("contact_icon")
    private String contactIcon;

    /** 满足要求 */
    @TableField("satisfy_requirement")
    private String satisfyRequirement;

    /** 邀约状态 */
    @TableField("invitation_status")
    private String invitationStatus;

    /** 邀请状态 */
    @TableField("invite_status")
    private String inviteStatus;

    /** 报价类型 */
    @TableField("price_type")
    private String priceType;

    /** 报价类型2 */
    @TableField("price_type2")
    private String priceType2;

    /** 报价 */
    @TableField("price_value")
    private BigDecimal priceValue;
}
