package com.selbelor.modules.api.service;

import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;

import java.util.List;
import java.util.Set;

/**
 * Purchase contract line look-ups
 */
public interface ContractItemApiService {

    /**
     * Purchase contract lines of the given ids.
     */
    List<PurchaseContractItemDTO> listContractItem(String elsAccount, Set<String> items);
}
