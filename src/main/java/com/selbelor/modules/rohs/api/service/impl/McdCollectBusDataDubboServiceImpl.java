/*
 * Serves MCD collection business data over RPC as mcdCollectBusDataServiceImpl. A lookup by id
 * goes straight to PurchaseMcdCollectService, and its JSON result is returned as is.
 */
package com.selbelor.modules.rohs.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.mcd.service.PurchaseMcdCollectService;

import javax.annotation.Resource;

@RpcService("mcdCollectBusDataServiceImpl")
public class McdCollectBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseMcdCollectService purchaseMcdCollectService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseMcdCollectService.getDataById(id);
    }
}
