package com.selbelor.modules.interfaceConversion.service;

import com.alibaba.fastjson.JSONObject;

/**
 * 从外部系统拉取数据的接口。每个接口编码在接口参数（els_interface_param）中配置处理类
 * （handlerBean，一个实现本接口的Bean）；默认实现按接口编码转给该处理类。
 */
public interface CommonInterfaceService {

    /**
     * 按接口编码拉取数据
     *
     * @param interfaceCode 接口编码
     * @param param         本次调用的参数，覆盖接口参数中的同名配置
     */
    void pullData(String interfaceCode, JSONObject param);

    /**
     * 组装查询参数：接口参数中的配置与传入的参数合并，传入的优先
     *
     * @param obj 至少含 interfaceCode
     */
    JSONObject getQueryParam(JSONObject obj);
}
