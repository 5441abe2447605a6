/*
 * Implements the AI order creation voucher lookup by resolving PurchaseVoucherItemRpcService
 * through SrmRpcUtil and calling its dedicated remote method, returning the list unchanged.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.reconciliation.rpc.AiOrderCreationPurchaseVoucherItemLocalRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class AiOrderCreationPurchaseVoucherItemRpcDubboServiceImpl implements AiOrderCreationPurchaseVoucherItemLocalRpcService {

    @Override
    public List<PurchaseVoucherItemDTO> selectReconciliationVoucherToAiOrderCreation(PurchaseVoucherItemDTO purchaseVoucherItemDTO) {
        // Calls a different remote method from the general selectReconciliationVoucher, though
        // both take the same DTO type.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectReconciliationVoucherToAiOrderCreation(purchaseVoucherItemDTO);
    }
}
