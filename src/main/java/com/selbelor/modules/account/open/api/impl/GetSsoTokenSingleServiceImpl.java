/*
 * Registers the SSO token open-API operation under a second bean name: invoke passes each request
 * to the bean named getSsoTokenServiceImpl and returns that bean's JSON reply as is.
 */
package com.selbelor.modules.account.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("getSrmSsoToken")
public class GetSsoTokenSingleServiceImpl implements SimpleOpenApiRpcService {

    @Resource(name = "getSsoTokenServiceImpl")
    private SimpleOpenApiRpcService getSsoTokenServiceImpl;

    @Override
    public JSONObject invoke(JSONObject param) {
        return this.getSsoTokenServiceImpl.invoke(param);
    }
}
