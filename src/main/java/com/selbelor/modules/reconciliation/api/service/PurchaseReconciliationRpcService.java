package com.selbelor.modules.reconciliation.api.service;

import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;

import java.util.List;

/**
 * Reconciliations of the reconciliation module as other modules read them.
 */
public interface PurchaseReconciliationRpcService {

    /**
     * Reconciliations with the given reconciliation number.
     */
    List<PurchaseReconciliationDTO> getSupplierReconciliation(String numNo);
}
