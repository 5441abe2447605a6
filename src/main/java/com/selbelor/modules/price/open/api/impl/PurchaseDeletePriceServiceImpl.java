/*
 * Open API entry registered as price_delete; it passes the incoming JSON request to the
 * price-record service's deleteByOpenApi and returns that reply unchanged.
 */
package com.selbelor.modules.price.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("price_delete")
public class PurchaseDeletePriceServiceImpl implements SimpleOpenApiRpcService {

	@Autowired
	private PurchaseInformationRecordsService purchaseInformationRecordsService;

	@Override
	public JSONObject invoke(JSONObject rec) {
		// No field of the request is read or checked here before the service call.
		JSONObject result = purchaseInformationRecordsService.deleteByOpenApi(rec);
		return result;
	}
}
