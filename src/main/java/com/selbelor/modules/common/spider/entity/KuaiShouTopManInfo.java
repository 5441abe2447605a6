/*
 * A serializable bean that Jackson fills from JSON, with Lombok @Data generating accessors,
 * equals, hashCode and toString. Nested price data binds into LiveQuotedInfo, and fansNum is
 * renamed to the JSON key "fansNumber".
 */
package com.selbelor.modules.common.spider.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 快手达人信息数据结构
 *
 */
@Data
public class KuaiShouTopManInfo implements Serializable {

    /**
     * Keep this value fixed: changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 12112344441662L;

    private Integer active;

    private String areaTag;

    private BigDecimal averagePlay;

    private Boolean bindMcn;

    private Integer certificateLevel;

    private Integer cityCode;

    private BigDecimal combinedScore;

    private BigDecimal conversionScoreNewRank;

    private BigDecimal costEffectiveScoreNewRank;

    private String extData;

    private BigDecimal fanGrowScoreNewRank;

    private BigDecimal fansIncreaseNum;

    private BigDecimal fansIncreaseRate;

    /**
     * Jackson merges this annotation with the getter and setter of the same property, so both
     * reading and writing use "fansNumber" instead of "fansNum".
     */
    @JsonProperty("fansNumber")
    private BigDecimal fansNum;

    private String gender;

    private String headUrl;

    private Boolean hidePrice;

    private Boolean inBookmark;

    private String industryTagStr;

    private Boolean inquiryPrice;

    private String kwaiId;

    private Integer liveActive;

    private BigDecimal liveAvgPeopleNum;

    private BigDecimal liveExpectCpm;

    private BigDecimal liveExpectViewer;

    private BigDecimal liveInteractionRate;

    private BigDecimal liveMaxViewer;

    /**
     * Bound from a nested JSON object, and left null when the key is absent.
     */
    private LiveQuotedInfo liveQuotedInfo;

    private BigDecimal liveQuotedPrice;

    private Integer liveStatus;

    private Integer mcnAuthStatus;

    private Long mcnOrgId;

    private String mmuStarTagStr;

    private String name;

    private BigDecimal oneDaysOrderBid;

    private BigDecimal orderBid;

    private BigDecimal photoCompletePlayRate;

    private BigDecimal photoExpectClick;

    private BigDecimal photoExpectCpe;

    private BigDecimal photoExpectCpm;

    private BigDecimal photoExpectPlay;

    private BigDecimal photoInteractionRate;

    private BigDecimal popularScoreNewRank;

    private String profileId;

    private Integer provinceCode;

    private Boolean publicSettlement;

    private Integer putStatus;

    private String score;

    private BigDecimal sellGoodsScoreNewRank;

    private BigDecimal sevenDaysOrderBid;

    private BigDecimal spreadScoreNewRank;

    private Long starId;

    private Boolean starPublic;

    private String starTag;

    /**
     * Binds a JSON array of numbers; Lombok's equals and hashCode compare this array element by
     * element rather than by reference.
     */
    private Long[] starTagIds;

    private String starTagStr;

    private Boolean testSwitch;

    private BigDecimal threeDaysOrderBid;

    private BigDecimal threeDaysRecommendOrderBid;

    private String ugcTag;

    private Long userId;

    private BigDecimal videoQuotedPrice;

    @Data
    public static class LiveQuotedInfo implements Serializable {

        private static final long serialVersionUID = 12312144441662L;

        private BigDecimal liveQuotedPrice;

        /**
         * The JSON key spells "multidays" with a lowercase d, so without this mapping the field
         * would stay null.
         */
        @JsonProperty("multidaysRatio")
        private BigDecimal multiDaysRatio;

        private BigDecimal perDay;

        private BigDecimal perGoods;

        private BigDecimal perHour;

    }

    /**
     * Because this setter is written by hand, Lombok does not generate one. The annotation is
     * repeated here so JSON input still maps "fansNumber" to this property.
     */
    @JsonProperty("fansNumber")
    public void setFansNum(final BigDecimal fansNum) {
        this.fansNum = fansNum;
    }

}
