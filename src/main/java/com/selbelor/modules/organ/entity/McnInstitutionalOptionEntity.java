package com.selbelor.modules.organ.entity;

import com.selbelor.modules.industryinfo.weboption.OptionComponentType;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Filter group of the MCN institution list: a field with its option tags.
 */
@Data
public class McnInstitutionalOptionEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer sort;

    private String fieldName;

    private String title;

    /**
     * No list is created here, so children is null until set, unlike PurchaserOrganCategoryData.
     */
    private List<Tag> children;

    /**
     * One option of the group.
     */
    @Data
    public static class Tag implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Typed as OptionComponentType, while PurchaserOrganCategoryData.Children keeps component
         * as a plain String.
         */
        private OptionComponentType component;

        private String starTagId;

        private String starTagName;

        private String starTagValue;
    }
}
