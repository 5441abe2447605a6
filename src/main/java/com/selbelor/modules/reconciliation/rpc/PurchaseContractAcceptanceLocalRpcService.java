package com.selbelor.modules.reconciliation.rpc;

import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import java.util.List;
import java.util.Set;

/**
 * Service of the purchase contract acceptance data that the finance module reads
 */
public interface PurchaseContractAcceptanceLocalRpcService {

    List<PurchaseContractAcceptanceDTO> listPurchaseContractAcceptanceDTO(PurchaseContractAcceptanceDTO purchaseContractAcceptanceDTO);

    PurchaseContractAcceptanceDTO getById(String id);

    void updatePurchaseContractAcceptanceItemListById(List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList);

    /**
     * Takes a set, so each reconciliation number reaches the callee once, however often the caller
     * collected it.
     */
    List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumber);
}
