// Stands in for data of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.buyin_queryShopAllianceOrder.data;

import lombok.Data;

/** The alliance record of an order line: the talent that sold it and its commission (amounts in cents, rate in hundredths of a percent). */
@Data
public class OrdersItem {
    private String mediaType;
    private Long mediaId;
    private String settleTime;
    private Long settledGoodsAmount;
    private Long realCommission;
    private Long estimatedCommission;
    private Long commissionRate;
    private String authorAccount;
    private String authorBuyinId;
    private String authorShortId;
    private String flowPoint;
    private ColonelOrderInfo colonelOrderInfo;
}
