/*
 * Publishes the category division export loader under its own bean name and passes each page
 * request, with its page number, size, entity map and request parameters, unchanged to the export
 * service.
 */
package com.selbelor.modules.category.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 品类分工导出excel数据rpc能力
 */
@Service(value = "purchaseCategoryDivisionExportExcelDataBatchQueryLoader")
public class PurchaseCategoryDivisionExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Resolved by bean name; the export service's getBeanName returns this loader's bean name, so
     * the two names must stay in step.
     */
    @Resource(name = "purchaseCategoryDivisionExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
