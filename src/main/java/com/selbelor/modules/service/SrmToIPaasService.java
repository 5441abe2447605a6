package com.selbelor.modules.service;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description: SRM 调用 iPaas 的业务接口
 */
public interface SrmToIPaasService {

    /**
     * SRM 调用 iPaas 的业务接口
     *
     * @param data      业务数据
     * @param service   业务接口名称
     * @return 通用返回结构
     */
    JSONObject callIPaasInterface(JSONObject data, String service);

    /**
     * SRM 调用 iPaas 的业务接口
     *
     * @param data          业务数据
     * @param service       业务接口名称
     * @param interfaceCode 业务接口编码，为空时不传
     * @return 通用返回结构
     */
    JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode);

}
