/*
 * Registers a named Spring export loader for VMI board data. It forwards each paged request
 * unchanged to vmiBoardExportServiceImpl and returns that bean's string.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: vmi看板批量加载
 */
@Service("vmiBoardExportExcelDataBatchQueryLoader")
public class VmiBoardExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "vmiBoardExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // No state or checks here; the result and any exception come straight from the delegate.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
