/*
 * Connects the reconciliation module's local acceptance interface to the contract module's
 * PurchaseContractAcceptanceRpcService. Every method looks up the implementation through
 * SrmRpcUtil at call time and passes arguments and results through unchanged. The class holds no
 * state, so its methods need no particular call order. Listing, loading, updating and the
 * reconciliation check all run in the remote implementation.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractAcceptanceLocalRpcService;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class PurchaseContractAcceptanceRpcDubboService implements PurchaseContractAcceptanceLocalRpcService {

    @Override
    public List<PurchaseContractAcceptanceDTO> listPurchaseContractAcceptanceDTO(PurchaseContractAcceptanceDTO purchaseContractAcceptanceDTO) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseContractAcceptanceRpcService.class).listPurchaseContractAcceptanceDTO(purchaseContractAcceptanceDTO);
    }

    @Override
    public PurchaseContractAcceptanceDTO getById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseContractAcceptanceRpcService.class).getById(id);
    }

    @Override
    public void updatePurchaseContractAcceptanceItemListById(List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList) {
        // Returns nothing, so the only sign of a failed update here is an exception thrown by the
        // remote call, which this method does not catch.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseContractAcceptanceRpcService.class).updatePurchaseContractAcceptanceItemListById(purchaseContractAcceptanceList);
    }

    @Override
    public List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumber) {
      // The set of numbers is passed on as given; this method adds no empty or null check.
      return   SrmRpcUtil.getExecuteServiceImpl(PurchaseContractAcceptanceRpcService.class).checkHasReconciliation(reconciliationNumber);
    }
}
