/*
 * Gives the reconciliation module access to sale contract acceptance records by forwarding each
 * call to SaleContractAcceptanceRpcService, which is resolved through SrmRpcUtil at call time.
 * Listing by example DTO, loading by id, batch update and the reconciliation check all pass
 * arguments and results through unchanged. The class keeps no state between calls.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.service.SaleContractAcceptanceRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractAcceptanceLocalRpcService;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * @描述：销售合同验收单
 */
@Service
public class SaleContractAcceptanceRpcDubboService implements SaleContractAcceptanceLocalRpcService {

    @Override
    public List<SaleContractAcceptanceDTO> listSaleContractAcceptanceDTO(SaleContractAcceptanceDTO saleContractAcceptanceDTO) {
        return SrmRpcUtil.getExecuteServiceImpl(SaleContractAcceptanceRpcService.class).listSaleContractAcceptanceDTO(saleContractAcceptanceDTO);
    }

    @Override
    public SaleContractAcceptanceDTO getById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(SaleContractAcceptanceRpcService.class).getById(id);
    }

    @Override
    public void updateSaleContractAcceptanceItemListById(List<SaleContractAcceptanceDTO> saleContractAcceptanceList) {
        // Void batch update; a failure shows up only as an exception thrown by the remote call,
        // which is not caught here.
        SrmRpcUtil.getExecuteServiceImpl(SaleContractAcceptanceRpcService.class).updateSaleContractAcceptanceItemListById(saleContractAcceptanceList);
    }

    @Override
    public List<SaleContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumbers) {
        // The set is forwarded as given; empty or null input is left for the remote service to
        // handle.
        return SrmRpcUtil.getExecuteServiceImpl(SaleContractAcceptanceRpcService.class).checkHasReconciliation(reconciliationNumbers);
    }
}
