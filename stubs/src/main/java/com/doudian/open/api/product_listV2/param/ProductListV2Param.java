// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_listV2.param;

import lombok.Data;

/** Page (from 1) and size of the shop's product list. */
@Data
public class ProductListV2Param {
    private Long page;
    private Long size;
}
