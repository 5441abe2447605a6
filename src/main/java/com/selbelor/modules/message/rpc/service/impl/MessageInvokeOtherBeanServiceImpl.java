/*
 * Forwards the code and JSON object unchanged to OtherRpcService and returns its JSON reply.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.message.rpc.service.MessageInvokeOtherRpcService;
import com.selbelor.modules.other.api.service.OtherRpcService;

@RpcService
public class MessageInvokeOtherBeanServiceImpl implements MessageInvokeOtherRpcService {

    private OtherRpcService otherRpcService;

    {
        // Resolved once when the instance is constructed and reused for every call.
        otherRpcService = SrmRpcUtil.getExecuteServiceImpl(OtherRpcService.class);
    }
    @Override
    public JSONObject callPanshi(String code, JSONObject jsonObject) {
        return otherRpcService.callPanshi(code,jsonObject);
    }
}
