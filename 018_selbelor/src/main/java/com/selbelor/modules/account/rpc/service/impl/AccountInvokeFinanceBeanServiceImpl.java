/*
 * Forwards a delivery-water record from the account module to reconciliation: the single method
 * hands its argument to the DeliveryWaterRpcService implementation obtained from SrmRpcUtil.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.rpc.service.AccountInvokeFinanceRpcService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.service.DeliveryWaterRpcService;

/**
 * 系统 ---> 帐号模块 ---> 财务模块
 */
@RpcService
public class AccountInvokeFinanceBeanServiceImpl implements AccountInvokeFinanceRpcService {

	@Override
	public void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO) {
		// The implementation is looked up on every call; nothing is held in a field.
		SrmRpcUtil.<DeliveryWaterRpcService>getExecuteServiceImpl(DeliveryWaterRpcService.class).insert(purchaseDeliveryWaterDTO);
	}
}
