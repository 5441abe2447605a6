/*
 * Registers the main plan export loader under the bean name that the export service returns from
 * getBeanName. Each paged loadData call is forwarded unchanged to that service, and its JSON
 * string is returned as is.
 */
package com.selbelor.modules.project.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("projectMainPlanExportExcelDataBatchQueryLoader")
public class ProjectMainPlanExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "projectMainPlanExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNum, pageSize, entityMap, requestParamMap);
    }

}
