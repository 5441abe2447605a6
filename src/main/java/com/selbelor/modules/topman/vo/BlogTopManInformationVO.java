package com.selbelor.modules.topman.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 达人信息库的筛选项数据
 */
@Data
public class BlogTopManInformationVO implements Serializable {
    private static final long serialVersionUID = 21589665413149L;

    /**
     * 平台类型 ，微博，抖音，。。。
     */
    private String platformType;

    /**
     * 任务类型，微任务，普通任务
     */
    private String taskType;
    /**
     * ScreenItem is Serializable, so this object can be serialized when screenItem is
     * non-null.
     */
    private ScreenItem screenItem;
    private String[] ids;

    @Data
    public static class ScreenItem implements Serializable {
        /**
         * 达人分类
         */
        private List<ScreenItemField> talentType;
        /**
         * 达人信息
         */
        private List<ScreenItemField> talentInfo;
        /**
         * 投放信息
         */
        private List<ScreenItemField> putInfo;

    }
    @Data
    public static class ScreenItemField implements Serializable {
        /**
         * Value is typed Object so one field can hold whatever each filter option supplies.
         */
        private Object value;
        private String title;
        private String id;

    }
}
