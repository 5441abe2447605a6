// Stands in for a call of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_detail;

import com.doudian.open.api.product_detail.param.ProductDetailParam;
import com.doudian.open.core.DoudianOpRequest;

/** Calls /product/detail of the open platform. */
public class ProductDetailRequest extends DoudianOpRequest<ProductDetailParam, ProductDetailResponse> {

    public ProductDetailRequest() {
        super(new ProductDetailParam());
    }

    @Override
    public String getUrlPath() {
        return "/product/detail";
    }
}
