/*
 * Registers a loader bean that passes export page requests to the bean named
 * purchaseEmployInfoServiceImpl. It adds no logic of its own.
 */
package com.selbelor.modules.employ.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 人员信息导出 BatchQueryLoader
 */
@Service("purchaseEmployInfoExportExcelDataBatchQueryLoader")
public class PurchaseEmployInfoExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Injected by bean name so that this exact service answers, not any other implementation of
     * the same interface.
     */
    @Resource(name = "purchaseEmployInfoServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Arguments and result pass through unchanged.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
