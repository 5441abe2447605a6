/*
 * Serializable value holders for a category dimension, its nested tag trees, fan-count ranges and
 * sex options. Lombok generates the accessors, and the chained setters return the instance so
 * several fields can be set in one expression.
 */
package com.selbelor.modules.industryinfo.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
@Accessors(chain = true)
public class TopManCategory implements Serializable {

    //维度
    private String id;
    private String name;
    private String secName;

    @Data
    @Accessors(chain = true)
    public static class ContentCategory implements Serializable{
        //维度下
        private String starTagId;
        private String starTagName;
        private String component;
        /**
         * Starts as an empty list, so callers can append to it without a null check unless a
         * setter replaces it with null.
         */
        List<SubTags> subTags = new ArrayList<>();
    }

    @Data
    @Accessors(chain = true)
    public static class SubTags implements Serializable{
        //维度下
        private String starTagId;
        private String starTagName;
        private String starTagValue;
        /**
         * Each SubTags holds its own list of SubTags, which forms a tree of any depth; leaves keep
         * an empty list.
         */
        List<SubTags> subTags = new ArrayList<>();
    }

    @Data
    @Accessors(chain = true)
    public static class Fans implements Serializable{
        /**
         * Both bounds are plain strings, so nothing here checks them as numbers or compares min
         * with max.
         */
        private String max;
        private String min;
        private String component;
        private String queryName;
    }

    @Data
    @Accessors(chain = true)
    public static class Sex implements Serializable{
        private String value;
        private String label;
        private String component;
    }
}
