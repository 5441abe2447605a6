// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.shop_getShopCategory.param;

import lombok.Data;

/** The parent category whose children are asked for; 0 for the first level. */
@Data
public class ShopGetShopCategoryParam {
    private Long cid;
}
