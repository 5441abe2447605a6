/*
 * Lombok-generated bean shaped like the Bilibili variant, but with four filter groups instead of
 * six and entries keyed by id rather than starTagId.
 */
package com.selbelor.modules.enterpriseresource.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 *
 * @Description: 博客达人查询入参
 *
 **/
@Data
public class BlogTopManDTO implements Serializable {

    private static final long serialVersionUID = 21589665413148L;

    private String platformType;
    private String taskType;
    private ScreenItem screenItem;
    private String[] ids;


    @Data
    public static class ScreenItem{

        private List<ScreenItemField> talentType;
        private List<ScreenItemField> talentInfo;
        private List<ScreenItemField> putInfo;
        private List<ScreenItemField> otherFilter;
    }

    /**
     * Value is declared Object, so each entry's value may be of any type and callers must check it
     * before casting.
     */
    @Data
    public static class ScreenItemField {
        /**
         *  title 字段名称
         */
        private Object value;
        private String title;
        private String id;
    }

}
