/*
 * Forwards every line-file export loadData call unchanged to the bean named
 * "lineFileExportServiceImpl" and returns its result.
 */
package com.selbelor.modules.logisticspurchase.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("lineFileExportRpcServiceImpl")
public class LineFileExportRpcServiceImpl implements ExportDataLoaderService {

    /**
     * Injected by name because this class is itself an ExportDataLoaderService, so the type alone
     * is ambiguous.
     */
    @Resource(name = "lineFileExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber,pageSize,entityMap,requestParamMap);
    }

}
