/*
 * Exposes enterprise creation as an RPC operation registered under "enterpriseInfo_create",
 * handing the incoming JSON parameters straight to the injected enterprise service and returning
 * its JSON reply.
 */
package com.selbelor.modules.enterprise.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.enterprise.open.api.EnterpriseInfoOpenService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("enterpriseInfo_create")
public class EnterpriseInfoCreateServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private EnterpriseInfoOpenService enterpriseInfoService;
    
    @Override
    public JSONObject invoke(JSONObject params) {
        // Params are passed on unchecked, so validation and the response shape are left to
        // createEnterpriseInfo.
        return enterpriseInfoService.createEnterpriseInfo(params);
    }

}
