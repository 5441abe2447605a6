/*
 * Serves batched dictionary export by passing page number, size, entity map and request parameters
 * unchanged to the bean named "dictExportServiceImpl".
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 数据字典excel导出分批查询
 */
@Service("dictExcelDataBatchQueryLoader")
public class DictExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "dictExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
