/*
 * Holds one product record that Gson parses from JSON, binding each field to its snake_case key.
 * Lombok generates the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.companystore.dto;

import com.doudian.open.gson.annotations.SerializedName;
import lombok.Data;

import java.util.List;

@Data
public class ProductData {
    @SerializedName("product_id")
    private String productId;

    @SerializedName("discount_price")
    private Long discountPrice;

    @SerializedName("img")
    private String img;

    @SerializedName("name")
    private String name;

    @SerializedName("cos_ratio")
    private String cosRatio;

    /**
     * Each JSON array element becomes a categoryDetail, and an absent key leaves the list null.
     */
    @SerializedName("category_detail")
    private List<categoryDetail> categoryDetail;

}
