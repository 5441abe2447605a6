/*
 * Serializable Lombok data holder pairing a list of nested price promotions with a list of plain
 * strings, with accessors, equals and hashCode from @Data.
 */
package com.selbelor.modules.common.spider.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BlogTopManPromotionAnalysisEntity implements Serializable {
    private static final long serialVersionUID = 2848354218835117188L;

    private List<BlogTopManPromotionAnalysisEntity.Promotion> price;

    private List<String> putInfo;

    @Data
    public static class Promotion implements Serializable {

        private static final long serialVersionUID = -2863155090098024393L;

        private String priceType;

        /**
         * Kept as text, so no numeric parsing or scale is applied.
         */
        private String price;

        private String priceSource;

    }
}
