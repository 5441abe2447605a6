/*
 * Holds one profile-style record of counts, rates, prices, tags and notes as a Lombok @Data bean,
 * so getters, setters, equals, hashCode and toString are generated rather than written. The
 * Jackson annotation on Category shows the class is meant to be bound from JSON. Its nested types
 * model the repeated sub-records kept in lists. The class and each nested type implement
 * Serializable, so an instance can be written through Java serialization as long as its list
 * implementations are serializable too.
 */
package com.selbelor.modules.common.spider.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class RedBookNoteTopManApiVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
     * changes; changing it makes old streams fail to deserialize.
     */
    private static final long serialVersionUID = 742604559149524437L;

    /**
     * Fields without their own annotation bind to the JSON key equal to the property name, unless
     * a different naming strategy is configured, so renaming a field changes the key it expects.
     */
    private List<String> authorityList;
    private String businessNoteCount;
    private Integer classifyCode;
    private Integer clickMidNum;
    private List<ContentTags> contentTags;
    private Integer cooperateState;
    private String cpc;
    private String cps;
    private Integer currentLevel;
    private Integer efficiencyValidUser;
    private Integer fans30GrowthNum;
    /**
     * BigDecimal keeps decimal rates and amounts exact instead of rounding them as a double would.
     */
    private BigDecimal fans30GrowthRate;
    private String fansCount;
    private String fansEngageNum;
    private Integer fansNum;
    private String fansRiseNum;
    private List<String> featureTags;
    private String gender;
    private String goodRecommendPermission;
    private String headPhoto;
    private Integer interMidNum;
    /**
     * Because this is a Boolean wrapper, Lombok generates getIsCollect, so Jackson sees the
     * property as isCollect. A missing key leaves it null rather than false.
     */
    private Boolean isCollect;
    private String likeCollectCountInfo;
    private String live;
    private String liveSign;
    private String location;
    private String lowerPrice;
    private Integer matchNoteNumber;
    private String name;
    private Integer nextLevel;
    private String note;
    private List<NoteList> noteList;
    private String noteSign;
    private String overflowNum;
    private List<String> personalTags;
    private String picPriceRemind;
    private Integer pictureClickMidNum;
    private String pictureCpcBasePrice;
    private String pictureCpcEstimateNum;
    private String pictureCpcInCart;
    private String pictureCpcPerPrice;
    private String pictureCpcState;
    private String pictureInCart;
    private Integer pictureInterMidNum;
    private BigDecimal picturePrice;
    private BigDecimal pictureReadCost;
    private Integer pictureState;
    private BigDecimal pictureThousandLikePercent30;
    private String fansActiveIn28dLv;
    private String fansEngageNum30dLv;
    private String hundredLikePercent30;
    private String pictureHundredLikePercent30;
    private String videoHundredLikePercent30;
    private Integer predictiveExposure;
    private Integer priceState;
    private String processingAuthorities;
    private String recommend;
    private String redId;
    private Boolean resemblance;
    private Boolean showPrice;
    private BigDecimal thousandLikePercent30;
    private Integer totalNoteCount;
    private String tradeType;
    private List<String> type;
    private String userId;
    private Integer userType;
    private Integer videoClickMidNum;
    private String videoCpcBasePrice;
    private String videoCpcEstimateNum;
    private String videoCpcInCart;
    private String videoCpcPerPrice;
    private String videoCpcState;
    private BigDecimal videoFinishRate;
    private String videoInCart;
    private Integer videoInterMidNum;
    private BigDecimal videoPrice;
    private String videoPriceRemind;
    private BigDecimal videoReadCost;
    private Integer videoState;
    private BigDecimal videoThousandLikePercent30;
    private String liveViewerNum;
    /**
     * Both category lists share the nested Category type.
     */
    private List<Category> contentCategory;
    private List<Category> distributionCategory;
    private String activeFansRate;
    private String noteEngageMedian;

    @Data
    private static class Category implements Serializable {
        private static final long serialVersionUID = 8012336614645387521L;
        /**
         * This maps the snake_case key first_category onto the camelCase field. Without it, that
         * key would not bind here.
         */
        @JsonProperty("first_category")
        private String firstCategory;
        @JsonProperty("second_category")
        private List<String> secondCategory;
    }

    @Data
    public static class ContentTags implements Serializable {
        private static final long serialVersionUID = -848090519253023879L;

        /**
         * These pair a first-level tag with a list of second-level tags, like Category does. They
         * carry no JsonProperty, so they bind to the keys taxonomy1Tag and taxonomy2Tags exactly
         * as written.
         */
        private String taxonomy1Tag;
        private List<String> taxonomy2Tags;
    }

    @Data
    private static class NoteList implements Serializable {
        private static final long serialVersionUID = -3519555959885337256L;

        /**
         * Wrapper types let these fields stay null when the JSON omits them, whereas primitives
         * would default to false or zero.
         */
        private Boolean bind;
        private String contentTag;
        private List<String> featureTags;
        private String imageUrl;
        private String noteId;
        private Integer noteType;

    }

}
