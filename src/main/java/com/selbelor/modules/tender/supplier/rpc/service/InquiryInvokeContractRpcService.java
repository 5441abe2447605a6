package com.selbelor.modules.tender.supplier.rpc.service;

import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;

import java.util.List;

/**
 * What the tender side reads of the contract module: the contracts made from a subpackage.
 */
public interface InquiryInvokeContractRpcService {

    /**
     * Contracts of the subpackage with the given suppliers.
     */
    List<PurchaseContractHeadDTO> selectTenderContractBySubpackageId(String subpackageId, List<String> supplierAccountList);
}
