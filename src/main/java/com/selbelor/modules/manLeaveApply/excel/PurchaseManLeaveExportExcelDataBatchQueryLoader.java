/*
 * Registers a named export-loader bean whose loadData passes every argument straight to the bean
 * named purchaseManLeaveExportServiceImpl and returns its result; that service's getBeanName
 * returns this loader's bean name.
 */
package com.selbelor.modules.manLeaveApply.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseManLeaveExportExcelDataBatchQueryLoader")
public class PurchaseManLeaveExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "purchaseManLeaveExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNu, Integer pageSize, Map<String, Object> paramMap, Map<String, String[]> parameterMap) {
        return exportDataLoaderService.loadData(pageNu, pageSize, paramMap, parameterMap);
    }


}
