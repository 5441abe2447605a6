/*
 * Registers a named Spring export loader that passes each paged request, arguments unchanged, to
 * another loader bean and returns that bean's text result without change.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 访客记录批量加载
 */
@Service("knowledgeVisitorExportExcelDataBatchQueryLoader")
public class KnowledgeVisitorExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Looked up by bean name, so the context fails to start if no bean called
     * knowledgeVisitorExportServiceImpl exists.
     */
    @Resource(name = "knowledgeVisitorExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
