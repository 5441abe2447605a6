package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import java.util.List;
import java.util.Set;

/**
 * Service of PurchasePrePaymentWriteOffReconciliation
 */
public interface PurchasePrePaymentWriteOffReconciliationService extends IService<PurchasePrePaymentWriteOffReconciliation> {

    void savePurchasePrePaymentWriteOffReconciliation(PurchasePrePaymentWriteOffReconciliation purchasePrePaymentWriteOffReconciliation);

    void updatePurchasePrePaymentWriteOffReconciliation(PurchasePrePaymentWriteOffReconciliation purchasePrePaymentWriteOffReconciliation);

    void delPurchasePrePaymentWriteOffReconciliation(String id);

    void delBatchPurchasePrePaymentWriteOffReconciliation(List<String> idList);

    /**
     * Removes every write-off line under the main record mainId.
     */
    void deleteByMainId(String mainId);

    List<PurchasePrePaymentWriteOffReconciliation> selectByMainId(String id);

    /**
     * Same as selectByMainId, but for several main records in one call.
     */
    List<PurchasePrePaymentWriteOffReconciliation> selectByMainIds(Set<String> mainIds);

    /**
     * Write-off lines of the purchase head, matched on the account pair elsAccount and
     * toElsAccount.
     */
    List<PurchasePrePaymentWriteOffReconciliation> selectFromSale(String purchaseHeadId, String elsAccount, String toElsAccount);

    /**
     * Sets the given status and payment number on the write-off lines of prIds.
     */
    void updateWriteOffStatus(Set<String> prIds, String status, String paymentNumber);
}
