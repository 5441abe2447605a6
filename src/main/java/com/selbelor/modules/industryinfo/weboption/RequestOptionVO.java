/*
 * Serializable request body carrying platform and task type plus the chosen screen items, grouped
 * in a map from a key string to a list of items.
 */
package com.selbelor.modules.industryinfo.weboption;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 前端选择请求参数VO
 */
@Data
public class RequestOptionVO implements Serializable {


    private static final long serialVersionUID = 2128341413145L;
    /** 平台类型 */
    private String platformType;

    /** 任务类型 */
    private String taskType;

    /**
     * 筛选项
     */
    private Map<String, List<ScreenItem>> screenItem;

    @Data
    public static class ScreenItem implements  Serializable {
        private static final long serialVersionUID = 241143845845245L;


        private String value;

        private String title;

        private String starTagId;
    }

}
