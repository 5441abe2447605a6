/*
 * Exposes quality check head data on the message business-data RPC contract, under the bean name
 * purchaseQualityCheckBusDataServiceImpl. Each id lookup goes straight to
 * PurchaseQualityCheckHeadService.getDataById and its JSON is returned unchanged.
 */
package com.selbelor.modules.quality.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;

import javax.annotation.Resource;

@RpcService("purchaseQualityCheckBusDataServiceImpl")
public class PurchaseQualityCheckBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseQualityCheckHeadService.getDataById(id);
    }

}
