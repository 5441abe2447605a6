/*
 * Forwards callPanshi requests, an interface code plus a JSON body, to OtherRpcService and returns
 * its JSON reply as is.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.message.rpc.service.MessageInvokeOtherRpcService;
import com.selbelor.modules.other.api.service.OtherRpcService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class MessageInvokeOtherBeanServiceImpl implements MessageInvokeOtherRpcService {

    @Resource
    @Lazy
    private OtherRpcService otherRpcService;

    @Override
    public JSONObject callPanshi(String interfaceCode, JSONObject body) {
        return otherRpcService.callPanshi(interfaceCode, body);
    }
}
