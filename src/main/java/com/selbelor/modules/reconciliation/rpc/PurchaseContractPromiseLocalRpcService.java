package com.selbelor.modules.reconciliation.rpc;

import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import java.util.List;
import java.util.Set;

/**
 * Service of the purchase contract promise data that the finance module reads
 */
public interface PurchaseContractPromiseLocalRpcService {

    List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO purchaseContractPromiseDTO);

    PurchaseContractPromiseDTO getById(String id);

    void updatePurchaseContractPromiseItemListById(List<PurchaseContractPromiseDTO> purchaseContractPromiseList);

    /**
     * Takes a set of voucher numbers, so duplicates collapse before the call and order is not
     * kept.
     */
    List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers);
}
