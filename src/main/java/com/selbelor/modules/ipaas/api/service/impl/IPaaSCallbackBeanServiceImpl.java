/*
 * Registers under the bean name iPaaSPayCallback and passes each invoke call unchanged to the bean
 * named iPaaSCallbackServiceImpl, returning that bean's result as it is.
 */
package com.selbelor.modules.ipaas.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * iPaaS平台支付系统回调业务Service实现类
 */
@Service("iPaaSPayCallback")
public class IPaaSCallbackBeanServiceImpl implements SimpleOpenApiRpcService {

    @Resource(name = "iPaaSCallbackServiceImpl")
    private SimpleOpenApiRpcService simpleOpenApiRpcService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return simpleOpenApiRpcService.invoke(param);
    }
}
