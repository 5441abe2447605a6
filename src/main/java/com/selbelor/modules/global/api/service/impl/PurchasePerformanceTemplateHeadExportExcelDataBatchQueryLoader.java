/*
 * Forwards each paged export load for template heads to the bean named
 * purchasePerformanceTemplateHeadExportServiceImpl. It returns that bean's result directly and
 * adds no filtering or paging of its own.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购绩效评定配置
 */
@Service("purchasePerformanceTemplateHeadExportExcelDataBatchQueryLoader")
public class PurchasePerformanceTemplateHeadExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "purchasePerformanceTemplateHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // Paging arithmetic and query building happen entirely in the delegate, so changes to
        // export content belong there.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
