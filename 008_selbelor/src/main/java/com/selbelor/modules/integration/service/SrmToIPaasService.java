package com.selbelor.modules.integration.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Pushes document data to iPaas and returns a JSON reply with success, code and either message or
 * data.
 */
public interface SrmToIPaasService {

    /**
     * 单据外推iPaas
     *
     * @param data 单据数据
     * @param service 目标服务
     * @return
     */
    JSONObject callIPaasInterface(JSONObject data, String service);

    /**
     * 单据外推iPaas
     *
     * @param data 单据数据
     * @param service 目标服务
     * @param interfaceCode 外部接口编码
     * @return
     */
    JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode);
}
