package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Fans of a WeChat video talent: their trend, and the portrait of the fans or the audience.
 */
@Data
public class VideoNumTopManFanAnalysisVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> genderMost;
    /**
     * Total and increment trends share one point type; the list a point sits in tells whether its
     * count is a running total or a change.
     */
    private List<FanTrend> fanTotalTrends;
    private List<FanTrend> fanIncrementTrends;
    private List<GenderDistribution> genderDistributions;
    private List<AgeDistribution> ageDistributions;
    private List<EquipmentDistribution> equipmentDistributions;
    private List<RegionDistribution> regionDistributions;
    /**
     * The tag profile reuses the generic section type; sectionDesc names each section.
     */
    private List<Distributions> tagProfile;
    private List<CategoriesProfile> categoriesProfile;

    @Data
    public static class FanTrend implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Counts are BigDecimal, so a point can hold fractions as well as whole numbers.
         */
        private BigDecimal count;
        /**
         * The date stays text with no format enforced here, so ordering by it is textual.
         */
        private String date;
    }

    @Data
    public static class GenderDistribution implements Serializable {
        private static final long serialVersionUID = 1L;
        private BigDecimal count;
        private String gender;
    }

    @Data
    public static class AgeDistribution implements Serializable {
        private static final long serialVersionUID = 1L;
        private BigDecimal count;
        private String age;
    }

    @Data
    public static class EquipmentDistribution implements Serializable {
        private static final long serialVersionUID = 1L;
        private BigDecimal count;
        private String mobile;
    }

    @Data
    public static class RegionDistribution implements Serializable {
        private static final long serialVersionUID = 1L;
        private BigDecimal count;
        private String region;
    }

    @Data
    public static class Distributions implements Serializable {
        private static final long serialVersionUID = 1L;
        private BigDecimal count;
        private String sectionDesc;
    }

    @Data
    public static class CategoriesProfile implements Serializable {
        private static final long serialVersionUID = 1L;
        private String firstCategories;
        private String secondCategories;
    }
}
