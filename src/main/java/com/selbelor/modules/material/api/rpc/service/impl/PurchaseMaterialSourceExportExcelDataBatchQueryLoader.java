/*
 * Registers, under its own bean name, an export data loader that forwards every loadData call to
 * another loader. Page number, page size, search map and request parameters pass through
 * unchanged, and that loader's string is returned as is.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseMaterialSourceExportExcelDataBatchQueryLoader")
public class PurchaseMaterialSourceExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * The target is chosen by bean name, so purchaseMaterialSourceExportServiceImpl must exist as
     * an ExportDataLoaderService.
     */
    @Resource(name = "purchaseMaterialSourceExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> searchableObjectMap, Map<String, String[]> request) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, searchableObjectMap, request);
    }
}
