package com.selbelor.modules.organ.responsevo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 机构筛选项：一组筛选（标题、字段名、排序）及其下的筛选标签
 */
@Data
@Accessors(chain = true)
public class PurchaserOrganCategoryData implements Serializable {
    /**
     * Fixed version id for serialized copies.
     */
    private static final long serialVersionUID = 1L;

    /** 中文标题 */
    private String title;
    /** 英文标题 */
    private String fieldName;
    /** 排序 */
    private int sort;
    /** 筛选标签 */
    private List<Children> children = new ArrayList<>();

    /**
     * 筛选标签：前端组件与可选的子标签
     */
    @Data
    @Accessors(chain = true)
    public static class Children implements Serializable {
        /**
         * component is a plain String here, unlike McnInstitutionalOptionEntity.Tag, which uses
         * OptionComponentType.
         */
        private static final long serialVersionUID = 1L;
        /** 子标签id */
        private String starTagId;
        /** 子标签名称 */
        private String starTagName;
        /** 子标签类型（前端组件） */
        private String component;
        /** 子标签值 */
        private String starTagValue;
        /** 子子标签 */
        private List<SubTags> subTags = new ArrayList<>();
    }

    /**
     * 子标签
     */
    @Data
    @Accessors(chain = true)
    public static class SubTags implements Serializable {
        /**
         * SubTags holds a list of SubTags, so tags nest to any depth; each level's list starts
         * empty rather than null unless set to null.
         */
        private static final long serialVersionUID = 1L;
        /** 子标签id */
        private String starTagId;
        /** 子标签名称 */
        private String starTagName;
        /** 子标签值 */
        private String starTagValue;
        /** 子子标签 */
        private List<SubTags> subTags = new ArrayList<>();
    }
}
