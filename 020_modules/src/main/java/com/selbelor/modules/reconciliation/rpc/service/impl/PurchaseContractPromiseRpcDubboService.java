/*
 * Forwards purchase contract promise operations from the reconciliation module to
 * PurchaseContractPromiseRpcService, which is resolved through SrmRpcUtil on every call. Listing,
 * single-record load, batch update and the reconciliation check are all plain pass-throughs.
 * Arguments go out as received, results come back unchanged, and no state is kept between calls.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.service.PurchaseContractPromiseRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractPromiseLocalRpcService;

import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * @描述：采购合同交货单
 */
@Slf4j
@Service
public class PurchaseContractPromiseRpcDubboService implements PurchaseContractPromiseLocalRpcService {

    @Override
    public List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO purchaseContractPromiseDTO) {
        // The remote list is held in a local variable and then returned; it is not copied,
        // filtered or logged here.
        List<PurchaseContractPromiseDTO> purchaseContractPromiseList = SrmRpcUtil.getExecuteServiceImpl(PurchaseContractPromiseRpcService.class).listPurchaseContractPromiseDTO(purchaseContractPromiseDTO);
        return purchaseContractPromiseList;
    }

    @Override
    public PurchaseContractPromiseDTO getById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseContractPromiseRpcService.class).getById(id);
    }

    @Override
    public void updatePurchaseContractPromiseItemListById(List<PurchaseContractPromiseDTO> purchaseContractPromiseList) {
        // Batch update by id with no return value, so callers learn of a failure only through an
        // exception thrown by the remote call.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseContractPromiseRpcService.class).updatePurchaseContractPromiseItemListById(purchaseContractPromiseList);
    }

    /**
     * 查询已对账的采购合同承诺单
     *
     * @param voucherNumbers 承诺单号
     */
    @Override
    public List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseContractPromiseRpcService.class).checkHasReconciliation(voucherNumbers);
    }

}
