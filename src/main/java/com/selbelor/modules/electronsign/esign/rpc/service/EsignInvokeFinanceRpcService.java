/*
 * Reads sale-side and purchase-side reconciliation confirmations by id and writes them back with
 * one shared DTO type; the sale-side write is keyed by relation id.
 */
package com.selbelor.modules.electronsign.esign.rpc.service;

import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;

public interface EsignInvokeFinanceRpcService {
    ReconciliationConfirmationDTO getSaleReconciliationConfirmationById(String id);

    ReconciliationConfirmationDTO getPurchaseReconciliationConfirmationById(String id);

    void updatePurchaseConfirmationById(ReconciliationConfirmationDTO reconciliationConfirmationDTO);

    void updateSaleConfirmationByRelationId(ReconciliationConfirmationDTO reconciliationConfirmationDTO);
}
