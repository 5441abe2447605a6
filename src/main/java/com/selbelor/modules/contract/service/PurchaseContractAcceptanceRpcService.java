/*
 * Operations on purchase contract acceptance records in which every argument and result is a
 * PurchaseContractAcceptanceDTO or a list of them, keyed by string ids.
 */
package com.selbelor.modules.contract.service;

import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;

import java.util.List;
import java.util.Set;

public interface PurchaseContractAcceptanceRpcService {

    List<PurchaseContractAcceptanceDTO> listPurchaseContractAcceptanceDTO(PurchaseContractAcceptanceDTO purchaseContractAcceptanceDTO);

    PurchaseContractAcceptanceDTO getById(String id);

    void updatePurchaseContractAcceptanceItemListById(List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceDTOS);

	/**
	 * Takes a Set, so duplicate ids collapse before the call, and it answers with DTOs, not a
	 * boolean.
	 */
	List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> idSet);
}
