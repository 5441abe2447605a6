/*
 * Exposes the custom-2 supplier master export loader under a second bean name by passing each
 * loadData call unchanged to the bean supplierMasterCustom2ExportServiceImpl and returning its
 * string result.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("supplierMasterCustom2ExportExcelDataBatchQueryLoader")
public class SupplierMasterCustom2ExportExcelDataBatchQueryLoader implements ExportDataLoaderService {
    
    /**
     * Resolved by bean name because this class is itself an ExportDataLoaderService, so a lookup
     * by type alone would find more than one candidate.
     */
    @Resource(name = "supplierMasterCustom2ExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;
    
    @Override
    public String loadData(Integer records, Integer sqlNo, Map<String, Object> eqItems, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(records, sqlNo, eqItems, requestParamMap);
    }
}
