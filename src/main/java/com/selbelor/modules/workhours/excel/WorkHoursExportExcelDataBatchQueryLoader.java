/*
 * Serves export page requests by passing every argument to the work-hours export service and
 * returning its JSON string unchanged.
 */
package com.selbelor.modules.workhours.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Excel数据批量查询加载器实现(普通查询)
 */
@Service("workHoursExportExcelDataBatchQueryLoader")
public class WorkHoursExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Injected by name because WorkHoursExportServiceImpl and this class both implement
     * ExportDataLoaderService, so a lookup by type alone would not pick one.
     */
    @Resource(name = "workHoursExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber,
                           Integer pageSize,
                           Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        String loadDataString = exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
        return loadDataString;
    }
}
