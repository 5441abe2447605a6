/*
 * Supplies the business data an IM message shows for a reconciliation confirmation, looked up by
 * head id. The sale-side service is asked first, and the purchase-side service is asked only when
 * that returns null. So an id found on both sides yields the sale record, and an id found on
 * neither side yields null.
 */
package com.selbelor.modules.confirm.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationService;

import javax.annotation.Resource;

/**
 * 对账确认-IM消息-业务数据Rpc服务
 * @Description: 对账确认-IM消息-业务数据Rpc服务
 */
@RpcService("reconciliationConfirmationBusDataServiceImpl")
public class ReconciliationConfirmationBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;

    @Resource
    private SaleReconciliationConfirmationService saleReconciliationConfirmationService;

    @Override
    public JSONObject getBusinessDataById(String headId) {
        JSONObject byId = saleReconciliationConfirmationService.getDataById(headId);
        if(byId!=null){
            return byId;
        }
        return purchaseReconciliationConfirmationService.getDataById(headId);
    }

}
