package com.selbelor.modules.store.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 店铺列表 请求: the task type ("all" searches the spider, other types the saved shops), the
 * platform and the chosen categories and filters.
 */
@Data
public class ShopDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 任务类型
     */
    private String taskType;

    /**
     * 平台
     */
    private Integer platform;

    /**
     * 筛选条件
     */
    private ScreenItem screenItem;

    /**
     * A chosen option: its value (a category's JSON array of sub-categories, or a filter's range),
     * title and star tag id.
     */
    @Data
    public static class ScreenItemField {
        /**
         * Declared as Object because a category carries a JSON array of sub-categories and a
         * filter a range, so readers must check the type.
         */
        private Object value;
        private String title;
        private String starTagId;
    }

    /**
     * One list per option block; the field names are the fieldName of ShopOptionsType.
     */
    @Data
    public static class ScreenItem {
        // 主营类目
        private List<ScreenItemField> category;
        // 条件筛选
        private List<ScreenItemField> filter;
    }
}
