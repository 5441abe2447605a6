/*
 * Holds one Bilibili creator profile as a MyBatis-Plus row object. Each stored field is bound to
 * its column by @TableField. The fan count, the four video quotes, average plays and interaction
 * rate are kept as BigDecimal, so they carry no floating-point rounding. The last two integer
 * flags are left out of the table mapping, so they travel on the object for callers to fill in.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok builds the accessors, equals, hashCode and toString from every field, including the two
 * non-column flags, so two rows that differ only in those flags are not equal.
 */
@Data
public class BStationTopManEntity implements Serializable {
    /**
     * Pinned so that serialized instances stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 2867874472560491333L;

    @TableField("id")
    private String id;

    /**
     * 平台
     */
    @TableField("platform")
    private String platform;

    /**
     * B站UID
     */
    @TableField("bstation_id")
    private String bStationId;

    /**
     * 头像
     */
    @TableField("topman_avatar")
    private String topmanAvatar;

    /**
     * 达人ID
     */
    @TableField("topman_id")
    private String topmanId;

    /**
     * 达人名
     */
    @TableField("topman_name")
    private String topmanName;

    /**
     * 性别
     */
    @TableField("topman_gender")
    private String topmanGender;

    /**
     * 地区
     */
    @TableField("topman_region")
    private String topmanRegion;

    /**
     * 达人等级
     */
    @TableField("topman_level")
    private String topmanLevel;

    /**
     * 粉丝数
     */
    @TableField("fan_total")
    private BigDecimal fanTotal;

    /**
     * 商单类型
     */
    @TableField("commercial_order_type")
    private String commercialOrderType;

    /**
     * 直播标签
     */
    @TableField("live_label")
    private String liveLabel;

    /**
     * 直播分类
     */
    @TableField("live_category")
    private String liveCategory;

    /**
     * 人群标签
     */
    @TableField("human_tag")
    private String humanTag;

    /**
     * 职业
     */
    @TableField("daily_occupation")
    private String dailyOccupation;

    /**
     * 签约
     */
    @TableField("contract")
    private String contract;

    /**
     * 定制视频报价
     */
    @TableField("custom_video_price")
    private BigDecimal customVideoPrice;

    /**
     * 植入视频报价
     */
    @TableField("implant_video_price")
    private BigDecimal implantVideoPrice;

    /**
     * 口播视频报价
     */
    @TableField("straight_video_price")
    private BigDecimal straightVideoPrice;

    /**
     * 转发视频报价
     */
    @TableField("forward_video_price")
    private BigDecimal forwardVideoPrice;

    /**
     * 合作类型
     */
    @TableField("cooperation_type")
    private String cooperationType;

    @TableField("spark")
    private String spark;

    /**
     * 平均播放量
     */
    @TableField("avg_play")
    private BigDecimal avgPlay;

    /**
     * 互动率
     */
    @TableField("interaction_rate")
    private BigDecimal interactionRate;

    /**
     * Not a column, so MyBatis-Plus leaves it out of the SQL it generates; a row read through the
     * generated mapping starts at 0 until a caller sets it.
     */
    @TableField(exist = false)
    private Integer isCollection = 0;

    /**
     * Follows the same non-column rule and default of 0 as the flag above.
     */
    @TableField(exist = false)
    private Integer isAdded = 0;

}
