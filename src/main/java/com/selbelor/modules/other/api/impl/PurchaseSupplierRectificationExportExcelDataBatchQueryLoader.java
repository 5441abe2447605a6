/*
 * Serves supplier rectification report export data under the bean name
 * purchaseSupplierRectificationExportExcelDataBatchQueryLoader. It forwards the page number, page
 * size, entity map and request parameters to supplierRectificationReportHeadExportServiceImpl and
 * returns that bean's string as is.
 */
package com.selbelor.modules.other.api.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 供应商整改报告导出查询数据
 */
@Service(value = "purchaseSupplierRectificationExportExcelDataBatchQueryLoader")
public class PurchaseSupplierRectificationExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "supplierRectificationReportHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
