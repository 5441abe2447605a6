package com.selbelor.modules.ai.rpc.service;

import com.alibaba.fastjson.JSONObject;

/**
 * AI模块调用基础模块的服务：通过iPaaS调用外部接口。
 */
public interface AiInvokeBaseRpcService {

    /**
     * 调用iPaaS接口
     *
     * @param data    请求数据
     * @param service iPaaS服务编码
     * @return 接口返回
     */
    JSONObject callIPaasInterface(JSONObject data, String service);

    /**
     * 调用iPaaS接口，指定接口编码
     *
     * @param data          请求数据
     * @param service       iPaaS服务编码
     * @param interfaceCode 接口编码
     * @return 接口返回
     */
    JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode);
}
