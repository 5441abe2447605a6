// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_listV2.data;

import lombok.Data;

/** A product of the list. */
@Data
public class DataItem {
    private Long productId;
    private String name;
}
