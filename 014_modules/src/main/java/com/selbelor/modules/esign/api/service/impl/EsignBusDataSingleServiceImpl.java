/*
 * Answers business-data lookups by id for the shared RPC interface, registered as
 * esignBusDataServiceImpl, by returning the JSONObject from ElsEsignService.getDataById as is; the
 * service is injected lazily, so it is resolved on first use rather than at startup.
 */
package com.selbelor.modules.esign.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.electronsign.esign.service.ElsEsignService;

import jakarta.annotation.Resource;

import org.springframework.context.annotation.Lazy;

@RpcService("esignBusDataServiceImpl")
public class EsignBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Lazy
    @Resource
    private ElsEsignService elsEsignService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return  elsEsignService.getDataById(id);
    }
}
