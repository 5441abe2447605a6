/*
 * Exposes purchase ECN data to the shared message business-data lookup by handing each id straight
 * to PurchaseEcnService and returning its JSON unchanged.
 */
package com.selbelor.modules.ecn.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.ecn.service.PurchaseEcnService;

import org.springframework.stereotype.Service;

/**
 * Registered under this explicit bean name rather than the class name, so anything looking it up
 * by name must use this string.
 */
@Service("purchaseEcnBusDataServiceImpl")
public class PurchaseEcnBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    private final PurchaseEcnService purchaseEcnService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseEcnService.getPurchaseEcnDataById(id);
    }

    public PurchaseEcnBusDataSingleServiceImpl(final PurchaseEcnService purchaseEcnService) {
        this.purchaseEcnService = purchaseEcnService;
    }
}
