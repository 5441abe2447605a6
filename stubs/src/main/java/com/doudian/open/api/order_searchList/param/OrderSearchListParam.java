// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.order_searchList.param;

import lombok.Data;

/** Page (from 0), size and the update-time window (epoch seconds) of the shop's orders. */
@Data
public class OrderSearchListParam {
    private Long page;
    private Long size;
    private Long updateTimeStart;
    private Long updateTimeEnd;
}
