package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.SalePerformanceDetailReport;
import java.util.List;

public interface SalePerformanceDetailReportService extends IService<SalePerformanceDetailReport> {

    void saveSalePerformanceDetailReport(SalePerformanceDetailReport salePerformanceDetailReport);

    void updateSalePerformanceDetailReport(SalePerformanceDetailReport salePerformanceDetailReport);

    void delSalePerformanceDetailReport (String id);

    void delBatchSalePerformanceDetailReport(List<String> idList);

    void startAppeal(List<SalePerformanceDetailReport> salePerformanceDetailReports);

}
