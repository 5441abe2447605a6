/*
 * Exposes purchase trial production data over RPC under a fixed service name, handing each id to
 * PurchaseTrialProductionHeadService and returning its JSON unchanged.
 */
package com.selbelor.modules.trial.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.trial.service.PurchaseTrialProductionHeadService;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@RpcService("purchaseTrialProductionHeadBusDataServiceImpl")
public class PurchaseTrialProductionHeadBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    private final PurchaseTrialProductionHeadService purchaseTrialProductionHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // Holds no logic of its own; how an unknown id is handled is up to the head service.
        return purchaseTrialProductionHeadService.getTrialProductionDataById(id);
    }
}
