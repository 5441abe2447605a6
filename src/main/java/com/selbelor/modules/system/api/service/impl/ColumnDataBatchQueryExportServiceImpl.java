/*
 * Loads export data by passing the page number, page size, entity map and request parameters
 * unchanged to the columnDefineExportServiceImpl loader and returning its string.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc: 按字段取值批量查询并导出的业务实现
 */
@Service("columnDataBatchQueryExportServiceImpl")
public class ColumnDataBatchQueryExportServiceImpl implements ExportDataLoaderService {

    /**
     * The bean is injected by name because this class is itself an ExportDataLoaderService, so the
     * type alone matches more than one bean.
     */
    @Resource(name = "columnDefineExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber,
                           Integer pageSize,
                           Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
