/*
 * Registers a second sub-account export loader that forwards each page request and both parameter
 * maps to the accountOtherListExportServiceImpl bean and returns its string.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("elsSubAccountOtherListExcelDataBatchQueryLoader")
public class ElsSubAccountOtherListExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "accountOtherListExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    /**
     * No filtering or reshaping happens here, so paging and filtering changes belong in the target
     * bean.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
