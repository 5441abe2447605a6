package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

/**
 * 参数配置服务
 */
public interface ParamConfigRpcService {

    /**
     * 企业账号的参数配置
     *
     * @param elsAccount 企业账号
     * @return 参数名 -> 参数值
     */
    JSONObject getParamConfigObj(String elsAccount);
}
