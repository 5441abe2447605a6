/*
 * Declares a one-way call that sends a reconciliation record to the portal, returning nothing.
 */
package com.selbelor.modules.store.api;

import com.selbelor.modules.finance.dto.PurchaseReconciliationVODTO;

public interface PlatformRpcService {

    /**
     * 推送门户 付款结算单
     */
    void invoiceApply(PurchaseReconciliationVODTO purchaseReconciliationVODTO);
}
