/*
 * Implements InquiryInvokeContractService by forwarding contract generation to ContractApiService.
 * It resolves that service through SrmRpcUtil on every call instead of holding an injected
 * reference.
 */
package com.selbelor.modules.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.api.service.ContractApiService;
import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeContractDubboServiceImpl implements InquiryInvokeContractService {

    @Override
    public List<PurchaseContractHeadDTO> generateContract(List<PurchaseContractHeadDTO> purchaseContractHeadDTOList,
                                                          List<PurchaseContractItemDTO> purchaseContractItemDTOList,
                                                          List<PurchaseContractContentItemDTO> purchaseContractLibraryDTOList) {

        // Passes the three lists unchanged and in the same order, with null as the fourth
        // argument. It returns whatever list the contract service produces.
        return SrmRpcUtil.getExecuteServiceImpl(ContractApiService.class).generateContract(purchaseContractHeadDTOList, purchaseContractItemDTOList, purchaseContractLibraryDTOList, null);
    }
}
