// Stands in for a response of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_orderDetail;

import com.doudian.open.api.order_orderDetail.data.OrderOrderDetailData;
import com.doudian.open.core.DoudianOpResponse;

/** The answer of /order/orderDetail. */
public class OrderOrderDetailResponse extends DoudianOpResponse<OrderOrderDetailData> {
}
