/*
 * Serves visit registration notice data to message-business RPC callers by passing the id straight
 * to the visit message service.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.supplier.service.VisitHeadMsgBusinessService;

import lombok.RequiredArgsConstructor;

/**
 * 访谈登记通知单
 */
@RpcService("visitBusDataServiceImpl")
@RequiredArgsConstructor
public class VisitBusDataDubboServiceImpl implements MsgBusinessDataRpcService {
    /**
     * Set through the constructor that Lombok generates for final fields.
     */
    private final VisitHeadMsgBusinessService visitHeadMsgBusinessService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return visitHeadMsgBusinessService.getVisitDataById(id);
    }

}
