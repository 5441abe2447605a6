/*
 * Registers the week report export loader bean. Each paged loadData call, with its page number,
 * size and parameter maps, is passed unchanged to the export service bean named
 * projectWeekReportExportServiceImpl, and that service's JSON string is returned as is.
 */
package com.selbelor.modules.project.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("projectWeekReportExportExcelDataBatchQueryLoader")
public class ProjectWeekReportExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "projectWeekReportExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNum, pageSize, entityMap, requestParamMap);
    }

}
