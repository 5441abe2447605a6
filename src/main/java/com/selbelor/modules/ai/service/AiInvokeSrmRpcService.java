package com.selbelor.modules.ai.service;

import com.alibaba.fastjson2.JSONObject;

/**
 * 供AI前端执行的本系统方法
 */
public interface AiInvokeSrmRpcService<V> {

    /**
     * 执行本系统方法
     * @param params 调用参数
     * @return 执行结果
     */
    V invoke(JSONObject params);

}
