/*
 * Supplies business data for messages about sale information records requests. Given a request id,
 * it returns the JSON that the sale request head service builds.
 */
package com.selbelor.modules.price.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestHeadService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service("saleInformationRecordsRequestBusDataServiceImpl")
@RequiredArgsConstructor
public class SaleInformationRecordsRequestBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    /**
     * The field is final, so Lombok's generated constructor takes it and Spring injects the head
     * service through that constructor.
     */
    private final SaleInformationRecordsRequestHeadService saleInformationRecordsRequestHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return saleInformationRecordsRequestHeadService.getSaleInformationRecordsRequestById(id);
    }
}
