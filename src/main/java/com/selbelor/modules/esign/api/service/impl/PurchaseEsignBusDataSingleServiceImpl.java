/*
 * Answers business-data lookups by id for the shared RPC interface, registered as
 * purchaseEsignBusDataServiceImpl, by passing the id to PurchaseEsignService.getDataById and
 * returning its JSONObject unchanged.
 */
package com.selbelor.modules.esign.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignService;

import javax.annotation.Resource;

@RpcService("purchaseEsignBusDataServiceImpl")
public class PurchaseEsignBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseEsignService purchaseEsignService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseEsignService.getDataById(id);
    }
}
