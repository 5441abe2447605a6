/*
 * Resolves message business data by id from forecast heads. It tries the purchase forecast service
 * first and falls back to the sale forecast service.
 */
package com.selbelor.modules.forecast.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;
import com.selbelor.modules.forecast.service.SaleForecastHeadService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("forecastBusDataServiceImpl")
public class ForecastBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseForecastHeadService headService;

    @Resource
    private SaleForecastHeadService saleForecastHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        JSONObject forecastHead = headService.getPurchaseForecastDataById(id);
        // The sale side is queried only when the purchase lookup returns null. If neither finds
        // the id, null is returned.
        if(forecastHead == null){
            JSONObject saleHead = saleForecastHeadService.getSaleForecastDataById(id);
            return saleHead;
        }
        return forecastHead;
    }
}
