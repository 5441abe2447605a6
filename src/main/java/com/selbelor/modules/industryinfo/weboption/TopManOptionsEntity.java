package com.selbelor.modules.industryinfo.weboption;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * web前端达人画像筛选的标签信息
 */
@Data
public class TopManOptionsEntity {
    /**
     * 后端字段名，与前端返回apiVo的字段名保持一致
     * 唯一
     */
    private String fieldName;
    /**
     * 标签名称
     */
    private String title;
    private int sort;

    /**
     * 标签选项
     */
    private List<Tag> children;


    @Data
    @NoArgsConstructor
    public static class Tag {

        /**
         * A tag of the given id, name and value.
         */
        public Tag(String starTagId, String starTagName, String starTagValue) {
            this.starTagId = starTagId;
            this.starTagName = starTagName;
            this.starTagValue = starTagValue;
        }

        /**
         * 合法标签Id
         * 如果没有才启用starTagName
         */
        public String getStarTagId() {
            // Falls back to the tag name when no id is set, so clients always get some identifier
            // unless both are null.
            return starTagId != null ? starTagId : starTagName;
        }


        /**
         * 标签Id
         */
        private String starTagId;

        /** 标签名 */
        private String starTagName;

        /**
         * 渲染类型,
         * 参考 #{OptionComponentType}
         */
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        private String componentType = null;

        /**
         * Empty or null tips are left out of the JSON output.
         */
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        private String tips = null ;

        /**
         * 标签层级
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        private Integer level;

        /**
         * 标签值, 一般是合法starTagId的名称，非必填字段
         */
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        private String starTagValue;

        /**
         * 子标签
         */
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        private List<Object> subTags;

        /**
         * Stores the enum name, so both setters leave the same string; a null argument throws.
         */
        public void setComponentType(OptionComponentType OptionComponentType) {
            this.componentType = OptionComponentType.name();
        }

        public void setComponentType(String type) {
            this.componentType = type;
        }

    }

    /**
     * A tag of the option trees that the Bilibili, goods, shop and rank list pages build from the option
     * documents as they are: id, label, value (and text), with child tags of the same shape.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class TagCopy extends Tag {

        private String id;

        private String label;

        private String value;

        private String text;

        private List<Object> children;
    }

}
