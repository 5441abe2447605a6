/*
 * Supplies purchase performance detail rows to the shared export code. loadData passes the paging
 * values, the request parameters and the report service to the inherited builderWrapper. The two
 * query overrides run the QueryWrapper they are given, unchanged, against that same service, and
 * ignore the entity and parameter-map arguments.
 */
package com.selbelor.modules.report.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The bean name here is the same string that getBeanName returns, so the two must change together.
 */
@RpcService("purchasePerformanceDetailReportExportExcelDataBatchQueryLoader")
public class PurchasePerformanceDetailReportExportServiceImpl extends BaseExportService<PurchasePerformanceDetailReport,PurchasePerformanceDetailReport,PurchasePerformanceDetailReport> implements ExportDataLoaderService {
    @Autowired
    private PurchasePerformanceDetailReportService purchasePerformanceDetailReportService;

    @Override
    public List<PurchasePerformanceDetailReport> queryExportData(QueryWrapper<PurchasePerformanceDetailReport> queryWrapper, PurchasePerformanceDetailReport map, Map<String, String[]> paramMap) {
        // All filtering comes from the supplied wrapper, and list returns every matching row with
        // no paging of its own.
        return purchasePerformanceDetailReportService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePerformanceDetailReport> queryWrapper, PurchasePerformanceDetailReport map, Map<String, String[]> paramMap) {
        // Uses the same wrapper as queryExportData, so the count matches the rows that call would
        // return.
        return purchasePerformanceDetailReportService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "PurchasePerformanceDetailReport";
    }

    public String getBeanName() {
        return "purchasePerformanceDetailReportExportExcelDataBatchQueryLoader";
    }

    /**
     * Returns whatever string builderWrapper produces, and pageNumber and pageSize reach it
     * untouched.
     */
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,purchasePerformanceDetailReportService);
    }
}
