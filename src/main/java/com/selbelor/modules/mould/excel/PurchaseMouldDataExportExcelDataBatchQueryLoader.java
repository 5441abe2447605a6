/*
 * Adapts one export loader to a second bean name, relaying each paged loadData call and returning
 * the target's string result.
 */
package com.selbelor.modules.mould.excel;

import org.springframework.context.annotation.Lazy;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Registered under its own bean name and hands every page request to the bean named
 * PurchaseMouldDateExportServiceImpl unchanged.
 */
@Service("purchaseMouldDataExportExcelDataBatchQueryLoader")
public class PurchaseMouldDataExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Lazy
    @Resource(name = "PurchaseMouldDateExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Arguments pass through unchecked, so null or out-of-range paging values reach the target
        // as given.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
