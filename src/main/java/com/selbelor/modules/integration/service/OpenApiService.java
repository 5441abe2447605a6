package com.selbelor.modules.integration.service;

import com.alibaba.fastjson.JSONObject;

/**
 * 对外开放接口：按接口编码找到同名的 Bean 执行
 */
public interface OpenApiService {

    /**
     * 执行开放接口
     *
     * @param param 外部系统传入的数据
     * @return 返回给外部系统的数据
     */
    JSONObject invoke(JSONObject param);
}
