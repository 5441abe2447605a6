/*
 * Answers business-data lookups by id for the shared RPC interface, registered as
 * elsClContractBusDataServiceImpl, by passing the id to ElsClContractService.getDataById and
 * returning its JSONObject unchanged.
 */
package com.selbelor.modules.esign.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.electronsign.contractlock.service.ElsClContractService;

import jakarta.annotation.Resource;

@RpcService("elsClContractBusDataServiceImpl")
public class ElsClContractBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private ElsClContractService elsClContractService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return elsClContractService.getDataById(id);
    }
}
