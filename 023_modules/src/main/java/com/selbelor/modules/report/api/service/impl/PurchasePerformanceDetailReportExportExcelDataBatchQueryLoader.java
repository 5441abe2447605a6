/*
 * Spring service that implements ExportDataLoaderService by passing every loadData call, with all
 * four arguments unchanged, to the bean named purchaseQualityDetailReportExportServiceImpl and
 * returning that bean's string result as is.
 */
package com.selbelor.modules.report.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 采购绩效明细报表 导出加载器
 *
 */
@Service("purchasePerformanceDetailReportExportExcelDataBatchQueryLoader")
public class PurchasePerformanceDetailReportExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Resolved by bean name rather than by type.
     */
    @Resource(name = "purchasePerformanceDetailReportExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer currPage, Integer pageSize, Map<String, Object> params, Map<String, String[]> paramMap) {

        return exportDataLoaderService.loadData(currPage, pageSize, params, paramMap);
    }
}
