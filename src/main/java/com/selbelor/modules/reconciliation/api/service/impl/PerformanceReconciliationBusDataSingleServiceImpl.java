/*
 * Supplies message content for a performance reconciliation document by id. The sale side is
 * searched first, then the purchase side, and the first non-null JSON found is returned.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePerformanceReconciliationService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 发送消息时获取消息内容实现方法
 */
@Service("performanceReconciliationBusDataServiceImpl")
public class PerformanceReconciliationBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    @Resource
    private SalePerformanceReconciliationService salePerformanceReconciliationService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // Sale is asked first, so if both sides hold a record with the same id, the sale record
        // wins.
        JSONObject saleObject = salePerformanceReconciliationService.getDataById(id);
        if (saleObject != null){
            return saleObject;
        }
        // Reached only when the sale side found nothing, and this result, null included, goes back
        // as is.
        return purchasePerformanceReconciliationService.getDataById(id);
    }
}
