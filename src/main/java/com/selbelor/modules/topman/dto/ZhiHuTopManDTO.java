/*
 * Holds a talent query made of a platform type, a task type, an array of talent ids and a
 * ScreenItem that groups six lists of filter options. Lombok @Data generates the accessors,
 * equals, hashCode and toString for the outer class and both nested classes.
 */
package com.selbelor.modules.topman.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ZhiHuTopManDTO implements Serializable {

    /**
     * Java serialization checks this value when reading an instance, so changing it makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 21589665413145L;

    //平台类型
    private String platformType;

    //任务类型
    private String taskType;

    //筛选条件
    private ScreenItem screenItem;

    //达人id
    private String[] ids;

    @Data
    public static class ScreenItem implements Serializable {

        private List<ScreenItemField> domainType; //领域

        private List<ScreenItemField> contentType; //内容分区

        private List<ScreenItemField> videoTime; //视频时长

        private List<ScreenItemField> specialTab; //专属标签

        private List<ScreenItemField> talentInfo; //达人信息

        private List<ScreenItemField> other; //其他标签

    }

    /**
     * One filter option, reused as the element type of all six ScreenItem lists.
     */
    @Data
    public static class ScreenItemField implements Serializable {

        private String value; //选值

        private String title; //标题

        private String starTagId; //星图标签id

    }
}
