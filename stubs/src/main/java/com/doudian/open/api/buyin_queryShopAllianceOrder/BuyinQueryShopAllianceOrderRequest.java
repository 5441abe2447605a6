// Stands in for a call of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.api.buyin_queryShopAllianceOrder;

import com.doudian.open.api.buyin_queryShopAllianceOrder.param.BuyinQueryShopAllianceOrderParam;
import com.doudian.open.core.DoudianOpRequest;

/** Calls /buyin/queryShopAllianceOrder of the open platform (the talent commission of order lines). */
public class BuyinQueryShopAllianceOrderRequest extends DoudianOpRequest<BuyinQueryShopAllianceOrderParam, BuyinQueryShopAllianceOrderResponse> {

    public BuyinQueryShopAllianceOrderRequest() {
        super(new BuyinQueryShopAllianceOrderParam());
    }

    @Override
    public String getUrlPath() {
        return "/buyin/queryShopAllianceOrder";
    }
}
