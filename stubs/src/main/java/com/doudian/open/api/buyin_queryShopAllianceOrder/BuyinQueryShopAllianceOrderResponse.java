// Stands in for a response of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.buyin_queryShopAllianceOrder;

import com.doudian.open.api.buyin_queryShopAllianceOrder.data.BuyinQueryShopAllianceOrderData;
import com.doudian.open.core.DoudianOpResponse;

/** The answer of /buyin/queryShopAllianceOrder. */
public class BuyinQueryShopAllianceOrderResponse extends DoudianOpResponse<BuyinQueryShopAllianceOrderData> {
}
