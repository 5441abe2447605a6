package com.selbelor.modules.common.spider.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a Zhihu talent (ZHI_HU_DETAIL).
 */
@Data
public class ZhuHuManDetailHeadEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The talent's id as the spider gives it, next to its detail.
     */
    private String uid;

    private Detail detail;

    /**
     * The talent's detail; the nested parts are copied by name into the parts of the detail page.
     */
    @Data
    public static class Detail implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Annotated fields name their snake_case key. Unannotated ones (name, url, tags, mcn,
         * offer) take the key of the same name.
         */
        @JsonProperty("avatar_path")
        private String avatarPath;
        private String name;
        /** the talent's home page */
        private String url;
        /** special tab codes */
        private List<Integer> tags;
        /**
         * Only the name of the MCN is mapped.
         */
        private Mcn mcn;
        /** the orders the talent takes */
        @JsonProperty("order_field_v2")
        private List<OrderFieldV2> orderFieldV2;
        /** commercial badges */
        @JsonProperty("commercial_score_personal_v2")
        private List<CommercialScorePersonalV2> commercialScorePersonalV2;
        @JsonProperty("industry_field_skill")
        private List<IndustryFieldSkill> industryFieldSkill;
        @JsonProperty("all_order_goods_capacity")
        private List<AllOrderGoodsCapacity> allOrderGoodsCapacity;
        @JsonProperty("pu_follower")
        private PuFollower puFollower;
        @JsonProperty("business_effect")
        private BusinessEffect businessEffect;
        @JsonProperty("pu_works")
        private List<PuWorks> puWorks;
        private List<Offer> offer;

        /**
         * The parts below are copied by name into the detail page's parts, so their field names
         * must match there.
         */
        @Data
        public static class Mcn implements Serializable {
            private static final long serialVersionUID = 1L;
            private String name;
        }

        @Data
        public static class OrderFieldV2 implements Serializable {
            private static final long serialVersionUID = 1L;
            @JsonProperty("field_name")
            private String fieldName;
        }

        @Data
        public static class CommercialScorePersonalV2 implements Serializable {
            private static final long serialVersionUID = 1L;
            @JsonProperty("field_name")
            private String fieldName;
        }

        @Data
        public static class IndustryFieldSkill implements Serializable {
            private static final long serialVersionUID = 1L;
            private String name;
        }

        /**
         * One capacity: its name and its value as text.
         */
        @Data
        public static class AllOrderGoodsCapacity implements Serializable {
            private static final long serialVersionUID = 1L;
            private String name;
            private String value;
        }

        /**
         * Fan portrait: each distribution is a list of name-value pairs.
         */
        @Data
        public static class PuFollower implements Serializable {
            private static final long serialVersionUID = 1L;
            @JsonProperty("age_distribution")
            private List<Distribution> ageDistribution;
            @JsonProperty("gender_distribution")
            private List<Distribution> genderDistribution;
            @JsonProperty("interest_distribution")
            private List<Distribution> interestDistribution;
            @JsonProperty("province_distribution")
            private List<Distribution> provinceDistribution;

            /**
             * Value is text as the spider gives it, so it must be parsed before any arithmetic.
             */
            @Data
            public static class Distribution implements Serializable {
                private static final long serialVersionUID = 1L;
                private String name;
                private String value;
            }
        }

        @Data
        public static class BusinessEffect implements Serializable {
            private static final long serialVersionUID = 1L;
            @JsonProperty("rank_list")
            private List<RankList> rankList;

            /**
             * Only the name of a ranking is mapped.
             */
            @Data
            public static class RankList implements Serializable {
                private static final long serialVersionUID = 1L;
                private String name;
            }
        }

        /**
         * One work of the talent: its title and its link.
         */
        @Data
        public static class PuWorks implements Serializable {
            private static final long serialVersionUID = 1L;
            private String title;
            private String url;
        }

        /**
         * A price the talent asks, in cents, with the order type it is for.
         */
        @Data
        public static class Offer implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * In cents: 150000 is 1500.00.
             */
            @JsonProperty("order_price")
            private Integer orderPrice;
            /**
             * The order type and its second and third level together say what the price is for.
             */
            @JsonProperty("order_type")
            private Integer orderType;
            @JsonProperty("order_second_type")
            private Integer orderSecondType;
            @JsonProperty("order_third_type")
            private Integer orderThirdType;
        }
    }

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<ZhuHuManDetailHeadEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
