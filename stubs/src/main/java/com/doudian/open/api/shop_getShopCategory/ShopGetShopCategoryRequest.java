// Stands in for a call of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.shop_getShopCategory;

import com.doudian.open.api.shop_getShopCategory.param.ShopGetShopCategoryParam;
import com.doudian.open.core.DoudianOpRequest;

/** Calls /shop/getShopCategory of the open platform. */
public class ShopGetShopCategoryRequest extends DoudianOpRequest<ShopGetShopCategoryParam, ShopGetShopCategoryResponse> {

    public ShopGetShopCategoryRequest() {
        super(new ShopGetShopCategoryParam());
    }

    @Override
    public String getUrlPath() {
        return "/shop/getShopCategory";
    }
}
