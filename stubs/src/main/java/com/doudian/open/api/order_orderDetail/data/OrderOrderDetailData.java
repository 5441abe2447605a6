// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_orderDetail.data;

import lombok.Data;

/** The detail of one order. */
@Data
public class OrderOrderDetailData {
    private ShopOrderDetail shopOrderDetail;
}
