/*
 * Exposes a named Spring bean for the export framework that forwards every paged load request to
 * the item evaluation export service. It returns that service's string unchanged and keeps no
 * state of its own.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购绩效评定
 */
@Service("purchasePerformanceReportItemEvaExportExcelDataBatchQueryLoader")
public class PurchasePerformanceReportItemEvaExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "purchasePerformanceReportItemEvaExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // Nulls in any argument are not checked here and reach the delegate as they are.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
