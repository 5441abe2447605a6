/*
 * Carries a talent query request made of platform and task type strings, an optional array of ids,
 * and a ScreenItem that sorts the chosen filters into six categories. Each category is a list of
 * ScreenItemField entries. Lombok @Data generates the accessors, equals, hashCode and toString for
 * the outer class and both nested classes.
 */
package com.selbelor.modules.industryinfo.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @desc 小红书查询达人信息
 */
@Data
public class RedBookTopManInformationDTO implements Serializable {
    /**
     * A fixed serial version lets serialized copies still load after changes that keep the stored
     * fields compatible.
     */
    private static final long serialVersionUID = 21589665413145L;
    /**
     * 平台类型
     */
    private String platformType;
    /**
     * 任务类型
     */
    private String taskType;
    /**
     * 筛选项内容
     */
    private ScreenItem screenItem;
    /**
     * IDS
     */
    private String[] ids;

    /**
     * Groups the chosen filters by category; each category is its own list and stays null until
     * set.
     */
    @Data
    public static class ScreenItem {
        /**
         * 内容类型
         */
        private List<ScreenItemField> contentType;
        /**
         * 达人信息
         */
        private List<ScreenItemField> talentInfo;
        /**
         * 内容特征
         */
        private List<ScreenItemField> contentFeature;
        /**
         * 投放信息
         */
        private List<ScreenItemField> putInfo;
        /**
         * 粉丝画像
         */
        private List<ScreenItemField> fansPortrait;
        /**
         * 其他
         */
        private List<ScreenItemField> other;
    }

    /**
     * One selected filter: starTagId means the same as value, so the filter key can be read from
     * either field.
     */
    @Data
    public static class ScreenItemField {
        /**
         * 筛选项值
         */
        private String value;
        /**
         * 筛选项标题
         */
        private String title;
        /**
         * 筛选项新标识 ID，等效 value
         */
        private String starTagId;
    }

}
