/*
 * Remote-call contract that fetches sale or purchase reconciliation confirmations by id and
 * updates them from a DTO.
 */
package com.selbelor.modules.reconciliation.api.service;

import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;

public interface ReconciliationConfirmationRpcService {

    ReconciliationConfirmationDTO getSaleReconciliationConfirmationById(String reconciliationConfirmationId);

    ReconciliationConfirmationDTO getPurchaseReconciliationConfirmationById(String id);

    void updatePurchaseConfirmationById(ReconciliationConfirmationDTO reconciliationConfirmationDTO);

    /**
     * Sale updates are matched by relation id, while purchase updates are matched by id.
     */
    void updateSaleConfirmationByRelationId(ReconciliationConfirmationDTO reconciliationConfirmationDTO);
}
