// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_searchList.data;

import java.util.List;

import lombok.Data;

/** One page of the shop's orders and their total. */
@Data
public class OrderSearchListData {
    private List<ShopOrderListItem> shopOrderList;
    private Long total;
}
