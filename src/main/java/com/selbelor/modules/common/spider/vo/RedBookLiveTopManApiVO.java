/*
 * Holds one creator record from a JSON API response as a Jackson-bound value object, with Lombok
 * @Data generating accessors, equals, hashCode and toString. Snake_case keys are mapped through
 * @JsonProperty onto renamed fields, unannotated fields bind by their own names, and nested arrays
 * bind into the static inner classes.
 */
package com.selbelor.modules.common.spider.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class RedBookLiveTopManApiVO implements Serializable {
    /**
     * Fixes the serialization version, so serialized instances stay readable while this value is
     * unchanged.
     */
    private static final long serialVersionUID = 12112344441662L;
    private String avatar;
    /**
     * Kept as a String, like the viewer count, fan rate and engagement median below, so the value
     * is stored without numeric parsing.
     */
    @JsonProperty("avg_sale_amount")
    private String channelAvgSale;
    /**
     * The JSON key distribution_live_num lands in channelsNum, so the getter is getChannelsNum.
     */
    @JsonProperty("distribution_live_num")
    private Integer channelsNum;
    private String city;
    private Integer cooperateState;
    @JsonProperty("distributor_id")
    private String distributorId;
    private String distributorImage;
    private String distributorImageFullPath;
    @JsonProperty("distributor_name")
    private String distributorName;
    @JsonProperty("fans_num")
    private Integer fansNum;
    private Integer grade;
    private Integer inviteKolPriceState;
    private List<KolProductList> kolProductList;
    private String matchPrice;
    private Integer merchantStatus;
    private BigDecimal price;
    private List<Products> products;
    private String sex;
    private String specialPrice;
    private List<Tags> tags;
    @JsonProperty("live_viewer_num")
    private String liveViewerNum;
    @JsonProperty("content_category")
    private List<Category> contentCategory;
    @JsonProperty("distribution_category")
    private List<Category> distributionCategory;
    @JsonProperty("active_fans_rate")
    private String activeFansRate;
    @JsonProperty("note_engage_median")
    private String noteEngageMedian;
    private String businessNoteCount;



    @Data
    public static class Category implements Serializable{
        private static final long serialVersionUID = 8012336614645387521L;
        @JsonProperty("first_category")
        private String firstCategory;

        @JsonProperty("second_category")
        private List<String> secondCategory;

    }
    @Data
    @NoArgsConstructor
    private static class KolProductList implements Serializable{
        private static final long serialVersionUID = 8012336614645387551L;
        private Integer categoryId;
        private String kolUserId;
        private BigDecimal price;
        private Integer priceMethod;
        private String productId;
        private Integer stock;

    }

    @Data
    @NoArgsConstructor
    private static class Products implements Serializable{
        private static final long serialVersionUID = 7194726496628102323L;
        private Integer categoryId;
        private BigDecimal price;
        private Integer priceMethod;
        private String productId;
        private Integer stock;

    }

    @Data
    public static class Tags implements Serializable{
        private static final long serialVersionUID = -3400924427900575159L;
        private String level1Tag;
        private List<String> level2Tag;

    }
}
