/*
 * Holds a RedBook creator filter request: platform type, task type, an id array and a ScreenItem
 * that groups ScreenItemField entries by screening category, with Lombok generating accessors for
 * every class.
 */
package com.selbelor.modules.topman.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RedBookTopManDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms matched across compatible field changes.
     */
    private static final long serialVersionUID = 21589665413145L;

    private String platformType;
    private String taskType;
    private ScreenItem screenItem;
    private String[] ids;

    /**
     * Static nested classes can be created and deserialized without an outer instance.
     */
    @Data
    public static class ScreenItem implements Serializable {
        private List<ScreenItemField> contentType; //内容类型
        private List<ScreenItemField> talentInfo; //达人信息
        private List<ScreenItemField> goodsType; //带货品类
        private List<ScreenItemField> contentFeature; //内容特征
        private List<ScreenItemField> putInfo; //投放信息
        private List<ScreenItemField> fansPortrait; //粉丝画像
        private List<ScreenItemField> other; //其他
    }

    @Data
    public static class ScreenItemField implements Serializable {
        private String value;
        private String title;
        private String starTagId;
    }
}
