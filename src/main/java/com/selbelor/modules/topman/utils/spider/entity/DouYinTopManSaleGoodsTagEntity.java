/*
 * Maps the JSON of a product-dimension tag reply onto beans through Jackson @JsonProperty keys.
 * The root holds two TagType groups, each with brand and industry-category lists carrying a vol
 * count, plus a total; Response pins SpiderResponse's type parameter to this root class.
 */
package com.selbelor.modules.topman.utils.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 商品维度标签（达播）
 *
 */
@Data
public class DouYinTopManSaleGoodsTagEntity implements Serializable {

    /**
     * The key mixes camel case and an underscore, so default Jackson naming would not match it.
     */
    @JsonProperty("cooperateShop_tag")
    private TagType cooperateShopTag;
    @JsonProperty("sellProduct_tag")
    private TagType sellProductTag;
    private static final long serialVersionUID = 12312344441334L;

    /**
     * Empty subclass gives the generic response a concrete, nameable type.
     */
    @Data
    public static class Response extends SpiderResponse<DouYinTopManSaleGoodsTagEntity> implements Serializable {

        private static final long serialVersionUID = 12312344441332L;
    }


    @Data
    public static class TagType implements Serializable {

        private static final long serialVersionUID = 12312344441333L;
        @JsonProperty("brand")
        private List<Brand> brand;
        @JsonProperty("indus_cat")
        private List<Category> indusCat;
        /**
         * Primitive long: a missing key leaves 0, indistinguishable from a real zero.
         */
        @JsonProperty("total")
        private long total;

    }

    @Data
    public static class Category implements Serializable {

        private static final long serialVersionUID = 12312344441335L;
        /**
         * Primitive id, so an absent cate_id reads as 0.
         */
        @JsonProperty("cate_id")
        private long cateId;
        @JsonProperty("cate_name")
        private String cateName;
        @JsonProperty("vol")
        private long vol;
    }

    @Data
    public static class Brand implements Serializable {
        private static final long serialVersionUID = 12312344441331L;
        @JsonProperty("brand_id")
        private long brandId;
        @JsonProperty("brand_name")
        private String brandName;
        @JsonProperty("vol")
        private long vol;

    }
}
