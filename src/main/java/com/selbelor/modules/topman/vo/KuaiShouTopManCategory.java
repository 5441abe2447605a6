/*
 * Defines a serializable tree of category data where a top-level entry owns ContentCategory
 * children, each owning SubTags that can nest further SubTags to any depth, while Fans and Sex are
 * standalone holders. Chained accessors make every generated setter return the instance, so an
 * object can be built in one expression.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class KuaiShouTopManCategory implements Serializable {
    private static final long serialVersionUID = 7773650375332521364L;
    private String title;
    private String fieldName;
    private int sort;
    /**
     * Starts as an empty list, so a fresh instance yields an empty list rather than null unless a
     * setter replaces it.
     */
    private List<ContentCategory> children = new ArrayList<>();

    @Data
    @Accessors(chain = true)
    public static class ContentCategory implements Serializable{
        private static final long serialVersionUID = 3998897745104246674L;
        List<SubTags> subTags = new ArrayList<>();
        private String starTagId;
        private String starTagName;
        private String component;
    }

    @Data
    @Accessors(chain = true)
    public static class SubTags implements Serializable{
        private static final long serialVersionUID = -7629258239411863156L;
        /**
         * Self-referencing list, so leaves keep their initial empty list.
         */
        List<SubTags> subTags = new ArrayList<>();
        private String starTagId;
        private String starTagName;
        private Object starTagValue;
        private String component;
    }

    @Data
    @Accessors(chain = true)
    public static class Fans implements Serializable{
        private static final long serialVersionUID = -8128203180226462411L;
        private BigDecimal max;
        private BigDecimal min;
        private String component;
        private String queryName;
    }


    @Data
    @Accessors(chain = true)
    public static class Sex implements Serializable{
        private static final long serialVersionUID = -5401962228795798251L;
        private String value;
        private String label;
        private String component;
    }
}
