/*
 * Delegates Excel export requests, published under the bean name
 * purchaseEightDisciplinesRpcExportImpl, to the ExcelExportRpcService bean
 * purchaseEightDisciplinesExportServiceImpl, adding no logic of its own.
 */
package com.selbelor.modules.eightReport.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "purchaseEightDisciplinesRpcExportImpl")
public class PurchaseEightDisciplinesBeanExportImpl implements ExcelExportRpcService {

    /**
     * Resolved by name because several beans share this interface type, this class among them.
     */
    @Resource(name="purchaseEightDisciplinesExportServiceImpl")
    private ExcelExportRpcService purchaseEightDisciplinesExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> parameterMap) {
        // Parameters and result pass through untouched.
        return purchaseEightDisciplinesExportServiceImpl.exportXlsParam(params,parameterMap);
    }
}
