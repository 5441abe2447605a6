/*
 * Gives the supplier danger-qualification export loader its own bean name. Each page request goes
 * unchanged to the bean named supplierDangerQualifyExportServiceImpl, and its string result is
 * returned as is.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "supplierDangerlExportExcelDataBatchQueryLoader")
public class SupplierDangerlExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * The bean is picked by name because this class is itself an ExportDataLoaderService, so
     * looking it up by type alone would be ambiguous.
     */
    @Resource(name = "supplierDangerQualifyExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService ;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber,pageSize,entityMap,requestParamMap);
    }
}
