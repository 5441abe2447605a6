package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The head of a WeChat video talent's detail as the spider gives it (/weixin/detail/porfile), with
 * whether the user collected the talent and whether it is in the library.
 */
@Data
public class VideoNumTopManTopDetailsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Item item;

    /**
     * The snake-case name is kept so the property matches the spider's user_profile key; renaming
     * the field changes the serialized name.
     */
    private UserProfile user_profile;

    /** 是否已收藏 */
    private Integer isCollection = 0;

    /** 是否已添加到企业资源库 */
    private Integer isAdded = 0;

    /**
     * Item and UserProfile are nested so the detail's JSON maps onto this class shape for shape.
     */
    @Data
    public static class Item implements Serializable {
        private static final long serialVersionUID = 1L;
        private String appid;
        /** tag ids */
        private List<String> tags;
        /** the names of the tags, joined with "," */
        private String tagsLabel;
    }

    /**
     * The fans of the talent.
     */
    @Data
    public static class UserProfile implements Serializable {
        private static final long serialVersionUID = 1L;
        /** age groups, youngest first */
        private List<Label> age;

        @Data
        public static class Label implements Serializable {
            private static final long serialVersionUID = 1L;
            /** the group, as "<18" or "18-24" */
            private String label;
        }
    }
}
