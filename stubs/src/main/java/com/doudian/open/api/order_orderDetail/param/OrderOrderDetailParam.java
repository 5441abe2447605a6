// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_orderDetail.param;

import lombok.Data;

/** The order asked for. */
@Data
public class OrderOrderDetailParam {
    private String shopOrderId;
}
