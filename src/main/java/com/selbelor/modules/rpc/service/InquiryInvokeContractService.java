/*
 * Turns contract heads, their items and their content items, passed as three separate flat lists,
 * into purchase contracts and returns a list of heads. The interface does not say how items are
 * matched to heads.
 */
package com.selbelor.modules.rpc.service;

import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import java.util.List;

/**
 * Purchase contracts made for the inquiry module; implemented by InquiryInvokeContractDubboServiceImpl.
 */
public interface InquiryInvokeContractService {

    List<PurchaseContractHeadDTO> generateContract(List<PurchaseContractHeadDTO> purchaseContractHeadDTOList, List<PurchaseContractItemDTO> purchaseContractItemDTOList, List<PurchaseContractContentItemDTO> purchaseContractLibraryDTOList);
}
