/*
 * Describes one row of a video list: title, cover, time, engagement counts and commerce figures,
 * with Lombok-generated accessors.
 */
package com.selbelor.modules.common.spider.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DouYinTopManVideoListEntity implements Serializable {
    private static final long serialVersionUID = 3720443211456985035L;
    // 标题
    @TableField("title")
    private String title;

    @TableField("video_avatar")
    private String videoAvatar;

    @TableField("video_time")
    private String videoTime;

    // 播放
    private BigDecimal playNum;

    // 点赞
    private String likeNum;

    // 评论
    private BigDecimal commentNum;

    // 转发
    private BigDecimal forwardNum;

    // 互动率
    private String interactRate;

    // 推荐视频数
    @TableField("recommend_num")
    private String recommendNum;

    // 推荐视频占比
    @TableField("recommend_rate")
    private String recommendRate;

    // 佣金收入
    @TableField("sales")
    private String sales;

    // 视频GPM
    @TableField("video_gpm")
    private String videoGpm;

    // 商品
    @TableField("commerce_good_num")
    private String commerceGoodNum;
}
