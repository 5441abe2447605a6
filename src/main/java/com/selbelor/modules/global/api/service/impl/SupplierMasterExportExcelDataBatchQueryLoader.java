/*
 * Registers a named Spring export loader for supplier master data that forwards each page request
 * unchanged to supplierMasterDataExportServiceImpl. It returns that service's string as is.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 批量加载
 */
@Service("supplierMasterExportExcelDataBatchQueryLoader")
public class SupplierMasterExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "supplierMasterDataExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // Page bounds and filters are interpreted only by the delegate; this method adds no
        // checks.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
