/*
 * Answers a message-bus business-data lookup, registered under the RPC name
 * purchaseEcnBusDataServiceImpl, by passing the id to a PurchaseEcnService obtained through
 * SrmRpcUtil and returning its JSON unchanged.
 */
package com.selbelor.modules.ecn.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ecn.service.PurchaseEcnService;

@RpcService("purchaseEcnBusDataServiceImpl")
public class PurchaseEcnBusDataDubooServiceImpl implements MsgBusinessDataRpcService {

    @Override
    public JSONObject getBusinessDataById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseEcnService.class).getPurchaseEcnDataById(id);
    }

}
