/*
 * Data holder for a fan-profile breakdown returned through the spider API. Lombok generates its
 * accessors, and the nested Response class types the shared spider response to it. Most breakdowns
 * are lists of label/value entries, and several are paired with a single "Optimum" entry.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class KuaiShouTopManDetailFansEntity implements Serializable {

    /**
     * The nested classes declare their own serialVersionUID values.
     */
    private static final long serialVersionUID = 12312344441111L;

    /**
     * Wrapper and list fields have no defaults, so absent data stays null rather than zero or
     * empty.
     */
    private List<ViewData> activityPercentage;
    private List<ViewData> agePercentage;
    private ViewData agePercentageOptimum;
    private List<ViewData> areaPercentage;
    private List<ViewData> areaTopWithPermeation;
    private ViewData areaTopWithPermeationOptimum;
    private List<ViewData> areaTopWithRadio;
    private ViewData areaTopWithRadioOptimum;
    private List<ViewData> cityPercentage;
    private ViewData cityPercentageOptimum;
    private List<ViewData> minFansNumberOfTrend;
    private List<ViewData> mobileBrandPercentage;
    private ViewData mobileBrandPercentageOptimum;
    private List<ViewData> mobilePercentage;
    private List<ViewData> mobilePricePercentage;
    private ViewData mobilePricePercentageOptimum;
    private List<ViewData> sexPercentage;
    private ViewData sexPercentageOptimum;
    private List<ViewData> trend;
    private List<ViewData> trendDiff;
    private List<ViewData> cityDetailPercentage;
    /**
     * BigDecimal keeps the rates exact.
     */
    private BigDecimal fansIncreaseRateIn30;
    private BigDecimal fansIncreaseRateIn90;
    private List<ViewData> fansInterestPercentage;
    private List<StarActiveFansRate> starActiveFansRateDtoList;

    private String headUrl;
    private String name;

    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailFansEntity> implements Serializable {

        private static final long serialVersionUID = 12312344441112L;

    }

    @Data
    public static class ViewData implements Serializable {

        private static final long serialVersionUID = 12312344441117L;

        private String label;
        /**
         * Both tgi and value are wrappers, so either may be null.
         */
        private Long tgi;
        private BigDecimal value;

    }

    @Data
    public static class StarActiveFansRate implements Serializable {

        private static final long serialVersionUID = 12312344441117L;

        /**
         * Each entry pairs one createTime with its rate.
         */
        private Long createTime;
        private BigDecimal starActiveFansRate;
    }
}
