// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_detail.data;

import lombok.Data;

/** A product of the shop with its category path and prices (in cents). */
@Data
public class ProductDetailData {
    private String productId;
    private String name;
    private String img;
    private String productType;
    private String status;
    private String checkStatus;
    private String draftStatus;
    private String description;
    private Long discountPrice;
    private Long marketPrice;
    private CategoryDetail categoryDetail;
}
