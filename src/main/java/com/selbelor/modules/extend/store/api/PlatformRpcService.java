/*
 * Declares one RPC call that files an invoice application from purchase reconciliation data and
 * returns nothing.
 */
package com.selbelor.modules.extend.store.api;

import com.selbelor.modules.extend.finance.dto.PurchaseReconciliationVODTO;

import org.springframework.stereotype.Service;

@Service
public interface PlatformRpcService {

    /**
     * 发票申请
     */
    void invoiceApply(PurchaseReconciliationVODTO vodto);

}
