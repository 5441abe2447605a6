/*
 * Registers the 8D report export loader as purchaseEightDisciplinesExportExcelDataBatchQueryLoader
 * and forwards each page request, with its page number, page size, entity map and request
 * parameters, to the purchaseEightDisciplinesExportServiceImpl bean, returning that bean's string
 * unchanged.
 */
package com.selbelor.modules.other.api.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 8D报告导出查询数据
 */
@Service(value = "purchaseEightDisciplinesExportExcelDataBatchQueryLoader")
public class PurchaseEightDisciplinesExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "purchaseEightDisciplinesExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
