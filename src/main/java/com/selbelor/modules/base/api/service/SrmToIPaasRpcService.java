package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

/**
 * SRM调用iPaaS接口
 */
public interface SrmToIPaasRpcService {

    /**
     * 调用iPaaS接口
     *
     * @param data    请求数据
     * @param apiCode 接口编码
     * @return 接口返回
     */
    JSONObject callIPaasInterface(JSONObject data, String apiCode);

    /**
     * 调用iPaaS上指定系统的接口
     *
     * @param data    请求数据
     * @param system  系统（iPaaS服务）编码，如 valueAddedApplication
     * @param apiCode 接口编码
     * @return 接口返回
     */
    JSONObject callIPaasInterface(JSONObject data, String system, String apiCode);
}
