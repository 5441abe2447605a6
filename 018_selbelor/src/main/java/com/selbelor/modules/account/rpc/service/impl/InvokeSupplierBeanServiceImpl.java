/*
 * Exposes supplier master-data queries keyed by account identifiers. Each of the four methods
 * resolves the SupplierMasterDataRpcService implementation through SrmRpcUtil at call time and
 * returns its answer without transformation, holding no state between calls.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.system.rpc.service.InvokeSupplierRpcService;

import java.util.List;
import java.util.Map;
import java.util.Set;

@RpcService
public class InvokeSupplierBeanServiceImpl implements InvokeSupplierRpcService {

	@Override
	public List<String> listSupplierMasterData(String elsAccount) {
		return SrmRpcUtil.<SupplierMasterDataRpcService>getExecuteServiceImpl(SupplierMasterDataRpcService.class).listSupplierMasterData(elsAccount);
	}

	/**
	 * Takes the whole list of accounts and returns the map built by the target service, making one
	 * call for the list rather than one per account.
	 */
	@Override
	public Map<String,List<String>> mapSupplierMasterData(List<String> elsAccount) {
		return SrmRpcUtil.<SupplierMasterDataRpcService>getExecuteServiceImpl(SupplierMasterDataRpcService.class).mapSupplierMasterData(elsAccount);
	}

	@Override
	public Map<String, Set<String>> loadAllPurchaseBySale(List<String> toElsAccountList) {
		return SrmRpcUtil.<SupplierMasterDataRpcService>getExecuteServiceImpl(SupplierMasterDataRpcService.class).loadAllPurchaseBySale(toElsAccountList);
	}

	/**
	 * The tenant string is passed straight through as the lookup key.
	 */
	@Override
	public SupplierMasterDataDTO getToELsAccount(String tenant) {
		return SrmRpcUtil.<SupplierMasterDataRpcService>getExecuteServiceImpl(SupplierMasterDataRpcService.class).getToELsAccount(tenant);
	}
}
