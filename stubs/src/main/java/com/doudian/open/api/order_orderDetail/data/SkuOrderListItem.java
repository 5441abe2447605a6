// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_orderDetail.data;

import lombok.Data;

/** A product line of an order; prices in cents, times in epoch seconds. */
@Data
public class SkuOrderListItem {
    private String orderId;
    private String parentOrderId;
    private String orderStatus;
    private String orderStatusDesc;
    private String productId;
    private String productName;
    private String productPic;
    private String skuId;
    private Integer itemNum;
    private Long goodsPrice;
    private Long originAmount;
    private Long orderAmount;
    private Long payAmount;
    private Long createTime;
    private Long updateTime;
    private Long confirmReceiptTime;
}
