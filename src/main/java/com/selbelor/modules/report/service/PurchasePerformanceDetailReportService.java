package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import java.util.List;

public interface PurchasePerformanceDetailReportService extends IService<PurchasePerformanceDetailReport> {

    void savePurchasePerformanceDetailReport(PurchasePerformanceDetailReport purchasePerformanceDetailReport);

    void updatePurchasePerformanceDetailReport(PurchasePerformanceDetailReport purchasePerformanceDetailReport);

    void delPurchasePerformanceDetailReport(String id);

    void delBatchPurchasePerformanceDetailReport(List<String> idList);

    void agreeAppeal(List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList);

    void rejectAppeal(List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList);

}
