package com.selbelor.modules.reconciliation.rpc;

import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import java.util.List;
import java.util.Set;

/**
 * Service of the sale contract promise data that the finance module reads
 */
public interface SaleContractPromiseLocalRpcService {

    List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO saleContractPromiseDTO);

    SaleContractPromiseDTO getById(String id);

    void updateSaleContractPromiseItemListById(List<SaleContractPromiseDTO> saleContractPromiseList);

    List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO dto);

    /**
     * Takes a set of reconciliation numbers, so each is passed once. Order is not kept.
     */
    List<SaleContractPromiseDTO> checkHasReconciliation(Set<String> reconciliationNumbers);
}
