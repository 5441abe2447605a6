package com.selbelor.modules.extend.hr.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * @description: 调用Hr人力接口信息 服务
 */
public interface HrRpcService {


    /**
     * 返回数据
     * @param jsonObject 入参
     * @param interfaceCode 接口编码
     * @return JSONArray 返回数据信息
     */
    JSONArray callHrInterface(JSONObject jsonObject, String interfaceCode);

}
