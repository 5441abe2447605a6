/*
 * Registers the server fee export loader under the bean name that the export service returns from
 * getBeanName. Each paged loadData call goes straight to that service, which adds the tenant
 * filter and builds the JSON.
 */
package com.selbelor.modules.project.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("bpServerFeesHeadExportExcelDataBatchQueryLoader")
public class BpServerFeesHeadExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "bpServerFeesHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNum, pageSize, entityMap, requestParamMap);
    }

}
