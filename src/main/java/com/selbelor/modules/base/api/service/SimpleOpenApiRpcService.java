package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

/**
 * 简易开放接口：每个开放接口编码对应一个实现Bean，收到外部请求后按编码找到实现并调用。
 */
public interface SimpleOpenApiRpcService {

    /**
     * 处理开放接口请求
     *
     * @param jsonObject 请求参数
     * @return 处理结果
     */
    JSONObject invoke(JSONObject jsonObject);
}
