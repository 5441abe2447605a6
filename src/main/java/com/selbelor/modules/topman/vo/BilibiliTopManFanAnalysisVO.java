/*
 * Holds a fan-analysis view object for one account: trend series, distribution buckets, string
 * lists and the account's avatar and name. Most nested classes pair a BigDecimal count with a
 * string label, while CategoriesProfile pairs two category strings instead. Lombok's @Data
 * generates all accessors, equals, hashCode and toString, so the object has no logic of its own
 * and is filled field by field through setters.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class BilibiliTopManFanAnalysisVO implements Serializable {

    private static final long serialVersionUID = 6164143288681472514L;

    /**
     * 粉丝关注度最高的性别数据
     */
    private List<String> genderMost;
    /**
     * 总粉丝数趋势数据
     */
    private List<FanTrend> fanTotalTrends;
    /**
     * 粉丝数趋势增量数据
     */
    private List<FanTrend> fanIncrementTrends;
    /**
     * 性别分布数据
     */
    private List<GenderDistribution> genderDistributions;
    /**
     * 年龄分布数据
     */
    private List<AgeDistribution> ageDistributions;
    /**
     * 设备分布数据
     */
    private List<EquipmentDistribution> equipmentDistributions;
    /**
     * 完整的地域分布数据
     */
    private List<RegionDistribution> regionDistributions;
    /**
     * 地域分布数据（排名前十）
     */
    private List<RegionDistribution> topTenRegionDistributions;
    /**
     * 粉丝圈特征视频标签数据
     */
    private List<Distributions> tagProfile;
    /**
     * 兴趣分布数据
     */
    private List<CategoriesProfile> categoriesProfile;
    /**
     * 所在地数据
     */
    private List<String> regionMost;
    /**
     * 主播账号头像
     */
    private String topmanAvatar;
    /**
     * 主播账号名称
     */
    private String topmanName;

    /**
     * One element type serves both the total and increment lists; the date stays a string, so
     * nothing here parses or orders the points.
     */
    @Data
    public static class FanTrend implements Serializable {

        /**
         * Each nested class needs its own version id because list elements are serialized as
         * objects of their own classes, not as part of the outer one.
         */
        private static final long serialVersionUID = 6299499946525031743L;

        /**
         * 粉丝数（总数/增量）
         */
        private BigDecimal count;

        /**
         * 日期
         */
        private String date;

    }

    @Data
    public static class GenderDistribution implements Serializable {

        private static final long serialVersionUID = -9049059473671653739L;

        /**
         * 数量
         */
        private BigDecimal count;

        /**
         * 性别
         */
        private String gender;

    }

    @Data
    public static class AgeDistribution implements Serializable {

        private static final long serialVersionUID = 3023217192457283651L;

        /**
         * 数量
         */
        private BigDecimal count;

        /**
         * 年龄区间
         */
        private String age;

    }

    @Data
    public static class EquipmentDistribution implements Serializable {

        private static final long serialVersionUID = -8041110311649064266L;

        /**
         * 数量
         */
        private BigDecimal count;

        /**
         * 设备
         */
        private String mobile;

    }

    /**
     * Shared by the full and top-ten region lists; this class neither sorts nor limits entries.
     */
    @Data
    public static class RegionDistribution implements Serializable {

        private static final long serialVersionUID = -5741999965703699019L;

        /**
         * 数量
         */
        private BigDecimal count;

        /**
         * 地域
         */
        private String region;

    }

    /**
     * Element of tagProfile, a count bucket whose label is named sectionDesc.
     */
    @Data
    public static class Distributions implements Serializable {

        private static final long serialVersionUID = 5658219269242923921L;

        /**
         * 数量
         */
        private BigDecimal count;

        /**
         * 区间
         */
        private String sectionDesc;

    }

    /**
     * Has no count, unlike its siblings; either category string stays null if unset.
     */
    @Data
    public static class CategoriesProfile implements Serializable {

        private static final long serialVersionUID = 1244276134728238190L;

        /**
         * 一级分区
         */
        private String firstCategories;

        /**
         * 二级分区
         */
        private String secondCategories;

    }

}
