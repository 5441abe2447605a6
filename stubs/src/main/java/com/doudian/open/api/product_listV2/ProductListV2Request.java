// Stands in for a call of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_listV2;

import com.doudian.open.api.product_listV2.param.ProductListV2Param;
import com.doudian.open.core.DoudianOpRequest;

/** Calls /product/listV2 of the open platform. */
public class ProductListV2Request extends DoudianOpRequest<ProductListV2Param, ProductListV2Response> {

    public ProductListV2Request() {
        super(new ProductListV2Param());
    }

    @Override
    public String getUrlPath() {
        return "/product/listV2";
    }
}
