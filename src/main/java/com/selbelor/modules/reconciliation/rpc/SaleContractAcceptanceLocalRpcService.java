package com.selbelor.modules.reconciliation.rpc;

import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import java.util.List;
import java.util.Set;

/**
 * Service of the sale contract acceptance data that the finance module reads
 */
public interface SaleContractAcceptanceLocalRpcService {

    List<SaleContractAcceptanceDTO> listSaleContractAcceptanceDTO(SaleContractAcceptanceDTO saleContractAcceptanceDTO);

    SaleContractAcceptanceDTO getById(String id);

    void updateSaleContractAcceptanceItemListById(List<SaleContractAcceptanceDTO> saleContractAcceptanceList);

    /**
     * Takes a set, so duplicate reconciliation numbers collapse and their order is not kept.
     */
    List<SaleContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumbers);
}
