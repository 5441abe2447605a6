// Stands in for a response of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_detail;

import com.doudian.open.api.product_detail.data.ProductDetailData;
import com.doudian.open.core.DoudianOpResponse;

/** The answer of /product/detail. */
public class ProductDetailResponse extends DoudianOpResponse<ProductDetailData> {
}
