/*
 * Provides purchase sample head business data as JSON for message handling by looking up the head
 * service with the record id.
 */
package com.selbelor.modules.sample.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;

/**
 * @Description: 获取采购样品单据业务数据
 */
@RequiredArgsConstructor
@Service("purchaseSampleHeadBusDataServiceImpl")
public class PurchaseSampleHeadBusDataSingleServiceImpl implements MsgBusinessDataRpcService{
    /**
     * Final, so Lombok's generated constructor is used to inject it.
     */
    private final PurchaseSampleHeadService purchaseSampleHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseSampleHeadService.getPurchaseSampleDataById(id);
    }
}
