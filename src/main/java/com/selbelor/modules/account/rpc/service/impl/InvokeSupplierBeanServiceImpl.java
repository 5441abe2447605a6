/*
 * Implements InvokeSupplierRpcService by forwarding all four lookups to
 * SupplierMasterDataRpcService, returning its lists, maps and DTO unchanged.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.system.rpc.service.InvokeSupplierRpcService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

@Service
public class InvokeSupplierBeanServiceImpl implements InvokeSupplierRpcService {

    /**
     * Lazily resolved and optional at startup; every method here depends on this one reference.
     */
    @Lazy
    @Autowired(required = false)
    private SupplierMasterDataRpcService supplierMaserDataRpcService;

    @Override
    public List<String> listSupplierMasterData(String elsAccount) {
        return supplierMaserDataRpcService.listSupplierMasterData(elsAccount);
    }

    @Override
    public Map<String, List<String>> mapSupplierMasterData(List<String> elsAccount) {
        return supplierMaserDataRpcService.mapSupplierMasterData(elsAccount);
    }

    /**
     * The list of account names is forwarded in one call; grouping into sets happens in the target
     * service.
     */
    @Override
    public Map<String, Set<String>> loadAllPurchaseBySale(List<String> toElsAccountList) {
        return supplierMaserDataRpcService.loadAllPurchaseBySale(toElsAccountList);
    }

	@Override
	public SupplierMasterDataDTO getToELsAccount(String tenant) {
		// The tenant value is passed as the target's only argument.
		return supplierMaserDataRpcService.getToELsAccount(tenant);
	}
}
