package com.selbelor.modules.ranklist.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 达人榜单列表 请求: platform (1 Douyin, 2 Kuaishou, 3 Xiaohongshu, 4 Bilibili, 5 Weibo, 6 Zhihu),
 * rank type, date type (1 day, 2 week, 3 month), rank date and the chosen categories of each platform.
 */
@Data
public class TopManRanklistDTO implements Serializable {
    /**
     * rankDate is parsed and printed as yyyy-MM-dd, and JSON uses GMT+8 whatever the server zone;
     * dateType and rankType are Integers here.
     */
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
    private Integer dateType;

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
     * A chosen option: its value (for Douyin a JSON array of the sub-categories), title and star tag id.
     */
    @Data
    public static class ScreenItemField {
        /**
         * Typed Object so each platform can send its own shape; read it by checking the runtime
         * type rather than by a fixed cast.
         */
        private Object value;
        private String title;
        private String starTagId;
    }

    /**
     * One list per platform category; the field names are the fieldName of TopManRanklistOptionsType.
     */
    @Data
    public static class ScreenItem {
        // 抖音 行业
        private List<ScreenItemField> douYinCategory;
        // 快手 内容分类
        private List<ScreenItemField> kuaiShouCategory;
        // 小红书 内容分类
        private List<ScreenItemField> redBookCategory;
        // B站 分区
        private List<ScreenItemField> biliBiliCategory;
        // 微博 达人分类
        private List<ScreenItemField> weiBoCategory;
        // 知乎 领域分类
        private List<ScreenItemField> zhiHuCategory;
    }
}
