/*
 * Returns one record's business data as a JSON object, registered under a fixed bean name, by
 * handing the id unchanged to the purchase collect service and returning its result as is.
 */
package com.selbelor.modules.rohs.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.mcd.service.PurchaseMcdCollectService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "mcdCollectBusDataServiceImpl")
public class McdCollectBusDataDubboServiceImpl implements MsgBusinessDataRpcService {
    @Resource
    private PurchaseMcdCollectService purchaseMcdCollectService;

    public JSONObject getBusinessDataById(String id) {
        return purchaseMcdCollectService.getDataById(id);
    }
}
