/*
 * Serializable value holder for one short video that promotes a goods item. It carries the video's
 * text, id, post time, creator name, creator follower count, and like, share, comment,
 * ordering-account and sales figures. Every field is a String, so counts and times must be parsed
 * before any arithmetic or comparison.
 */
package com.selbelor.modules.goods.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 商品的抖音信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GoodsAweme implements Serializable {
    /**
     * Fixed id for Java serialization. Changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**抖音-文案描述*/
    private String awemeDesc;

    /**抖音Id*/
    private String awemeId;

    /**抖音发布时间*/
    private String awemePubTime;

    /**达人名称*/
    private String bloggerName;

    /**达人粉丝(抖音)*/
    private String bloggerPlatform_Fans;

    /**点赞次数*/
    private String likeCount;

    /**分享次数*/
    private String shareCount;

    /**商品在视频(订单)账号数*/
    private String awemeOrderAccount;

    /**商品在视频总销量*/
    private String awemeTotalSales;

    /**评论次数*/
    private String commentCount;
}
