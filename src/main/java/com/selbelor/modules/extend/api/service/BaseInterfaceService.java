package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.enums.SrmInterfaceEnum;

/**
 * Generic outbound call chosen by SrmInterfaceEnum; headers are untyped Object, params and body
 * are fastjson objects.
 */
public interface BaseInterfaceService {

    /**
     * 调用接口
     * @param interfaceEnum
     * @param headers
     * @param params
     * @param body
     */
    String call(SrmInterfaceEnum interfaceEnum,Object headers,JSONObject params,JSONObject body);
}
