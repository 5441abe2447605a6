/*
 * Serves the open API operation registered as price_update. It hands the request JSON to the
 * information records service's updateByOpenApi and returns its reply as is.
 */
package com.selbelor.modules.price.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("price_update")
public class PurchaseUpdatePriceServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public JSONObject invoke(com.alibaba.fastjson.JSONObject object) {
        // No validation happens here, so the object, even null, goes straight to the service.
        return purchaseInformationRecordsService.updateByOpenApi(object);
    }
}
