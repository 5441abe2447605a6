package com.selbelor.modules.extend.base.api;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

/**
 * Adds an after hook to the inherited custom-interface contract, so the value returned to the
 * caller can be built from the args and result.
 */
public interface InterfaceCustomExtendRpcSecService extends InterfaceCustomExtendRpcService {
    /**
     * 自定义处理接口后续逻辑
     * @param args 前置处理参数
     * @param result 和业务处理逻辑有关的返回结果
     * @return 接口返回给调用方的参数
     */
    JSONObject after(JSONObject args, Object result);
}
