/*
 * Implements the local inventory RPC interface as a stateless pass-through: each method asks
 * SrmRpcUtil.getExecuteServiceImpl for the remote service and forwards its arguments unchanged,
 * returning whatever that service returns. Six methods target PurchaseProductInventoryRpcService,
 * while generatePoolOrder goes to PoolOrderHeadApiService instead, so one local interface spans
 * two remote services.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.PurchaseProductInventoryLocalRpcService;
import com.selbelor.modules.pool.api.dto.PoolOrderHeadDTO;
import com.selbelor.modules.pool.api.service.PoolOrderHeadApiService;
import com.selbelor.modules.product.api.dto.PurchaseProductInventoryDTO;
import com.selbelor.modules.product.api.service.PurchaseProductInventoryRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers inject PurchaseProductInventoryLocalRpcService and
 * receive this forwarding implementation.
 */
@Service
public class PurchaseProductInventoryRpcDubboService implements PurchaseProductInventoryLocalRpcService {

	@Override
	public void savePurchaseProductInventory(PurchaseProductInventoryDTO purchaseProductInventory) {
	  // The service is fetched on every call and never stored in a field, so whatever
	  // getExecuteServiceImpl returns at that moment handles the call.
	  SrmRpcUtil.getExecuteServiceImpl(PurchaseProductInventoryRpcService.class).savePurchaseProductInventory(purchaseProductInventory);
	}

	@Override
	public void updatePurchaseProductInventory(PurchaseProductInventoryDTO purchaseProductInventory) {
	  SrmRpcUtil.getExecuteServiceImpl(PurchaseProductInventoryRpcService.class).updatePurchaseProductInventory(purchaseProductInventory);
	}

	@Override
	public void delPurchaseProductInventory(String id) {
	  SrmRpcUtil.getExecuteServiceImpl(PurchaseProductInventoryRpcService.class).delPurchaseProductInventory(id);
	}

	@Override
	public void delBatchPurchaseProductInventory(List<String> idList) {
	  SrmRpcUtil.getExecuteServiceImpl(PurchaseProductInventoryRpcService.class).delBatchPurchaseProductInventory(idList);
	}

	@Override
	public void deleteInventoryByProduct(String productId) {
	  SrmRpcUtil.getExecuteServiceImpl(PurchaseProductInventoryRpcService.class).deleteInventoryByProduct(productId);
	}

	@Override
	public PurchaseProductInventoryDTO getById(String id) {
	  return SrmRpcUtil.getExecuteServiceImpl(PurchaseProductInventoryRpcService.class).getById(id);
	}

	/**
	 * Forwards the JSONObject untouched; no field of it is read or checked here.
	 */
	@Override
	public List<PoolOrderHeadDTO> generatePoolOrder(JSONObject jsObject) {
	  return SrmRpcUtil.getExecuteServiceImpl(PoolOrderHeadApiService.class).generatePoolOrder(jsObject);
	}

}
