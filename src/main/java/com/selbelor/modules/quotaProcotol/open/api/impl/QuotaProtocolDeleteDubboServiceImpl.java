/*
 * Exposes quota protocol deletion as an open-API RPC service named quotaProtocol_delete.
 */
package com.selbelor.modules.quotaProcotol.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc : 基础平台  -》 配额协议单据删除
 */
@Slf4j
@RpcService("quotaProtocol_delete")
public class QuotaProtocolDeleteDubboServiceImpl implements SimpleOpenApiRpcService {
    @Autowired
    private PurchaseQuotaProtocolHeadService quotaProtocolHeadService;

    @Override
    public JSONObject invoke(JSONObject param) {
        // Passes the JSON request to deleteByOpenApi and returns its JSON reply unchanged.
        return quotaProtocolHeadService.deleteByOpenApi(param);
    }
}
