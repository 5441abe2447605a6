/*
 * Plain Lombok holder, with no table mapping, that groups for one headId an array of gather times
 * and one array for each count and increment that WorksMonitorItemEntity stores per row.
 */
package com.selbelor.modules.monitor.entity;

import lombok.Data;

import java.util.Date;

@Data
public class WorksTrendEntity {
    /**关联的monitorId*/
    private String headId;

    /**采集时间*/
    private Date[] gatherTime;

    /**点赞数量*/
    private Integer[] likes;

    /**点赞増量*/
    private Integer[] likesAdd;

    /**转发数量*/
    private Integer[] shares;

    /**转发増量*/
    private Integer[] sharesAdd;

    /**收藏数量*/
    private Integer[] collects;

    /**收藏增量*/
    private Integer[] collectsAdd;

    /**评论数量*/
    private Integer[] comments;

    /**评论増量*/
    private Integer[] commentsAdd;
}
