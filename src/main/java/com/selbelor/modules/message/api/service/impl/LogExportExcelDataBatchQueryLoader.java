/*
 * Export data loader registered as "logExportExcelDataBatchQueryLoader". It forwards each paged
 * loadData call, with the page number, page size, entity map and request parameter map, to the
 * bean named "logExportServiceImpl" and returns that bean's string result.
 */
package com.selbelor.modules.message.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("logExportExcelDataBatchQueryLoader")
public class LogExportExcelDataBatchQueryLoader implements ExportDataLoaderService {
    @Resource(name = "logExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
