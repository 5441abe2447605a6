/*
 * Forwards a list of price records to the purchase-request RPC service's
 * refreshRequestItemToWaitOrder.
 */
package com.selbelor.modules.price.rpc.service.impl;

import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;
import com.selbelor.modules.price.rpc.service.PriceInvokeInquiryRpcService;

import java.util.List;

@RpcService
public class PriceInvokeInquiryBeanServiceImpl implements PriceInvokeInquiryRpcService {

	@Override
	public void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> dtoList) {
		// The target implementation is looked up through SrmRpcUtil on every call rather than
		// injected.
		PurchaseRequestHeadRpcService iPurchaseRequestHeadService = SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class);
		iPurchaseRequestHeadService.refreshRequestItemToWaitOrder(dtoList);
	}
}
