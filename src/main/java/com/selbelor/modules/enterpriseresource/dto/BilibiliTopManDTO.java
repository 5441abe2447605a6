/*
 * Lombok-generated bean that carries a platform type, a task type, an array of ids and a nested
 * ScreenItem whose six filter groups each hold a list of value, title and starTagId entries.
 */
package com.selbelor.modules.enterpriseresource.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 *
 * @Description: b站查询达人入参
 *
 **/
@Data
public class BilibiliTopManDTO implements Serializable {

    private static final long serialVersionUID = 21589665413145L;

    private String platformType;
    private String taskType;
    private ScreenItem screenItem;
    private String[] ids;

    /**
     * Static, so it can be built or deserialized without an enclosing instance.
     */
    @Data
    public static class ScreenItem{

        private List<ScreenItemField> commercialOrderType;
        private List<ScreenItemField> liveType;
        private List<ScreenItemField> talentInfo;
        private List<ScreenItemField> fansPortrait;
        private List<ScreenItemField> putInfo;
        private List<ScreenItemField> otherFilter;
    }

    @Data
    public static class ScreenItemField {
        /**
         *  title 字段名称
         */
        private String value;
        private String title;
        private String starTagId;
    }

}
