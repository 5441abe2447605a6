/*
 * Registered under the same name that the export service returns from getBeanName, and forwards
 * each paged loadData call unchanged to the workHoursCheckExportServiceImpl bean, which builds the
 * query and returns the page as JSON.
 */
package com.selbelor.modules.workHoursCheck.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description 工时检查列表导出扩展
 */
@Service("workHoursCheckExportExcelDataBatchQueryLoader")
public class WorkHoursCheckExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "workHoursCheckExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
