package com.selbelor.modules.common.spider.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The fan analysis of a Douyin talent as the talent spider gives it (/doudian/fan/details/analysis):
 * the fan portrait, the fan attributes as label (x) and value (y) lists, the regions, provinces and
 * cities; the comparison page adds the talent's avatar and name.
 */
@Data
public class DouYinTopManFanAnalysisEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<FanPortraitOverview> fanPortrait;

    private FanCommonAttribute increment;

    private FanCommonAttribute total;

    private FanCommonAttribute gender;

    private FanCommonAttribute age;

    private FanCommonAttribute consumeCrowdRate;

    private FanCommonAttribute activity;

    private FanCommonAttribute equipment;

    private FanCommonAttribute guestPrice;

    private FanCommonAttribute category;

    /**
     * Region, province and city share one shape: a name in x and its share in percent.
     */
    private List<Region> region;

    private List<Region> province;

    private List<Region> city;

    private FanCommonAttribute cityLevel;

    /**
     * Filled by the comparison page, not by the spider. Note the casing: topmanAvatar, but
     * topManName.
     */
    private String topmanAvatar;

    private String topManName;

    /**
     * An entry of the fan portrait (no caller reads its fields).
     */
    @Data
    public static class FanPortraitOverview implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /**
     * A fan attribute: its labels and, by index, their values.
     */
    @Data
    public static class FanCommonAttribute implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Labels. x.get(i) names the value y.get(i), so both lists must keep the same order and
         * length.
         */
        private List<String> x;

        /**
         * Values are untyped, so each reader has to convert them.
         */
        private List<Object> y;
    }

    /**
     * A region, province or city with its share.
     */
    @Data
    public static class Region implements Serializable {
        private static final long serialVersionUID = 1L;

        private String x;

        private Integer percent;
    }
}
