package com.selbelor.modules.reconciliation.service;

import java.util.Set;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;

/**
 * Service of SalePrePaymentWriteOffReconciliation
 */
public interface SalePrePaymentWriteOffReconciliationService extends IService<SalePrePaymentWriteOffReconciliation> {

    /**
     * Returns the write-off lines stored under the main record mainId.
     */
    List<SalePrePaymentWriteOffReconciliation> selectByMainId(String mainId);

    /**
     * Removes every write-off line stored under the main record mainId.
     */
    void deleteByMainId(String mainId);

    /**
     * Sets the write-off status and payment number of the lines of the ids.
     */
    void updateWriteOffStatus(Set<String> ids, String status, String paymentNumber);
}
