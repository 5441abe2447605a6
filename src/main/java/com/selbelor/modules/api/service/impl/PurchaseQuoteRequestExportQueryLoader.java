/*
 * Registers a Spring bean under its own name that serves paged export data loads by passing every
 * argument unchanged to the bean named purchaseQuoteRequestExportServiceImpl and returning its
 * string as is.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseQuoteRequestExportQueryLoader")
public class PurchaseQuoteRequestExportQueryLoader implements ExportDataLoaderService {

    /**
     * Injected by bean name rather than type, so that named bean must exist when the context
     * starts.
     */
    @Resource(name = "purchaseQuoteRequestExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
