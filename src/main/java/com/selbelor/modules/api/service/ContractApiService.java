/*
 * Declares the service interface for purchase contracts: one operation builds contract heads from
 * four separate DTO lists, and another looks up heads by contract number. It holds no state and
 * requires no call order.
 */
package com.selbelor.modules.api.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;

import java.util.List;

/**
 * Only signatures are declared here, so how the input lists are matched to heads, and what an
 * unknown contract number returns, depends on the implementing class.
 */
public interface ContractApiService {

    /**
     * Takes heads, items, content items and attachments as separate lists and returns the
     * resulting heads.
     */
    List<PurchaseContractHeadDTO> generateContract(List<PurchaseContractHeadDTO> purchaseContractHeadDTOS, List<PurchaseContractItemDTO> purchaseContractItemDTOS,
                                                   List<PurchaseContractContentItemDTO> purchaseContractContentItemDTOS,
                                                   List<PurchaseAttachmentDTO> purchaseAttachmentDTOS);

    /**
     * 合同编号的合同头（其供应商）
     */
    List<PurchaseContractHeadDTO> getSupplierContract(String contractNumber);
}
