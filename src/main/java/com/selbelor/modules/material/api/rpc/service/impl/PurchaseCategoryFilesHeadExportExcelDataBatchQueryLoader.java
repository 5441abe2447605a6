/*
 * Supplies one page of export rows for purchase category file heads. loadData passes the page
 * number, page size, entity filter map and request parameters to the bean named
 * purchaseCategoryFilesHeadExportServiceImpl and returns its string result.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseCategoryFilesHeadExportExcelDataBatchQueryLoader")
public class PurchaseCategoryFilesHeadExportExcelDataBatchQueryLoader implements ExportDataLoaderService {


    @Resource(name = "purchaseCategoryFilesHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return this.exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
