// Stands in for a response of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_searchList;

import com.doudian.open.api.order_searchList.data.OrderSearchListData;
import com.doudian.open.core.DoudianOpResponse;

/** The answer of /order/searchList. */
public class OrderSearchListResponse extends DoudianOpResponse<OrderSearchListData> {
}
