// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.buyin_queryShopAllianceOrder.data;

import java.util.List;

import lombok.Data;

/** The alliance records of the order lines asked for. */
@Data
public class BuyinQueryShopAllianceOrderData {
    private List<OrdersItem> orders;
}
