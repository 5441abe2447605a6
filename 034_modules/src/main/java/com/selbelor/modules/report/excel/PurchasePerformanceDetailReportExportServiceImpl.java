/*
 * Supplies purchase performance detail rows to the shared Excel export base class, reading them
 * through the injected report service. Callers can count rows and list them using one query
 * wrapper. Paged loading goes back to the base class's five-argument builderWrapper, which
 * receives the page number, the page size and this service.
 */
package com.selbelor.modules.report.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 业绩明细报表下载服务类
 *
 */
@Service("purchasePerformanceDetailReportExportServiceImpl")
public class PurchasePerformanceDetailReportExportServiceImpl extends BaseExportService<PurchasePerformanceDetailReport,PurchasePerformanceDetailReport,PurchasePerformanceDetailReport> implements ExportDataLoaderService {

    /**
     * Injected report service behind every query in this class; loadData also hands it to
     * builderWrapper.
     */
    @Autowired
    private PurchasePerformanceDetailReportService purchasePerformanceDetailReportService;

    @Override
    public List<PurchasePerformanceDetailReport> queryExportData(QueryWrapper<PurchasePerformanceDetailReport> queryWrapper, PurchasePerformanceDetailReport param, Map<String, String[]> paramMap) {
        // Returns every row matching the wrapper's conditions in one list with no paging, so a
        // large result is loaded into memory at once.
        return purchasePerformanceDetailReportService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePerformanceDetailReport> queryWrapper, PurchasePerformanceDetailReport param, Map<String, String[]> paramMap) {
        // Counts with the same kind of wrapper the list uses, so for unchanged data the count
        // equals the size of queryExportData's result.
        return purchasePerformanceDetailReportService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "PurchasePerformanceDetailReport";
    }

    @Override
    public String getBeanName() {
        return "purchasePerformanceDetailReportExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // The page query and the building of the returned string happen inside the base class, not
        // in this method.
        return builderWrapper( entityMap, requestParamMap,pageNumber,pageSize,purchasePerformanceDetailReportService);
    }
}
