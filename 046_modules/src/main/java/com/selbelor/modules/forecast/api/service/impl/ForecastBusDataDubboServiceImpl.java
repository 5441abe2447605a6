/*
 * Resolves a forecast document id to its business data as JSON for the RPC message-bus lookup. It
 * tries the purchase forecast service first, and only when that returns null does it ask the sale
 * forecast service with the same id.
 */
package com.selbelor.modules.forecast.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;
import com.selbelor.modules.forecast.service.SaleForecastHeadService;

import javax.annotation.Resource;

/**
 * 需求预测dubbo消息总线调用实现类
 */
@RpcService("forecastBusDataServiceImpl")
public class ForecastBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseForecastHeadService headService;

    @Resource
    private SaleForecastHeadService saleForecastHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        JSONObject saleHead = headService.getPurchaseForecastDataById(id);
        // Whatever the sale lookup returns, null included, is passed back unchanged.
        if(saleHead==null) {
            saleHead = saleForecastHeadService.getSaleForecastDataById(id);
            return saleHead;
        }
        return saleHead;
    }
}
