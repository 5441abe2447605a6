/*
 * Declares one lookup of purchase voucher items, filtered by a voucher item DTO, for AI order
 * creation.
 */
package com.selbelor.modules.reconciliation.rpc;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;

import java.util.List;

public interface AiOrderCreationPurchaseVoucherItemLocalRpcService {
    List<PurchaseVoucherItemDTO> selectReconciliationVoucherToAiOrderCreation(PurchaseVoucherItemDTO purchaseVoucherItemDTO);
}
