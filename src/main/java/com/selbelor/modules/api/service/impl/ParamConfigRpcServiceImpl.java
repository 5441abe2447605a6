/*
 * Exposes a tenant's parameter configuration to RPC callers as a JSON object by passing the
 * account to ParamConfigService. The object is returned exactly as the service builds it.
 */
package com.selbelor.modules.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.ParamConfigRpcService;
import com.selbelor.modules.system.service.ParamConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 参数配置相关RPC服务
 */
@Service
public class ParamConfigRpcServiceImpl implements ParamConfigRpcService {

    @Autowired
    private ParamConfigService paramConfigService;

    @Override
    public JSONObject getParamConfigObj(String elsAccount) {
        return paramConfigService.getParamConfigObj(elsAccount);
    }
}
