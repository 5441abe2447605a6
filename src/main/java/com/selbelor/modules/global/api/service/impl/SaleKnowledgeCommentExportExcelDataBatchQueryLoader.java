/*
 * Registers a named Spring loader for exporting sale-side comment data. Every paged request is
 * handed unchanged to a delegate bean chosen by name, and the delegate's string is returned as the
 * result.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售共享知识库评论批量加载
 */
@Service("saleKnowledgeCommentExportExcelDataBatchQueryLoader")
public class SaleKnowledgeCommentExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "saleKnowledgeCommentExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // The delegate also receives the raw request parameter map, so any filters the caller sent
        // reach it.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
