/*
 * Serializable response data shaped as a tree: a category with a title, a field name and a sort
 * value holds a list of Children, each Children holds SubTags, and SubTags nest inside themselves
 * to any depth. Lombok generates getters, equals, hashCode, toString and chained setters for every
 * level.
 */
package com.selbelor.modules.organ.responsevo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Chained setters return this, so calls can be written as new
 * KsPurchaserOrganCategoryData().setTitle(t).setSort(1).
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class KsPurchaserOrganCategoryData implements Serializable {
    /**
     * 中文标题
     */
    private String title;

    /**
     * 英文标题
     */
    private String fieldName;

    /**
     * 排序
     */
    private int sort;

    /**
     * Starts as an empty list, so a new instance has no null children until a setter replaces it.
     */
    List<KsPurchaserOrganCategoryData.Children> children = new ArrayList<>();
    /**
     * The generated equals, hashCode and toString walk the whole nested subTags tree.
     */
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    @Accessors(chain = true)
    public static class SubTags implements Serializable {
        /**
         * 子标签id
         */
        private String starTagId;

        /**
         * 子标签名称
         */
        private String starTagName;

        /**
         * 子标签值
         */
        private String starTagValue;

        /**
         * 子子标签
         */
        List<KsPurchaserOrganCategoryData.SubTags> subTags = new ArrayList<>();

    }





    /**
     * Children carries the same fields as SubTags plus component, and its subTags list holds
     * SubTags, not Children.
     */
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    @Accessors(chain = true)
    public static class Children implements Serializable {
        /**
         * 子标签id
         */
        private String starTagId;

        /**
         * 子标签名称
         */
        private String starTagName;

        /**
         * 子标签类型
         */
        private String component;

        /**
         * 子标签值
         */
        private String starTagValue;

        /**
         * 子子标签
         */
        List<KsPurchaserOrganCategoryData.SubTags> subTags = new ArrayList<>();

    }

}
