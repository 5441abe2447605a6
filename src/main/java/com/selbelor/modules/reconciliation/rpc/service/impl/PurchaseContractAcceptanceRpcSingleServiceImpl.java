/*
 * Implements the reconciliation module's local interface for contract acceptance records by
 * forwarding each call, arguments and results unchanged, to the contract module's
 * PurchaseContractAcceptanceRpcService. Listing, fetching by id, batch updating and the
 * reconciliation check therefore all behave exactly as that service does.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import org.springframework.context.annotation.Lazy;
import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractAcceptanceLocalRpcService;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 合同验收-PurchaseContractAcceptanceRpcService
 */
@Service
public class PurchaseContractAcceptanceRpcSingleServiceImpl implements PurchaseContractAcceptanceLocalRpcService {

	@Lazy
	@Resource
	private PurchaseContractAcceptanceRpcService purchaseContractAcceptanceRpcService;

	@Override
	public List<PurchaseContractAcceptanceDTO> listPurchaseContractAcceptanceDTO(PurchaseContractAcceptanceDTO purchaseContractAcceptanceDTO) {
		return purchaseContractAcceptanceRpcService.listPurchaseContractAcceptanceDTO(purchaseContractAcceptanceDTO);
	}

	@Override
	public PurchaseContractAcceptanceDTO getById(String id) {
		return purchaseContractAcceptanceRpcService.getById(id);
	}

	@Override
	public void updatePurchaseContractAcceptanceItemListById(List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList) {
		purchaseContractAcceptanceRpcService.updatePurchaseContractAcceptanceItemListById(purchaseContractAcceptanceList);
	}

	/**
	 * Takes a set of voucher cost numbers, so duplicates are collapsed before the call; which
	 * acceptances count as reconciled is decided by the contract service.
	 */
	@Override
	public List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> voucherCostNumbers) {
		return purchaseContractAcceptanceRpcService.checkHasReconciliation(voucherCostNumbers);
	}
}
