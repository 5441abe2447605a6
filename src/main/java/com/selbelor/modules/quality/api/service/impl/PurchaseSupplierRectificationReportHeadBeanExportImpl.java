/*
 * Forwards each Excel export call made to the bean
 * purchaseSupplierRectificationReportHeadRpcExportImpl on to the bean
 * supplierRectificationReportHeadExportServiceImpl, so callers that pick exporters by bean name
 * reach that implementation.
 */
package com.selbelor.modules.quality.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 供应商整改报告导出Rpc远程调用
 */
@Service(value = "purchaseSupplierRectificationReportHeadRpcExportImpl")
public class PurchaseSupplierRectificationReportHeadBeanExportImpl implements ExcelExportRpcService {

    /**
     * Injected by name since this bean also implements ExcelExportRpcService, which would make a
     * match by type alone ambiguous.
     */
    @Resource(name = "supplierRectificationReportHeadExportServiceImpl")
    private ExcelExportRpcService supplierRectificationReportHeadExportServiceImpl;


    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> parameterMap) {
        return supplierRectificationReportHeadExportServiceImpl.exportXlsParam(params, parameterMap);
    }
}
