/*
 * Forwards each price-records export loadData call unchanged to the bean named
 * "logisticsPurchasePriceRecordsExportServiceImpl" and returns its text as is.
 */
package com.selbelor.modules.logisticspurchase.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("logisticsPurchasePriceRecordsExportExcelDataBatchQueryLoader")
public class LogisticsPurchasePriceRecordsExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Named because this loader is itself an ExportDataLoaderService, so the type alone cannot
     * select the target.
     */
    @Resource(name = "logisticsPurchasePriceRecordsExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber,pageSize,entityMap,requestParamMap);
    }


}
