package com.selbelor.modules.common.spider.vo;

import com.selbelor.modules.topman.vo.TopManContrastVO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The detail page of a Zhihu talent: head, core data, base data, fans, representative works and
 * promotion, with whether the user collected the talent and whether it is in the library.
 */
@Data
public class ZhiHuManDetailHeadVO extends TopManContrastVO implements Serializable {
    /**
     * The comparison fields come from TopManContrastVO; this class adds the six page parts and two
     * flags.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No part is initialized, so one that is never set stays null; only the two flags default to
     * 0.
     */
    private DetailHead detailHead;
    private CoreData coreData;
    private BaseData baseData;
    private FansData fansData;
    private RepresentativeWorks representativeWorks;
    private PromotionData promotionData;

    /** 是否已收藏 */
    private Integer isCollection = 0;
    /** 是否已经添加至达人 */
    private Integer isAdded = 0;

    /**
     * Several list-valued facts are flattened here into strings joined with "、", so splitting them
     * back needs that separator.
     */
    @Data
    public static class DetailHead implements Serializable {
        private static final long serialVersionUID = 1L;
        private String avatarPath;
        private String name;
        /** the orders the talent takes, joined with "、" */
        private String expectOrders;
        /** commercial badges, joined with "、" */
        private String badgesName;
        /** the first special tab */
        private String tags;
        /** the MCN, "未签约" without one */
        private String mcnName;
        private String homeUrl;
        /** the prices of the talent, as the talent comparison shows them */
        private List<String> promotionPrice;
    }

    /**
     * Holds only avatar and name, the same pair the head has.
     */
    @Data
    public static class CoreData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String avatarPath;
        private String name;
    }

    @Data
    public static class BaseData implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<IndustryFieldSkill> industryFieldSkill;
        private List<CommercialScorePersonalV2> commercialScorePersonalV2;
        private List<AllOrderGoodsCapacity> allOrderGoodsCapacity;

        @Data
        public static class IndustryFieldSkill implements Serializable {
            private static final long serialVersionUID = 1L;
            private String name;
        }

        @Data
        public static class CommercialScorePersonalV2 implements Serializable {
            private static final long serialVersionUID = 1L;
            private String fieldName;
        }

        @Data
        public static class AllOrderGoodsCapacity implements Serializable {
            private static final long serialVersionUID = 1L;
            private String name;
            /**
             * Both sides are text, so a numeric value must be parsed before any arithmetic.
             */
            private String value;
        }
    }

    @Data
    public static class FansData implements Serializable {
        private static final long serialVersionUID = 1L;
        private PuFollower puFollower;

        @Data
        public static class PuFollower implements Serializable {
            private static final long serialVersionUID = 1L;
            private String avatarPath;
            private String name;
            private List<Distribution> ageDistribution;
            private List<Distribution> genderDistribution;
            private List<Distribution> interestDistribution;
            private List<Distribution> provinceDistribution;

            /**
             * One bucket of a distribution; value is text, so shares need parsing before they can
             * be summed.
             */
            @Data
            public static class Distribution implements Serializable {
                private static final long serialVersionUID = 1L;
                private String name;
                private String value;
            }
        }
    }

    @Data
    public static class RepresentativeWorks implements Serializable {
        private static final long serialVersionUID = 1L;
        private BusinessEffect businessEffect;
        private List<PuWorks> puWorks;

        @Data
        public static class BusinessEffect implements Serializable {
            private static final long serialVersionUID = 1L;
            private List<RankList> rankList;

            @Data
            public static class RankList implements Serializable {
                private static final long serialVersionUID = 1L;
                private String name;
            }
        }

        @Data
        public static class PuWorks implements Serializable {
            private static final long serialVersionUID = 1L;
            private String title;
            private String url;
        }
    }

    /**
     * expectOrders here and in the head are separate fields, not one shared value.
     */
    @Data
    public static class PromotionData implements Serializable {
        private static final long serialVersionUID = 1L;
        /** the orders the talent takes, joined with "、" */
        private String expectOrders;
        private List<Offer> offer;

        /**
         * A price in cents with the order type it is for.
         */
        @Data
        public static class Offer implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * In cents as an Integer: 150000 is 1500.00.
             */
            private Integer orderPrice;
            /**
             * The price belongs to this first type together with the second and third levels
             * below.
             */
            private Integer orderType;
            private Integer orderSecondType;
            private Integer orderThirdType;
        }
    }
}
