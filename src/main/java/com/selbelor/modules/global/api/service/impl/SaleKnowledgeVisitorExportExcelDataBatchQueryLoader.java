/*
 * Lets the export framework reach a sale-side visitor export bean through this loader's own name.
 * Each paged call is passed through with identical arguments, and the returned string is not
 * altered.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售共享知识库访客记录批量加载
 */
@Service("saleKnowledgeVisitorExportExcelDataBatchQueryLoader")
public class SaleKnowledgeVisitorExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "saleKnowledgeVisitorExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // Returns exactly what the delegate returns; exceptions from it propagate to the caller
        // uncaught.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
