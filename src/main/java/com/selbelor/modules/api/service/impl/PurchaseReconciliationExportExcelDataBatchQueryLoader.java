/*
 * Registers a named export loader that forwards each paged load request, unchanged, to the bean
 * named purchaseReconciliationExportServiceImpl and returns its string.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseReconciliationExportExcelDataBatchQueryLoader")
public class PurchaseReconciliationExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Injected by bean name, so the application fails at startup if no bean carries exactly this
     * name.
     */
    @Resource(name = "purchaseReconciliationExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap){
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
