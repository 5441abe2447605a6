/*
 * Request body for the works rank list. It carries the platform, rank type, date type and a rank
 * date bound as yyyy-MM-dd, read as GMT+8 from JSON and as a plain pattern in form binding. Nested
 * screen filters are grouped per platform field, each a list of ScreenItemField entries.
 */
package com.selbelor.modules.ranklist.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: 爆款榜单列表 请求
 */
@Data
public class WorksRanklistDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 平台
     */
    private Integer platform;

    /**
     * 榜单类型
     */
    private Integer rankType;

    /**
     * 时间类型
     */
    private String dateType;

    /**
     * 榜单日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date rankDate;

    /**
     * 筛选条件
     */
    private ScreenItem screenItem;

    /**
     * One selectable filter entry; a ScreenItem list holds several of these for a single filter
     * dimension.
     */
    @Data
    public static class ScreenItemField {
        /**
         * Typed as Object, so Jackson keeps whatever JSON type arrives here, such as a string,
         * number or nested list.
         */
        private Object value;
        private String title;
        private String starTagId;
    }

    @Data
    public static class ScreenItem {
        // 抖音 行业
        private List<ScreenItemField> douYinIndustry;
        // 抖音 垂类
        private List<ScreenItemField> douYinCategory;
        // 抖音 排序
        private List<ScreenItemField> douYinOrder;
        // 知乎 领域分类
        private List<ScreenItemField> zhiHuCategory;
    }
}
