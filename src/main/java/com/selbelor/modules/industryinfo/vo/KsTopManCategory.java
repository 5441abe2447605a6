/*
 * Describes a category tree in which each top-level entry has a title, field code and sort order,
 * and holds content tags whose sub-tags can nest to any depth; Fans and Sex are separate option
 * shapes.
 */
package com.selbelor.modules.industryinfo.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Data
@Accessors(chain = true)
public class KsTopManCategory implements Serializable {
    /**
     * 一级分类名称
     */
    private String title;
    /**
     * 一级分类英文字段编码
     */
    private String fieldName;
    /**
     * 排序
     */
    private int sort;
    /**
     * Starts empty, so children can be added without a null check, though its setter can still
     * replace it with null.
     */
    private List<ContentCategory> children = new ArrayList<>();

    /**
     * 内容标签
     * children
     */
    @Data
    @Accessors(chain = true)
    public static class ContentCategory implements Serializable {
        private String starTagId;
        private String starTagName;
        private String component;
        List<SubTags> subTags = new ArrayList<>();
    }

    /**
     * 下级标签
     * subTags
     */
    @Data
    @Accessors(chain = true)
    public static class SubTags implements Serializable {
        private String starTagId;
        private String starTagName;
        private Object starTagValue;
        /**
         * This list holds the same type, which lets tags nest to any depth, and a leaf tag keeps
         * an empty list.
         */
        List<SubTags> subTags = new ArrayList<>();
    }

    /**
     * 粉丝数
     */
    @Data
    @Accessors(chain = true)
    public static class Fans implements Serializable {
        private BigDecimal max;
        private BigDecimal min;
        private String component;
        private String queryName;
    }

    /**
     * 性别
     */
    @Data
    @Accessors(chain = true)
    public static class Sex implements Serializable {
        private String value;
        private String label;
        private String component;
    }


}
