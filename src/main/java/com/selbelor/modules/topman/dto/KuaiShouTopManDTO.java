/*
 * Holds Kuaishou creator search parameters: the platform and task type, an array of ids, and one
 * nested set of screening criteria. Each criterion group in ScreenItem is a list of
 * ScreenItemField entries, each carrying a value, a title and a tag id. Lombok generates
 * accessors, equals and hashCode for all three classes.
 */
package com.selbelor.modules.topman.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 快手达人搜索参数
 */

@Data
public class KuaiShouTopManDTO implements Serializable {
    private static final long serialVersionUID = 21589665413145L;

    private String platformType;
    private String taskType;
    private ScreenItem screenItem;
    private String[] ids;

    @Data
    public static class ScreenItem implements Serializable{
        private static final long serialVersionUID = -6426493150301823020L;

        private List<ScreenItemField> contentType;
        /**
         * The JSON key is the capitalised Industry, so Jackson binds this list only from that key
         * and not from industry.
         */
        @JsonProperty(value = "Industry")
        private List<ScreenItemField> industry;
        private List<ScreenItemField> contentForm;
        private List<ScreenItemField> starRecommendation;
        private List<ScreenItemField> talentInfo;
        private List<ScreenItemField> talentIndex;
        private List<ScreenItemField> fanInfo;
        private List<ScreenItemField> contentPerformance;
        private List<ScreenItemField> goodsPerformance;

    }


    @Data
    public static class ScreenItemField implements Serializable{
        private static final long serialVersionUID = 3912535150273094021L;
        private String value;
        private String title;
        private String starTagId;
    }
}
