/*
 * Export loader that hands every page request to another export bean unchanged.
 */
package com.selbelor.modules.materialFlow.service;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description: 在途备件流向明细导出加载器
 */
@Service("saleMaterialFlowDetailStockExportLoader")
public class SaleMaterialFlowDetailStockExportLoader implements ExportDataLoaderService {

    /**
     * Injected by bean name; if no bean has this name, the context fails to start.
     */
    @Resource(name = "saleMaterialFlowDetailStockExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Forwards all four arguments as given and returns the delegate's string result as is.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
