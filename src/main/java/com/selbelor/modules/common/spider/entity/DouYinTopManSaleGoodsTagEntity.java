/*
 * Binds a spider JSON payload describing a seller's cooperating shops and sold products, each as a
 * TagType of brand and industry-category volume lists plus a total. Jackson reads the two
 * top-level keys through the annotated setters and exposes them through Lombok getters; Response
 * wraps this entity as the typed payload of a SpiderResponse.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@EqualsAndHashCode
@ToString
public class DouYinTopManSaleGoodsTagEntity implements Serializable {

    @JsonProperty("cooperateShop_tag")
    @Getter
    private TagType cooperateShopTag;

    @JsonProperty("sellProduct_tag")
    @Getter
    private TagType sellProductTag;

    private static final long serialVersionUID = 12312344441334L;

    /**
     * The annotated setters carry the mixed-case keys so deserialization binds cooperateShop_tag
     * and sellProduct_tag; a key absent from the JSON leaves its field null.
     */
    @JsonProperty(value = "cooperateShop_tag")
    public void setCooperateShopTag(TagType cooperateShopTag) {
        this.cooperateShopTag = cooperateShopTag;
    }

    @JsonProperty(value = "sellProduct_tag")
    public void setSellProductTag(TagType sellProductTag) {
        this.sellProductTag = sellProductTag;
    }

    /**
     * callSuper false means equals and hashCode compare only this class's fields, ignoring
     * anything inherited from SpiderResponse.
     */
    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class Response extends SpiderResponse<DouYinTopManSaleGoodsTagEntity> implements Serializable {
        private static final long serialVersionUID = 12312344441332L;
    }

    @Data
    public static class TagType implements Serializable{

        private static final long serialVersionUID = 12312344441333L;

        @JsonProperty("brand")
        private List<Brand> brand;

        @JsonProperty("indus_cat")
        private List<Category> indusCat;

        /**
         * Primitive long, so a total absent from the JSON reads as 0 rather than null.
         */
        @JsonProperty("total")
        private long total;
    }

    @Data
    public static class Brand implements Serializable{

        private static final long serialVersionUID = 12312344441331L;

        @JsonProperty("brand_id")
        private long brandId;

        @JsonProperty("brand_name")
        private String brandName;

        @JsonProperty("vol")
        private long vol;
    }

    @Data
    public static class Category implements Serializable{

        private static final long serialVersionUID = 12312344441335L;

        @JsonProperty("cate_id")
        private long cateId;

        @JsonProperty("cate_name")
        private String cateName;

        @JsonProperty("vol")
        private long vol;
    }

}
