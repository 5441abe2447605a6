/*
 * Operations on sale contract acceptance records, all in SaleContractAcceptanceDTO form; beside
 * listing, batch update and the reconciliation check, it can also update one record by id.
 */
package com.selbelor.modules.contract.service;

import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;

import java.util.List;
import java.util.Set;

public interface SaleContractAcceptanceRpcService {

    SaleContractAcceptanceDTO getById(String id);

    void updateEntityById(SaleContractAcceptanceDTO saleContractAcceptanceDTO);

    List<SaleContractAcceptanceDTO> listSaleContractAcceptanceDTO(SaleContractAcceptanceDTO saleContractAcceptanceDTO);

    void updateSaleContractAcceptanceItemListById(List<SaleContractAcceptanceDTO> saleContractAcceptanceDTOS);

	List<SaleContractAcceptanceDTO> checkHasReconciliation(Set<String> idSet);
}
