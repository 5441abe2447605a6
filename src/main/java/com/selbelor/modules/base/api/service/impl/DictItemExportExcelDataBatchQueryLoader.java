/*
 * Serves paged dictionary item export by passing each argument unchanged to the bean named
 * "dictItemExportServiceImpl" and returning its string.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("dictItemExportExcelDataBatchQueryLoader")
public class DictItemExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "dictItemExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
