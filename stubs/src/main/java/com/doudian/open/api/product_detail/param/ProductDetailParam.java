// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_detail.param;

import lombok.Data;

/** The product asked for. */
@Data
public class ProductDetailParam {
    private String productId;
}
