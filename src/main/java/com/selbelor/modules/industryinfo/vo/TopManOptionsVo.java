/*
 * Response shape for one option group: field name, title, sort order and child Tags, where each
 * Tag's Jackson annotations drop null or empty values from serialized output.
 */
package com.selbelor.modules.industryinfo.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 选项返回数据的实体类
 * </p>
 */
@Data
public class TopManOptionsVo {
    private String fieldName;
    private String title;
    private int sort;
    private List<Tag> children;
    @Data
    public static class Tag {
        // 唯一标签ID
        private String starTagId;
        // 标签名称
        private String starTagName;
        // 标签所属字段
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        private String componentType = null;
        // 标签层级
        @JsonInclude(JsonInclude.Include.NON_NULL)
        private Integer level;
        /**
         * NON_EMPTY omits both null and empty strings, not only null.
         */
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        private String starTagValue;
        // 下级标签
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        private List<Object> subTags;

        // 无ID时以标签名称作为ID
        public String getStarTagId() {
            // Only a null ID falls back to the name; an empty string is returned unchanged.
            return starTagId != null ? starTagId : starTagName;
        }
    }


}
