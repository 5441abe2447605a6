/*
 * Holds one uploader's fan analysis: series of total and incremental fan counts by date,
 * breakdowns by age, device, region and gender, the most common gender and region, and the
 * uploader's avatar and name. Each breakdown entry pairs a BigDecimal count with a label. When
 * fastjson parses the data, the label comes from the JSON key "section_desc" through an annotated
 * setter. Every type has an explicit serialVersionUID, so serialized instances stay readable until
 * that number is changed.
 */
package com.selbelor.modules.topman.utils.spider.entity;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 粉丝数据分析实体类
 */
@Data
public class BStationTopManFanAnalysisEntity implements Serializable {

    private static final long serialVersionUID = 6164143288681472514L;

    /**
     * 粉丝总量
     */
    private List<FanTrend> fanTotalTrends;
    /**
     * 粉丝增量
     */
    private List<FanTrend> fanIncrementTrends;

    /**
     * 年龄分布
     */
    private List<AgeDistribution> ageDistributions;

    /**
     * 使用设备分布
     */
    private List<EquipmentDistribution> equipmentDistributions;

    /**
     * 地区分布
     */
    private List<RegionDistribution> regionDistributions;

    /**
     * 地区分布TOP10
     */
    private List<RegionDistribution> topTenRegionDistributions;

    /**
     * 性别分布
     */
    private List<GenderDistribution> genderDistributions;

    /**
     * 最多粉丝性别
     */
    private List<String> genderMost;

    /**
     * 最多粉丝地区
     */
    private List<String> regionMost;

    /**
     * up主头像
     */
    private String topmanAvatar;

    /**
     * up主昵称
     */
    private String topmanName;

    /**
     * 粉丝趋势相关实体
     */
    @Data
    public static class FanTrend implements Serializable {
        private static final long serialVersionUID = 6299499946525031743L;
        /**
         * 数量
         */
        private BigDecimal count;
        /**
         * 日期
         */
        private String date;
    }

    /**
     * 年龄分布实体
     */
    @Getter
    @Setter
    public static class AgeDistribution implements Serializable {
        private static final long serialVersionUID = 3023217192457283651L;
        /**
         * 总量
         */
        private BigDecimal count;
        /**
         * 年龄
         */
        private String age;

        /**
         * The annotation sits on the setter, so fastjson fills age from "section_desc" when
         * parsing, while the unannotated getter still writes the key "age" when serializing.
         */
        @JSONField(name = "section_desc")
        public void setAge(String age) {
            this.age = age;
        }

        @Override
        public String toString() {
            return "AgeDistribution{count=" + count + ", age='" + age + '\'' + '}';
        }
    }

    /**
     * 使用设备分布
     */
    @Getter
    @Setter
    public static class EquipmentDistribution implements Serializable {
        private static final long serialVersionUID = -8041110311649064266L;
        /**
         * 数量
         */
        private BigDecimal count;

        /**
         * 手机系统
         */
        private String mobile;

        /**
         * fastjson reads the device label from "section_desc", the same key the other breakdowns
         * use for their labels.
         */
        @JSONField(name = "section_desc")
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public String toString() {
            return "EquipmentDistribution{count=" + count + ", mobile='" + mobile + '\'' + '}';
        }
    }

    /**
     * 地区分布实体
     */
    @Getter
    @Setter
    public static class RegionDistribution implements Serializable {
        private static final long serialVersionUID = -5741999965703699019L;
        /**
         * 数量
         */
        private BigDecimal count;
        /**
         * 地区
         */
        private String region;

        /**
         * The same "section_desc" mapping applies here; an entry in the top-ten list is still a
         * RegionDistribution.
         */
        @JSONField(name = "section_desc")
        public void setRegion(String region) {
            this.region = region;
        }

        @Override
        public String toString() {
            return "RegionDistribution{count=" + count + ", region='" + region + '\'' + '}';
        }
    }

    /**
     * 性别分布
     */
    @Getter
    @Setter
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

        /**
         * The gender label also comes from "section_desc", while the getter writes it back as
         * "gender".
         */
        @JSONField(name = "section_desc")
        public void setGender(String gender) {
            this.gender = gender;
        }

        @Override
        public String toString() {
            // Strings print in quotes, so an empty gender shows as '' and a null one as 'null'.
            return "GenderDistribution{count=" + count + ", gender='" + gender + '\'' + '}';
        }
    }
}
