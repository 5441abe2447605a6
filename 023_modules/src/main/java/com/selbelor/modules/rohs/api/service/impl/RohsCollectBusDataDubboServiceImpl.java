/*
 * Answers the business-data lookup for rohs collect records by forwarding the id to the purchase
 * rohs collect service, with no checks or conversion, under a bean name distinct from its
 * siblings.
 */
package com.selbelor.modules.rohs.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.rohs.service.PurchaseRohsCollectService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "rohsCollectBusDataServiceImpl")
public class RohsCollectBusDataDubboServiceImpl implements MsgBusinessDataRpcService {
    @Resource
    private PurchaseRohsCollectService purchaseRohsCollectService;

    public JSONObject getBusinessDataById(String id) {
        return purchaseRohsCollectService.getDataById(id);
    }
}
