// Stands in for a call of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_searchList;

import com.doudian.open.api.order_searchList.param.OrderSearchListParam;
import com.doudian.open.core.DoudianOpRequest;

/** Calls /order/searchList of the open platform. */
public class OrderSearchListRequest extends DoudianOpRequest<OrderSearchListParam, OrderSearchListResponse> {

    public OrderSearchListRequest() {
        super(new OrderSearchListParam());
    }

    @Override
    public String getUrlPath() {
        return "/order/searchList";
    }
}
