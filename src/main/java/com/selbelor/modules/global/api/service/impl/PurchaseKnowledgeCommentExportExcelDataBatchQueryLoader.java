/*
 * Registers a named Spring export loader for comment data. Each page request is handed unchanged
 * to the bean named purchaseKnowledgeCommentExportServiceImpl, and that bean's string result is
 * returned.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购共享知识库评论批量加载
 */
@Service("purchaseKnowledgeCommentExportExcelDataBatchQueryLoader")
public class PurchaseKnowledgeCommentExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "purchaseKnowledgeCommentExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // Page number, size and both maps pass through untouched, so paging limits and filters are
        // applied only by the delegate.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
