/*
 * Exposes the performance detail report export under the bean name that
 * PerformanceDetailReportExportServiceImpl returns from getBeanName, and forwards every loadData
 * call unchanged to that service.
 */
package com.selbelor.modules.report.api.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Batch query loader for the performance detail report export; delegates to the export service.
 */
@Service("performanceDetailReportExportExcelDataBatchQueryLoader")
public class PerformanceDetailReportExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Injected by bean name so that it resolves to PerformanceDetailReportExportServiceImpl and
     * not to this loader, which implements the same interface.
     */
    @Resource(name = "performanceDetailReportExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer curpage, Integer bathQuerySize, Map<String, Object> sqlQueryMap, Map<String, String[]> paramMap) {

        return exportDataLoaderService.loadData(curpage, bathQuerySize, sqlQueryMap, paramMap);
    }
}
