/*
 * Supplies message business data for a mass production record by passing the id to
 * SaleMassProdHeadService.getDataById and returning its JSON object unchanged, so a missing id
 * yields whatever that service returns.
 */
package com.selbelor.modules.massProduction.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.massProduction.service.SaleMassProdHeadService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("massProdBusDataServiceImpl")
public class MassProdBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private SaleMassProdHeadService saleMassProdHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return saleMassProdHeadService.getDataById(id);
    }

}
