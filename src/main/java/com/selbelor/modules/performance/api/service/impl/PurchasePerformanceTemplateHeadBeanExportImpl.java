/*
 * Exposes an Excel export bean under its own name that forwards each export request to a second,
 * name-selected export bean and returns whatever that bean builds, untouched.
 */
package com.selbelor.modules.performance.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchasePerformanceTemplateHeadRpcExportImpl")
public class PurchasePerformanceTemplateHeadBeanExportImpl implements ExcelExportRpcService {
    /**
     * Resolved by bean name at startup; if no bean has this name or it has the wrong type, the
     * context fails to start.
     */
    @Resource(name = "purchasePerformanceTemplateHeadExportServiceImpl")
    private ExcelExportRpcService purchasePerformanceTemplateHeadExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> param, Map<String, String[]> parameterMap) {
        // Both maps go through as given, and any exception reaches the caller.
        return purchasePerformanceTemplateHeadExportServiceImpl.exportXlsParam(param, parameterMap);
    }

}
