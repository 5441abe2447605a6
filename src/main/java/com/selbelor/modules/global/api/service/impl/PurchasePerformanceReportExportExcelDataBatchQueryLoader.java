/*
 * Serves paged export requests under its own bean name. Each call is forwarded, with the same four
 * arguments, to the head-level export service bean, and its string result is returned directly.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购绩效评定单导出
 */
@Service("purchasePerformanceReportExportExcelDataBatchQueryLoader")
public class PurchasePerformanceReportExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Injected by bean name; a missing bean with this name stops the application context from
     * starting.
     */
    @Resource(name = "purchasePerformanceReportHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
