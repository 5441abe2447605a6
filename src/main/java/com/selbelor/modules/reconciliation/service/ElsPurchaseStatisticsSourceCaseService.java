package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import java.util.List;

/**
 * Service of ElsPurchaseStatisticsSourceCase
 */
public interface ElsPurchaseStatisticsSourceCaseService extends IService<ElsPurchaseStatisticsSourceCase> {

    void saveElsPurchaseStatisticsSourceCase(ElsPurchaseStatisticsSourceCase elsPurchaseStatisticsSourceCase);

    void updateElsPurchaseStatisticsSourceCase(ElsPurchaseStatisticsSourceCase elsPurchaseStatisticsSourceCase);

    void delElsPurchaseStatisticsSourceCase(String id);

    void delBatchElsPurchaseStatisticsSourceCase(List<String> idList);

    /**
     * Takes the whole list of purchase reconciliations in one call. Performance reconciliations go
     * through the separate method below, not this one.
     */
    void handleReconciliationStatisticsInfo(List<PurchaseReconciliation> records);

    /**
     * The counterpart of handleReconciliationStatisticsInfo for PurchasePerformanceReconciliation
     * records.
     */
    void handlePurchasePerformanceReconciliationStatisticsInfo(List<PurchasePerformanceReconciliation> records);
}
