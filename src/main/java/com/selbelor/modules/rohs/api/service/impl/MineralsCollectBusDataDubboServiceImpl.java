/*
 * Serves conflict-minerals collection business data over RPC as mineralsCollectBusDataServiceImpl.
 * A lookup by id goes straight to PurchaseMineralsCollectService, and its JSON result is returned
 * as is.
 */
package com.selbelor.modules.rohs.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.minerals.service.PurchaseMineralsCollectService;

import javax.annotation.Resource;

@RpcService("mineralsCollectBusDataServiceImpl")
public class MineralsCollectBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseMineralsCollectService purchaseMineralsCollectService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseMineralsCollectService.getDataById(id);
    }
}
