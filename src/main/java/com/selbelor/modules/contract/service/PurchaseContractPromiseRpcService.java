/*
 * Operations on purchase contract promise records, each taking or returning
 * PurchaseContractPromiseDTO, either one by id or as lists, including a reconciliation check over
 * a set of ids.
 */
package com.selbelor.modules.contract.service;

import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;

import java.util.List;
import java.util.Set;

public interface PurchaseContractPromiseRpcService {

    List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO purchaseContractPromiseDTO);

    PurchaseContractPromiseDTO getById(String id);

    void updatePurchaseContractPromiseItemListById(List<PurchaseContractPromiseDTO> purchaseContractPromiseDTOS);

    List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> idSet);
}
