/*
 * Holds a video-number talent filter request: platform and task type, an ids array, and a
 * ScreenItem that groups filter fields into six category lists. Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.selbelor.modules.topman.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 视频号达人筛选条件
 */
@Data
public class VideoNumTopManVO implements Serializable {
    private static final long serialVersionUID = 21589665413145L;
    private String platformType;
    private String taskType;
    private ScreenItem screenItem;
    private String[] ids;


    @Data
    public static class ScreenItem implements Serializable {
        private List<ScreenItemField> commercialOrderType;
        private List<ScreenItemField> liveType;
        private List<ScreenItemField> talentInfo;
        private List<ScreenItemField> fansPortrait;
        private List<ScreenItemField> putInfo;
        private List<ScreenItemField> otherFilter;

    }
    @Data
    public static class ScreenItemField implements Serializable {
        /**
         * Typed as Object, so a filter value may be a string, number or list, and readers must
         * check or cast it.
         */
        private Object value;
        private String title;
        private String id;

    }
}
