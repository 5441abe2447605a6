/*
 * Serves paged export loads for business transfer history. It passes page number, size, entity map
 * and request parameters unchanged to the bean named "elsBusinessTransferHisExportServiceImpl" and
 * returns that bean's string.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("businessTransferHisExportExcelDataBatchQueryLoader")
public class BusinessTransferHisExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "elsBusinessTransferHisExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
