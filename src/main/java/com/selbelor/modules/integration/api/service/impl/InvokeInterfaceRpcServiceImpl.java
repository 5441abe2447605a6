/*
 * Exposes one RPC method that passes the caller's account, company, SRM interface code, URL and
 * header parameters and raw body to CompanyInterfaceConfigService.invoke, and returns that
 * service's JSON result without change.
 */
package com.selbelor.modules.integration.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.integration.api.service.InvokeInterfaceRpcService;
import com.selbelor.modules.system.service.CompanyInterfaceConfigService;

import javax.annotation.Resource;

@RpcService
public class InvokeInterfaceRpcServiceImpl implements InvokeInterfaceRpcService {

    @Resource
    private CompanyInterfaceConfigService invokeInterfaceService;

    @Override
    public JSONObject callInterface(String elsAccount, String company, String srmInterfaceCode,
                                    JSONObject urlParam, JSONObject headerParam, String body) {
        return invokeInterfaceService.invoke(elsAccount, company, srmInterfaceCode, urlParam, headerParam, body);
    }
}
