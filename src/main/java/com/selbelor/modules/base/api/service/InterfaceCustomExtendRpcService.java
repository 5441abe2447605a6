package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

/**
 * 接口调用的自定义扩展：接口配置里保存扩展Bean的名称，调用外部接口前后按名称找到扩展并执行。
 */
public interface InterfaceCustomExtendRpcService {

    /**
     * 调用前处理请求参数
     *
     * @param jsonObject  请求参数
     * @param paramCustom 配置的自定义参数
     * @return 处理后的请求参数
     */
    JSONObject before(JSONObject jsonObject, Object paramCustom);

    /**
     * 调用后处理返回结果
     *
     * @param jsonObject 请求参数
     * @param resultObj  接口返回
     * @param custom     配置的自定义参数
     * @return 处理后的返回结果
     */
    JSONObject after(JSONObject jsonObject, JSONObject resultObj, Object custom);

    /**
     * 是否执行本次调用，默认执行。返回 false 时跳过调用。
     *
     * @param obj    请求参数
     * @param custom 配置的自定义参数
     * @return 是否执行
     */
    default boolean invokeCheck(JSONObject obj, Object custom) {
        // Returning true by default means an extension that only reshapes the request or the
        // result need not override this, and the call always goes ahead.
        return true;
    }
}
