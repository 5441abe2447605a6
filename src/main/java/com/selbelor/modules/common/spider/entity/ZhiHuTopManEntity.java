/*
 * Holds one JSON record as a plain data object: Jackson binds each snake_case key to the camelCase
 * field named in its @JsonProperty, and binds nested objects and arrays into the static inner
 * classes below. Lombok's @Data generates the getters, setters, equals, hashCode and toString for
 * the outer class and for each inner class. Every class implements Serializable with a fixed
 * serialVersionUID. No class here holds logic, so any rule about the values is left to the code
 * that reads them.
 */
package com.selbelor.modules.common.spider.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
public class ZhiHuTopManEntity implements Serializable {
    /**
     * A fixed id keeps serialized copies readable after recompiling; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5999153907221315186L;
    /**
     * When a key is missing from the JSON, Jackson leaves the field null, so lists and boxed
     * numbers here may be null rather than empty or zero.
     */
    @JsonProperty("all_order_goods_capacity")
    private List<AllOrderGoodsCapacity> allOrderGoodsCapacity;
    @JsonProperty("article_approved_avg_num")
    private Integer articleApprovedAvgNum;
    @JsonProperty("article_collect_avg_num")
    private Integer articleCollectAvgNum;
    @JsonProperty("article_comment_avg_num")
    private Integer articleCommentAvgNum;
    @JsonProperty("article_interaction_avg_num")
    private Integer articleInteractionAvgNum;
    /**
     * The rate is kept as the raw String, so any arithmetic on it needs a parse by the caller.
     */
    @JsonProperty("article_interaction_rate")
    private String articleInteractionRate;
    @JsonProperty("article_like_avg_num")
    private Integer articleLikeAvgNum;
    @JsonProperty("article_num")
    private Integer articleNum;
    @JsonProperty("article_pv_avg_num")
    private Integer articlePvAvgNum;
    @JsonProperty("article_pv_num")
    private Integer articlePvNum;
    @JsonProperty("article_read_avg_num")
    private Integer articleReadAvgNum;
    @JsonProperty("avatar_path")
    private String avatarPath;
    private String background;
    private List<Badges> badges;
    @JsonProperty("content_num")
    private Integer contentNum;
    private Effects effects;
    /**
     * Boolean wrappers are null when absent, so unboxing one directly in a condition throws
     * NullPointerException.
     */
    private Boolean evaluate;
    @JsonProperty("follower_count")
    private Integer followerCount;
    @JsonProperty("hash_id")
    private String hashId;
    @JsonProperty("industry_field_skill")
    private List<IndustryFieldSkill> industryFieldSkill;
    /**
     * Lombok names the accessors of a Boolean wrapper getIsProductX and setIsProductX; the
     * annotation on the field keeps the JSON key fixed regardless.
     */
    @JsonProperty("is_product_x")
    private Boolean isProductX;
    /**
     * Unlike the Boolean flags, this flag is numeric, so it binds a number such as 0 or 1.
     */
    @JsonProperty("is_public")
    private Integer isPublic;
    @JsonProperty("is_video_x")
    private Boolean isVideoX;
    private Integer level;
    private Mcn mcn;
    private String name;
    private List<Offer> offer;
    @JsonProperty("order_field_skill")
    private List<OrderFieldSkill> orderFieldSkill;
    @JsonProperty("order_times")
    private Integer orderTimes;
    /**
     * The same key also appears inside Effects; the two copies bind independently and need not
     * match.
     */
    @JsonProperty("pu_pv")
    private Integer puPv;
    @JsonProperty("pu_total_interaction")
    private Integer puTotalInteraction;
    @JsonProperty("ranking_cretor")
    private Boolean rankingCretor;
    @JsonProperty("remark_detail")
    private String remarkDetail;
    @JsonProperty("short_intro")
    private String shortIntro;
    private List<Integer> tags;
    /**
     * Jackson rejects a JSON number outside int range for an Integer field, so an oversized uid
     * fails the whole read, while Mcn.id is a Long and accepts larger values.
     */
    private Integer uid;
    private String url;
    @JsonProperty("verify_info")
    private String verifyInfo;
    @JsonProperty("video_approved_avg_num")
    private Integer videoApprovedAvgNum;
    @JsonProperty("video_collect_avg_num")
    private Integer videoCollectAvgNum;
    @JsonProperty("video_comment_avg_num")
    private Integer videoCommentAvgNum;
    @JsonProperty("video_interaction_avg_num")
    private Integer videoInteractionAvgNum;
    @JsonProperty("video_interaction_rate")
    private String videoInteractionRate;
    @JsonProperty("video_like_avg_num")
    private Integer videoLikeAvgNum;
    @JsonProperty("video_num")
    private Integer videoNum;
    @JsonProperty("video_pv_avg_num")
    private Integer videoPvAvgNum;
    @JsonProperty("video_pv_num")
    private Integer videoPvNum;

