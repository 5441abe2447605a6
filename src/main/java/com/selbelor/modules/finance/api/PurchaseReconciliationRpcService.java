/*
 * Declares remote calls for purchase reconciliation bills: fetch one by its number, change its
 * status by its ID, and attach platform invoices to a bill by its number.
 */
package com.selbelor.modules.finance.api;

import com.selbelor.modules.extend.api.dto.PurchaseReconciliationDTO;
import com.selbelor.modules.store.dto.PlatformInvoiceRespVODTO;

import java.util.List;

public interface PurchaseReconciliationRpcService {
    /**
     * 根据对账单单号查询对账单
     * @param purchaseReconciliationNo 对账单单号
     */
    PurchaseReconciliationDTO getByNumber(String purchaseReconciliationNo);

    /**
     * 更新对账单状态
     * @param status 状态
     * @param reconciliationId 对账单ID
     */
    PurchaseReconciliationDTO editStatus(String status, String reconciliationId);

    /**
     * Identifies the bill by number rather than ID, and returns nothing, unlike editStatus.
     */
    void addInvoice(String reconciliationNo, List<PlatformInvoiceRespVODTO> invoiceRespVODTOS);
}
