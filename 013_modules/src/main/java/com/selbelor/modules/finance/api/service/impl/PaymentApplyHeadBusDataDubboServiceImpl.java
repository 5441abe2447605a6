/*
 * Supplies the business data an IM message shows for a payment application, looked up by head id.
 * The sale-side service is asked first, and the purchase-side service only when that returns null.
 * So a sale record wins when both sides exist, and null comes back when neither does.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.SalePaymentApplyHeadService;

import javax.annotation.Resource;

/**
 * @description: 付款申请单-IM消息-业务数据Rpc服务
 */
@RpcService("paymentApplyHeadBusDataServiceImpl")
public class PaymentApplyHeadBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

    @Resource
    private SalePaymentApplyHeadService salePaymentApplyHeadService;

    @Override
    public JSONObject getBusinessDataById(String headId) {
        JSONObject object = salePaymentApplyHeadService.getDataById(headId);
        if (object!=null){
            return object;
        }
        return purchasePaymentApplyHeadService.getDataById(headId);
    }
}
