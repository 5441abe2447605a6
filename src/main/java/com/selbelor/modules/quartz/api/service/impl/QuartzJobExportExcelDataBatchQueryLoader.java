/*
 * Registers a named export data loader with no logic of its own. Each page request, carrying its
 * page number, page size, entity map and request parameters, is passed to the bean named
 * quartzJobExportServiceImpl, and that bean's string result is returned as is.
 */
package com.selbelor.modules.quartz.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/** 
 * @Description: 定时任务实现批量查询接口
 */
@Service("quartzJobExportExcelDataBatchQueryLoader")
public class QuartzJobExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    // ExportDataLoaderService的实现类
    @Resource(name = "quartzJobExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService; 

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
