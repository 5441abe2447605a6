/*
 * Supplies message content for a reconciliation document by id. The sale service is tried first;
 * the purchase service answers only when the sale lookup returns null.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 发送消息时获取消息内容实现方法
 */
@Service("reconciliationBusDataServiceImpl")
public class ReconciliationBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;
    @Resource
    private SaleReconciliationService saleReconciliationService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // Order matters: a sale record shadows any purchase record with the same id.
        JSONObject saleObject = saleReconciliationService.getDataById(id);
        if (saleObject != null){
            return saleObject;
        }
        // Fallback lookup, whose result, null included, is returned unchanged.
        return purchaseReconciliationService.getDataById(id);
    }
}