    /**
     * Every score here is a String, so any comparison or sorting on scores needs a parse by the
     * caller. The class is private, so code outside this class cannot name the list's element
     * type.
     */
    @Data
    @NoArgsConstructor
    private static class IndustryFieldSkill implements Serializable {
        private static final long serialVersionUID = -840123421262124877L;
        @JsonProperty("avg_community_influence")
        private String avgCommunityInfluence;
        @JsonProperty("avg_community_reputation")
        private String avgCommunityReputation;
        @JsonProperty("avg_content_distribution")
        private String avgContentDistribution;
        @JsonProperty("avg_fans_quality")
        private String avgFansQuality;
        @JsonProperty("avg_professional")
        private String avgProfessional;
        private Integer code;
        @JsonProperty("community_influence")
        private String communityInfluence;
        @JsonProperty("community_reputation")
        private String communityReputation;

        @JsonProperty("content_distribution")
        private String contentDistribution;
        @JsonProperty("fans_quality")
        private String fansQuality;
        private Integer id;
        private Integer level;
        private String name;
        private Integer parent;
        private String professional;
        private String rank;
        private String total;
    }

    /**
     * The id is a Long, while the other numbers in this class are Integer.
     */
    @Data
    public static class Mcn implements Serializable {
        private static final long serialVersionUID = 7913547047300557491L;
        private Long id;
        @JsonProperty("is_enabled")
        private Integer isEnabled;
        @JsonProperty("mcn_type")
        private Integer mcnType;
        @JsonProperty("member_id")
        private Integer memberId;
        private Integer type;
    }

    /**
     * Every price is an Integer and only the commission ratio is fractional, bound as a Double.
     */
    @Data
    public static class Offer implements Serializable {
        private static final long serialVersionUID = 1701251355491210755L;
        @JsonProperty("commission_ratio")
        private Double commissionRatio;
        @JsonProperty("current_price")
        private Integer currentPrice;
        @JsonProperty("floor_price")
        private Integer floorPrice;
        @JsonProperty("is_rise_price")
        private Boolean isRisePrice;
        @JsonProperty("modify_price")
        private Integer modifyPrice;
        @JsonProperty("order_price")
        private Integer orderPrice;
        @JsonProperty("order_second_type")
        private Integer orderSecondType;
        @JsonProperty("order_third_type")
        private Integer orderThirdType;
        @JsonProperty("order_type")
        private Integer orderType;
        @JsonProperty("platform_income_price")
        private Integer platformIncomePrice;
        @JsonProperty("serving_income_price")
        private Integer servingIncomePrice;
        private Integer status;
    }

    /**
     * Each badge pairs a description with a list of topic strings.
     */
    @Data
    public static class Badges implements Serializable {
        private static final long serialVersionUID = -848090519253023879L;
        private String description;
        private List<String> topics;
    }

    /**
     * Collects the median counts together with the pu_pv and total-interaction figures, bound from
     * a nested object of its own.
     */
    @Data
    @NoArgsConstructor
    private static class Effects implements Serializable {
        private static final long serialVersionUID = -3519555959885337256L;
        @JsonProperty("collected_median")
        private Integer collectedMedian;
        @JsonProperty("commented_median")
        private Integer commentedMedian;
        @JsonProperty("pu_pv")
        private Integer puPv;
        @JsonProperty("pu_total_interaction")
        private Integer puTotalInteraction;
        @JsonProperty("pv_median")
        private Integer pvMedian;
        @JsonProperty("thanked_median")
        private Integer thankedMedian;
        @JsonProperty("total_content_num")
        private Integer totalContentNum;
        @JsonProperty("upvoted_median")
        private Integer upvotedMedian;
    }

    /**
     * Uses the same code, id, level, name and parent keys as IndustryFieldSkill, but has none of
     * its score fields.
     */
    @Data
    @NoArgsConstructor
    private static class OrderFieldSkill implements Serializable {
        private static final long serialVersionUID = 3624717637842706615L;
        private Integer code;
        private Integer id;
        private Integer level;
        private String name;
        private Integer parent;
    }

    /**
     * Holds one name and value pair, both kept as strings whatever the JSON value was.
     */
    @Data
    @NoArgsConstructor
    private static class AllOrderGoodsCapacity implements Serializable {
        private static final long serialVersionUID = -3105711189670713149L;
        private String name;
        private String value;
    }
}
