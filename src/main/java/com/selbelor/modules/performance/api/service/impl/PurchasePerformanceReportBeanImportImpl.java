/*
 * Registers the purchase performance report Excel import under the name
 * purchasePerformanceReportImportCallBackServiceImpl and forwards each import request to the bean
 * purchasePerformanceReportImportServiceImpl.
 */
package com.selbelor.modules.performance.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchasePerformanceReportImportCallBackServiceImpl")
public class PurchasePerformanceReportBeanImportImpl implements ExcelImportRpcService {

    /**
     * Bound by name because this class and its target share the ExcelImportRpcService type; the
     * list of row maps comes back untouched.
     */
    @Resource(name = "purchasePerformanceReportImportServiceImpl")
    private ExcelImportRpcService purchasePerformanceReportImportServiceImpl;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchasePerformanceReportImportServiceImpl.importExcel(excelImportDTO);
    }
}
