/*
 * Serves paged export data under the name
 * purchaseInformationRecordsRequestExportExcelDataBatchQueryLoader by passing each call, with its
 * arguments unchanged, to the purchaseInformationRecordsRequestExportServiceImpl bean and
 * returning that bean's string result.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseInformationRecordsRequestExportExcelDataBatchQueryLoader")
public class PurchaseInformationRecordsRequestExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * The bean is chosen by name because this class is itself an ExportDataLoaderService, so the
     * type alone cannot pick the delegate.
     */
    @Resource(name = "purchaseInformationRecordsRequestExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
