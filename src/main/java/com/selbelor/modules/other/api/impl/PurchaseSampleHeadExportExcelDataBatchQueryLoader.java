/*
 * Registers the sample head export loader as purchaseSampleHeadExportExcelDataBatchQueryLoader and
 * passes every paged export request, with all arguments untouched, to the
 * purchaseSampleHeadExportServiceImpl bean, returning its string unchanged.
 */
package com.selbelor.modules.other.api.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "purchaseSampleHeadExportExcelDataBatchQueryLoader")
public class PurchaseSampleHeadExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "purchaseSampleHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
