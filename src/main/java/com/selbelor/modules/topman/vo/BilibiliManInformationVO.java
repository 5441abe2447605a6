package com.selbelor.modules.topman.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * The filters of the Bilibili talent list (B站达人信息库的筛选项数据).
 */
@Data
public class BilibiliManInformationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 平台类型
     */
    private String platformType;

    /**
     * 任务类型：videoTopMan 视频达人，liveTopMan 直播达人，collectTopMan 采集达人
     */
    private String taskType;

    /**
     * The option groups of the screen. Each group is a list of title/value fields.
     */
    private ScreenItem screenItem;

    /**
     * One list per filter group of the screen; a group with no options may be left null.
     */
    @Data
    public static class ScreenItem implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * 商单类型
         */
        private List<ScreenItemField> commercialOrderType;
        /**
         * 直播分类
         */
        private List<ScreenItemField> liveType;
        /**
         * 达人信息
         */
        private List<ScreenItemField> talentInfo;
        /**
         * 粉丝画像
         */
        private List<ScreenItemField> fansPortrait;
        /**
         * 投放信息
         */
        private List<ScreenItemField> putInfo;
        /**
         * 其他筛选
         */
        private List<ScreenItemField> otherFilter;
    }

    @Data
    public static class ScreenItemField implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        /**
         * Typed as Object, so a field can carry a single value or a nested structure as its option
         * needs.
         */
        private Object value;
    }
}
