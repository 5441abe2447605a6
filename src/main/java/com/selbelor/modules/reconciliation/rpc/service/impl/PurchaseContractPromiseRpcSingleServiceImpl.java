/*
 * Implements the reconciliation module's local interface for purchase contract promise records by
 * forwarding each call, arguments and results unchanged, to the contract module's
 * PurchaseContractPromiseRpcService. Nothing is filtered, cached or mapped here.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import org.springframework.context.annotation.Lazy;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.service.PurchaseContractPromiseRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractPromiseLocalRpcService;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 采购合同-PurchaseContractPromiseRpcService
 */
@Service
public class PurchaseContractPromiseRpcSingleServiceImpl implements PurchaseContractPromiseLocalRpcService {

	@Lazy
	@Resource
	private PurchaseContractPromiseRpcService purchaseContractPromiseRpcService;

	@Override
	public List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO purchaseContractPromiseDTO) {
		return purchaseContractPromiseRpcService.listPurchaseContractPromiseDTO(purchaseContractPromiseDTO);
	}

	@Override
	public PurchaseContractPromiseDTO getById(String id) {
		return purchaseContractPromiseRpcService.getById(id);
	}

	@Override
	public void updatePurchaseContractPromiseItemListById(List<PurchaseContractPromiseDTO> purchaseContractPromiseList) {
		purchaseContractPromiseRpcService.updatePurchaseContractPromiseItemListById(purchaseContractPromiseList);
	}

	/**
	 * Takes a set of voucher cost numbers, so duplicates are collapsed before the call; which
	 * promises count as reconciled is decided by the contract service.
	 */
	@Override
	public List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> voucherCostNumbers) {
		return purchaseContractPromiseRpcService.checkHasReconciliation(voucherCostNumbers);
	}
}
