/*
 * Returns payment-apply business data by id, preferring the sale-side record and falling back to
 * the purchase-side one without adding any fields.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.SalePaymentApplyHeadService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("paymentApplyHeadBusDataServiceImpl")
public class PaymentApplyHeadBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

    @Resource
    private SalePaymentApplyHeadService salePaymentApplyHeadService;

    /**
     * 根据业务主键id获取业务单据相关信息
     *
     * @param id 业务主键id
     */
    @Override
    public JSONObject getBusinessDataById(String id) {
        //卖家
        JSONObject data = salePaymentApplyHeadService.getDataById(id);
        // Only a null result moves on to the purchase side, so a sale record hides any purchase
        // record with the same id.
        if (data != null) {
            return data;
        }
        //采购业务平台
        return purchasePaymentApplyHeadService.getDataById(id);
    }
}
