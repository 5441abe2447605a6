// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.buyin_queryShopAllianceOrder.param;

import lombok.Data;

/** Page size, cursor and the order line ids (comma separated) asked for. */
@Data
public class BuyinQueryShopAllianceOrderParam {
    private Long size;
    private String cursor;
    private String orderIds;
}
