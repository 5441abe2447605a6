/*
 * Holds the request parameters for a shop influencer query: paging, shop id, sort, a date-code
 * range, keyword, category and fan-count filters; Lombok generates accessors, equals/hashCode
 * without the superclass, and toString.
 */
package com.selbelor.modules.common.spider.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 请求时的入参对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ShopTopManApiDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    // 参数
	/** 当前页 */
    private Integer page = 1;
    /** 每页条数 */
    private Integer pageSize = 20;
    /** 店铺id */
    private String shopid;
    /** 排序 */
    private Integer sort;
    /** 最小日期编码 */
    private String minDateCode;
    /** 最大日期编码 */
    private String maxDateCode;
    /** 昵称/小红书号 */
    private String keyword;
    /** 小红书分类标签 */
    private String blogTagId;
    /** 抖音一级分类 */
    private String dyCate0;
    /** 抖音二级分类 */
    private String dyCate1;
    /** 抖音三级分类 */
    private String dyCate2;
    /** 达人类型 */
    private String bloggerType;
    /** 粉丝数-Min */
    private String bloggerFansGt;
    /** 粉丝数-Max */
    private String bloggerFansLt;

    /**
     * Sets only paging, so every filter field stays null.
     */
    public ShopTopManApiDTO(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Keeps the field defaults, page 1 and pageSize 20.
     */
    public ShopTopManApiDTO() {}
}
