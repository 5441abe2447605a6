/*
 * Holds one scraped live-session row as a Lombok data bean whose fields map to table columns
 * through MyBatis-Plus annotations; most metrics are kept as raw strings, while transaction count
 * and online average are decimals.
 */
package com.selbelor.modules.common.spider.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @description 爬虫数据
 */
@Data
public class DouYinTopManLiveListEntity implements Serializable {

    private static final long serialVersionUID = -8419345161257473032L;

    @TableField(value = "live_avatar")
    private String liveAvatar;

    @TableField(value = "live_start_time")
    private String liveStartTime;

    @TableField(value = "live_play_duration")
    private String livePlayDuration;

    @TableField(value = "live_exposure_num")
    private String liveExposureNum;

    @TableField(value = "viewer")
    private String viewer;

    /**
     * Kept as BigDecimal, unlike the string metrics, so it can be compared or summed without
     * parsing text first.
     */
    @TableField(value = "transaction_num")
    private BigDecimal transactionNum;

    @TableField(value = "single_sales")
    private String singleSales;

    @TableField(value = "avg_view_time")
    private String avgViewTime;

    @TableField(value = "live_gpm")
    private String liveGpm;

    /**
     * Has no explicit column name, so MyBatis-Plus maps it through its default field-to-column
     * naming strategy.
     */
    private BigDecimal onlineAvg;

    @TableField(value = "peaks")
    private String peaks;

    @TableField(value = "transform_reviews")
    private String transformReviews;

    @TableField(value = "main_category")
    private String mainCategory;

    @TableField(value = "primary_price_range")
    private String primaryPriceRange;

    @TableField(value = "commerce_good_num")
    private String commerceGoodNum;

    @TableField(value = "recommend_num")
    private String recommendNum;

    @TableField(value = "recommend_rate")
    private String recommendRate;

    /**
     * Like onlineAvg, mapped by the default naming strategy rather than an explicit column.
     */
    private String roomId;

}
