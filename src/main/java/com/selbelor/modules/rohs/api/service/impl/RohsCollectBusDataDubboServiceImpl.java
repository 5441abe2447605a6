/*
 * Serves RoHS collection business data over RPC as rohsCollectBusDataServiceImpl. A lookup by id
 * goes straight to PurchaseRohsCollectService, and its JSON result is returned as is.
 */
package com.selbelor.modules.rohs.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.rohs.service.PurchaseRohsCollectService;

import javax.annotation.Resource;

@RpcService("rohsCollectBusDataServiceImpl")
public class RohsCollectBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseRohsCollectService purchaseRohsCollectService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseRohsCollectService.getDataById(id);
    }
}
