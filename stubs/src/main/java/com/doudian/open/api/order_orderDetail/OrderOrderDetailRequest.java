// Stands in for a call of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_orderDetail;

import com.doudian.open.api.order_orderDetail.param.OrderOrderDetailParam;
import com.doudian.open.core.DoudianOpRequest;

/** Calls /order/orderDetail of the open platform. */
public class OrderOrderDetailRequest extends DoudianOpRequest<OrderOrderDetailParam, OrderOrderDetailResponse> {

    public OrderOrderDetailRequest() {
        super(new OrderOrderDetailParam());
    }

    @Override
    public String getUrlPath() {
        return "/order/orderDetail";
    }
}
