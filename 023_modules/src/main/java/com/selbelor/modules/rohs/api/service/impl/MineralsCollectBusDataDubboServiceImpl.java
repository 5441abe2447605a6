/*
 * Serves the business-data lookup for minerals collect records under its own bean name, so it can
 * be picked by name among implementations of the same interface; the id and result pass through
 * unchanged.
 */
package com.selbelor.modules.rohs.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.minerals.service.PurchaseMineralsCollectService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "mineralsCollectBusDataServiceImpl")
public class MineralsCollectBusDataDubboServiceImpl implements MsgBusinessDataRpcService {
    @Resource
    private PurchaseMineralsCollectService purchaseMineralsCollectService;

    public JSONObject getBusinessDataById(String id) {
        return purchaseMineralsCollectService.getDataById(id);
    }
}
