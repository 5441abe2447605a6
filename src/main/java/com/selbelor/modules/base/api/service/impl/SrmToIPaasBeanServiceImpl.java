/*
 * Forwards JSON requests to SrmToIPaasService and returns its JSONObject response unchanged.
 */
package com.selbelor.modules.base.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.service.SrmToIPaasService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * srm给ipass的接口
 */
@RpcService
public class SrmToIPaasBeanServiceImpl implements SrmToIPaasRpcService {

    @Autowired
    private SrmToIPaasService srmToIPaasService;

    public JSONObject callIPaasInterface(JSONObject data,String apiCode) {
        return srmToIPaasService.callIPaasInterface(data, apiCode);
    }

    @Override
    public JSONObject callIPaasInterface(JSONObject data, String system, String apiCode) {
        return srmToIPaasService.callIPaasInterface(data, system, apiCode);
    }
}
