// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.shop_getShopCategory.data;

import lombok.Data;

/** A category; leaves have no children. */
@Data
public class DataItem {
    private Long id;
    private String name;
    private Long level;
    private Long parentId;
    private Boolean isLeaf;
}
