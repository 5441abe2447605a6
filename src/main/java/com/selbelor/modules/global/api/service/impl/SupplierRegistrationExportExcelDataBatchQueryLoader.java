/*
 * Registers a named Spring export loader for supplier registration data. It forwards each paged
 * request unchanged to the bean named supplierRegistrationExportService and returns that bean's
 * string as is.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 批量加载
 */
@Service("supplierRegistrationExportExcelDataBatchQueryLoader")
public class SupplierRegistrationExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Lazy
    @Resource(name = "supplierRegistrationExportService")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
