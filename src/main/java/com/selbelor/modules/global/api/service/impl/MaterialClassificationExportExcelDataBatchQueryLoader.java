/*
 * Serves a named export-data loader by handing each page request unchanged to the bean named
 * materialClassificationHeadExportServiceImpl. It adds no paging, filtering or formatting, and
 * returns that bean's string result as is.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("materialClassificationExportExcelDataBatchQueryLoader")
public class MaterialClassificationExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Bound by bean name, so renaming the target bean breaks startup.
     */
    @Resource(name = "materialClassificationHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
