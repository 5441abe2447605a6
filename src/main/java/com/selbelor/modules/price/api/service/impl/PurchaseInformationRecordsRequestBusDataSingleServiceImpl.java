/*
 * Supplies business data for messages about purchase information records requests. Given a request
 * id, it returns the JSON that the request head service builds.
 */
package com.selbelor.modules.price.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service("purchaseInformationRecordsRequestBusDataServiceImpl")
@RequiredArgsConstructor
public class PurchaseInformationRecordsRequestBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    /**
     * The field is final, so Lombok's generated constructor takes it and Spring injects the head
     * service through that constructor.
     */
    private final PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseInformationRecordsRequestHeadService.getInformationRecordsRequestDataById(id);
    }
}
