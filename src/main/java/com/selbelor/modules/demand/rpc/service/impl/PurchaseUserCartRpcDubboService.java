/*
 * Forwards save, update, delete and batch delete of user cart records to
 * PurchaseUserCartRpcService, fetched through SrmRpcUtil on each call; it holds no state and
 * returns nothing.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.PurchaseUserCartLocalRpcService;
import com.selbelor.modules.extend.store.dto.PurchaseUserCartDTO;
import com.selbelor.modules.product.api.service.PurchaseUserCartRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Spring bean backing PurchaseUserCartLocalRpcService.
 */
@Service
public class PurchaseUserCartRpcDubboService implements PurchaseUserCartLocalRpcService {

	@Override
	public void savePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart) {
	  SrmRpcUtil.getExecuteServiceImpl(PurchaseUserCartRpcService.class).savePurchaseUserCart(purchaseUserCart);
	}

	@Override
	public void updatePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart) {
	  SrmRpcUtil.getExecuteServiceImpl(PurchaseUserCartRpcService.class).updatePurchaseUserCart(purchaseUserCart);
	}

	@Override
	public void delPurchaseUserCart(String id) {
	  SrmRpcUtil.getExecuteServiceImpl(PurchaseUserCartRpcService.class).delPurchaseUserCart(id);
	}

	@Override
	public void delBatchPurchaseUserCart(List<String> idList) {
	  // The id list is passed on as given; no empty or null check happens here.
	  SrmRpcUtil.getExecuteServiceImpl(PurchaseUserCartRpcService.class).delBatchPurchaseUserCart(idList);
	}

}
