// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.shop_getShopCategory.data;

import java.util.List;

import lombok.Data;

/** The child categories of the category asked for. */
@Data
public class ShopGetShopCategoryData {
    private List<DataItem> data;
}
