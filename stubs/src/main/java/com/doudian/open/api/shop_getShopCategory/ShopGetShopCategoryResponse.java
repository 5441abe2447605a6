// Stands in for a response of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.shop_getShopCategory;

import com.doudian.open.api.shop_getShopCategory.data.ShopGetShopCategoryData;
import com.doudian.open.core.DoudianOpResponse;

/** The answer of /shop/getShopCategory. */
public class ShopGetShopCategoryResponse extends DoudianOpResponse<ShopGetShopCategoryData> {
}
