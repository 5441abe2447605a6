package com.selbelor.modules.report.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.report.entity.PurchaseQualityDetailReport;
import java.util.List;

public interface PurchaseQualityDetailReportService extends BaseService<PurchaseQualityDetailReport> {

    void savePurchaseQualityDetailReport(PurchaseQualityDetailReport purchaseQualityDetailReport);

    void updatePurchaseQualityDetailReport(PurchaseQualityDetailReport purchaseQualityDetailReport);

    void delPurchaseQualityDetailReport(String id);

    void delBatchPurchaseQualityDetailReport(List<String> idList);

    /**
     * Returns one value from the given statement; see the mapper method of the same name.
     */
    String getNormBaseVale(String sql);

}
