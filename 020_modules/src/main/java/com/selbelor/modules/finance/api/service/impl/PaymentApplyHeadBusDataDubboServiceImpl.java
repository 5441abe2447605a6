/*
 * Answers a message-data lookup by id for payment-application heads. It returns the sale-side
 * record when there is one and otherwise the purchase-side result, which may be null; unlike the
 * cost lookups above, it adds no enterprise name.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.SalePaymentApplyHeadService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("paymentApplyHeadBusDataServiceImpl")
public class PaymentApplyHeadBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

	@Autowired
	private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

	@Autowired
	private SalePaymentApplyHeadService salePaymentApplyHeadService;

	@Override
	public JSONObject getBusinessDataById(String id) {
		JSONObject saleData = salePaymentApplyHeadService.getDataById(id);
		// A non-null sale record wins, so the purchase service is called only on a sale miss.
		if (saleData != null) {
			return saleData;
		}
		return purchasePaymentApplyHeadService.getDataById(id);
	}
}
