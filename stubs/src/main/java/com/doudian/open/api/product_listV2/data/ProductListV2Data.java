// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.product_listV2.data;

import java.util.List;

import lombok.Data;

/** One page of the shop's products and their total. */
@Data
public class ProductListV2Data {
    private List<DataItem> data;
    private Long total;
}
