package com.selbelor.modules.api.service;

import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;

import java.util.List;
import java.util.Set;

/**
 * 采购合同行查询
 */
public interface ContractItemApiService {

    /**
     * Purchase contract lines of the given ids.
     */
    List<PurchaseContractItemDTO> listContractItem(String elsAccount, Set<String> items);
}
