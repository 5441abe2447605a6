/*
 * Implements updateSampleItem by handing the source item id to
 * PurchaseSampleItemRpcService.returnItem and returning its Boolean unchanged.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.service.PurchaseRequestItemSelfService;
import com.selbelor.modules.sample.api.service.PurchaseSampleItemRpcService;

import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestItemSelfDubboServiceImpl implements PurchaseRequestItemSelfService {

	@Override
	public Boolean updateSampleItem(String sourceItemId) {
		// The local name updateSampleItem maps to returnItem on the remote side.
		return SrmRpcUtil.getExecuteServiceImpl(PurchaseSampleItemRpcService.class).returnItem(sourceItemId);
	}

}
