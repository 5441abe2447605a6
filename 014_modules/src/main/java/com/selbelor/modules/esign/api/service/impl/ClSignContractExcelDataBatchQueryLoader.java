/*
 * Serves contract export data by passing each loadData call, with its page, page size and both
 * parameter maps, unchanged to the contractExportServiceImpl bean and returning that bean's
 * string.
 */
package com.selbelor.modules.esign.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 合同导出服务
 */
@Service("clSignContractExcelDataBatchQueryLoader")
public class ClSignContractExcelDataBatchQueryLoader implements ExportDataLoaderService {
    
    /**
     * The bean is injected by name, so a bean called contractExportServiceImpl must exist and
     * implement ExportDataLoaderService.
     */
    @Resource(name = "contractExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer page, Integer pageSize, Map<String, Object> params, Map<String, String[]> parameterMap) {
        return exportDataLoaderService.loadData(page, pageSize, params,parameterMap);
    }
}
