/*
 * Export data loader registered as "supplierLogExportExcelDataBatchQueryLoader". It works like the
 * log loader, but sends every paged loadData call to the bean named "supplierLogExportServiceImpl"
 * and returns that bean's string result unchanged.
 */
package com.selbelor.modules.message.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("supplierLogExportExcelDataBatchQueryLoader")
public class SupplierLogExportExcelDataBatchQueryLoader implements ExportDataLoaderService {
    @Resource(name = "supplierLogExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
