package com.selbelor.modules.monitor.entity;

import lombok.Data;

/**
 * @Description: 直播概览（监控服务按监控的达人和时段汇总的直播数据）
 */
@Data
public class LiveSummaryEntity {

    /**监控主表id*/
    private String headId;

    /**直播场次*/
    private Integer liveCount;

    /**观看人次*/
    private Integer viewers;

    /**最高在线人数*/
    private Integer maxOnline;

    /**点赞数*/
    private Integer likes;

    /**评论数*/
    private Integer comments;

    /**新增粉丝数*/
    private Integer newFans;

    /**销量*/
    private Integer salesVolume;

    /**销售额*/
    private java.math.BigDecimal salesAmount;
}
