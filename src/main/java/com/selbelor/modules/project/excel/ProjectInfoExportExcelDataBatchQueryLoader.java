/*
 * Registers the project info export loader under the bean name that the export service returns
 * from getBeanName. Each paged loadData call is passed unchanged to that service, which filters,
 * pages and serializes.
 */
package com.selbelor.modules.project.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("projectInfoExportExcelDataBatchQueryLoader")
public class ProjectInfoExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "projectInfoExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNum, pageSize, entityMap, requestParamMap);
    }

}
