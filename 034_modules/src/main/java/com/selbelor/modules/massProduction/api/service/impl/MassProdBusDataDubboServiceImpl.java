/*
 * Serves mass-production header data as message business data under the RPC name in the
 * annotation: a lookup by id is handed to SaleMassProdHeadService and its JSON result is returned
 * as is.
 */
package com.selbelor.modules.massProduction.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.massProduction.service.SaleMassProdHeadService;

import javax.annotation.Resource;

@RpcService("massProdBusDataServiceImpl")
public class MassProdBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private SaleMassProdHeadService saleMassProdHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return saleMassProdHeadService.getDataById(id);
    }
}
