/*
 * Models a JSON promotion payload as a list of PriceInfo entries, each describing one price option
 * with original and current price, discount and open flags, status and category codes.
 * @JsonProperty maps the snake_case keys to fields, and Response binds the whole entity as the
 * payload type of SpiderResponse for Jackson to fill.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@EqualsAndHashCode
@ToString
public class DouYinTopManDetailPromotionEntity implements Serializable {
    private static final long serialVersionUID = 1482837091052002736L;
    /**
     * Lombok generates no setter here because setPriceInfo already exists, so the hand-written one
     * is what Jackson calls.
     */
    @JsonProperty("price_info")
    @Getter @Setter private List<PriceInfo> priceInfo;

    @JsonProperty("price_info")
    public void setPriceInfo(List<PriceInfo> priceInfo) {
        this.priceInfo = priceInfo;
    }

    @EqualsAndHashCode
    @ToString(callSuper = false)
    public static class PriceInfo implements Serializable{
        private static final long serialVersionUID = -8544747875159194627L;
        @JsonProperty("author_id")
        @Getter @Setter private String authorId;
        @Getter @Setter private String desc;
        @Getter @Setter private Boolean enable;
        @Getter @Setter private String field;
        @JsonProperty("has_discount")
        @Getter @Setter private Boolean hasDiscount;
        /**
         * For a Boolean wrapper named isOpen, Lombok generates getIsOpen and setIsOpen; the field
         * annotation still ties them to the is_open key.
         */
        @JsonProperty("is_open")
        @Getter @Setter private Boolean isOpen;
        @JsonProperty("need_price")
        @Getter @Setter private Boolean needPrice;
        @JsonProperty("online_status")
        @Getter @Setter private Integer onlineStatus;
        /**
         * BigDecimal keeps the exact decimal digits from JSON, avoiding binary floating-point
         * rounding.
         */
        @JsonProperty("origin_price")
        @Getter @Setter private BigDecimal originPrice;
        @JsonProperty("platform_activity_id")
        @Getter @Setter private String platformActivityId;
        @JsonProperty("platform_source")
        @Getter @Setter private Integer platformSource;
        @Getter @Setter private BigDecimal price;
        @JsonProperty("settlement_desc")
        @Getter @Setter private String settlementDesc;
        @JsonProperty("settlement_type")
        @Getter @Setter private Integer settlementType;
        @JsonProperty("task_category")
        @Getter @Setter private Integer taskCategory;
        @JsonProperty("task_category_status")
        @Getter @Setter private Integer taskCategoryStatus;
        @JsonProperty("video_type")
        @Getter @Setter private Integer videoType;
    }

    /**
     * As in the contact entity, callSuper = false with no own fields makes all Response instances
     * compare equal.
     */
    @EqualsAndHashCode(callSuper = false)
    @ToString
    public static class Response extends SpiderResponse<DouYinTopManDetailPromotionEntity> implements Serializable {
        private static final long serialVersionUID = 2862470394264839990L;
    }
}
