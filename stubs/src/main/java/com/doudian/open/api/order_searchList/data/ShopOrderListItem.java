// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_searchList.data;

import java.util.List;

import lombok.Data;

/** An order of the shop; amounts in cents, times in epoch seconds. */
@Data
public class ShopOrderListItem {
    private String orderId;
    private Long orderStatus;
    private String orderStatusDesc;
    private Long orderAmount;
    private Long payAmount;
    private Long createTime;
    private Long updateTime;
    private Long payTime;
    private Long finishTime;
    private String cancelReason;
    private List<SkuOrderListItem> skuOrderList;
}
