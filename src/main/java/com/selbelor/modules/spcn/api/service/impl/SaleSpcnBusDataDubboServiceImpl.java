/*
 * Gives remote callers sale SPCN business data by id through the shared message business-data
 * interface. All the work is handed to SaleSpcnService.getSaleSpcnDataById.
 */
package com.selbelor.modules.spcn.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.spcn.service.SaleSpcnService;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@RpcService(value = "saleSpcnBusDataServiceImpl")
public class SaleSpcnBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    /**
     * Final, so Lombok's RequiredArgsConstructor injects it through the generated constructor.
     */
    private final SaleSpcnService saleSpcnService;

    /**
     * 根据id查询
     */
    @Override
    public JSONObject getBusinessDataById(String id) {
        return saleSpcnService.getSaleSpcnDataById(id);
    }
}
