package com.selbelor.modules.monitor.entity;

import lombok.Data;

import java.util.Date;

/**
 * @Description: 直播监控图表的一个采集点
 */
@Data
public class LiveDashboardEntity {

    /**监控主表id*/
    private String headId;

    /**采集时间*/
    private Date gatherTime;

    /**在线人数*/
    private Integer online;

    /**观看人次*/
    private Integer viewers;

    /**点赞数*/
    private Integer likes;

    /**评论数*/
    private Integer comments;

    /**新增粉丝数*/
    private Integer newFans;
}
