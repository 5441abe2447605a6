package com.selbelor.modules.base.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

/**
 * 测试扩展模块之接口扩展类
 *
 */
@RpcService
public class TestInterfaceExtendServiceImpl implements InterfaceCustomExtendRpcService {

    /**
     * 接口前置拦截
     * @param param
     * @param customApi
     * @return
     */
    @Override
    public JSONObject before(JSONObject param, Object customApi) {
        // Returns null regardless of its input, so callers must handle a null before-result.
        return null;
    }

    /**
     * 接口后置拦截
     * @param beforeParam
     * @param afterParam
     * @param customApi
     * @return
     */
    @Override
    public JSONObject after(JSONObject beforeParam, JSONObject afterParam, Object customApi) {
        // Returns null regardless of its arguments, so the after-result is always null from this
        // extension.
        return null;
    }
}
