// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_orderDetail.data;

import java.util.List;

import lombok.Data;

/** An order of the shop; amounts in cents, times in epoch seconds, the expiry in seconds after creation. */
@Data
public class ShopOrderDetail {
    private String orderId;
    private Long orderStatus;
    private String orderStatusDesc;
    private Long orderAmount;
    private Long payAmount;
    private Long createTime;
    private Long updateTime;
    private Long orderExpireTime;
    private Long payTime;
    private Long shipTime;
    private Long finishTime;
    private List<SkuOrderListItem> skuOrderList;
}
