/*
 * Holds one live-stream record's metrics as a flat bean: Lombok's @Data generates accessors,
 * equals/hashCode and toString, and MyBatis-Plus @TableField annotations tie fields to table
 * columns. Most metrics are Strings, so counts, durations and times stay in the text form they
 * arrive in; only transactionNum and onlineAvg are BigDecimal.
 */
package com.selbelor.modules.topman.utils.spider.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DouYinTopManLiveListEntity implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -8419345161257473032L;
    /**
     * 封面
     */
    @TableField(value = "live_avatar")
    private String liveAvatar;

    /**
     * 开播时间
     */
    @TableField(value = "live_start_time")
    private String liveStartTime;

    /**
     * 直播时长
     */
    @TableField(value = "live_play_duration")
    private String livePlayDuration;

    /**
     * 直播间曝光次数
     */
    @TableField(value = "live_exposure_num")
    private String liveExposureNum;

    /**
     * 直播间观看次数
     */
    @TableField(value = "views")
    private String views;

    /**
     * 成交均价
     */
    @TableField(value = "transaction_num")
    private BigDecimal transactionNum;

    /**
     * 单数销售额
     */
    @TableField(value = "single_sales")
    private String singleSales;

    /**
     * 人均观看时长
     */
    @TableField(value = "avg_view_time")
    private String avgViewTime;

    /**
     * 直播千次曝光成交
     */
    @TableField(value = "live_gpm")
    private String liveGpm;

    /**
     * 去重 平均在线
     */
    private BigDecimal onlineAvg;

    /**
     * 去重 峰值
     */
    @TableField(value = "peaks")
    private String peaks;

    /**
     * 观看-点赞转化
     */
    @TableField(value = "transform_reviews")
    private String transformReviews;

    /**
     * 主营类目
     */
    @TableField(value = "main_category")
    private String mainCategory;

    /**
     * 主营价格区间
     */
    @TableField(value = "primary_price_range")
    private String primaryPriceRange;

    /**
     * 普通带货数
     */
    @TableField(value = "commerce_good_num")
    private String commerceGoodNum;

    /**
     * 热度
     */
    @TableField(value = "recommend_num")
    private String recommendNum;


}
