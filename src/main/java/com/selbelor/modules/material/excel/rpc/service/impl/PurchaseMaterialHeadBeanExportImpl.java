/*
 * Serves Excel export calls under its own bean name and passes each one straight to a delegate
 * bean of the same interface.
 */
package com.selbelor.modules.material.excel.rpc.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseMaterialHeadRpcExportImpl")
public class PurchaseMaterialHeadBeanExportImpl implements ExcelExportRpcService {

    @Resource(name = "purchaseMaterialExportExcelDataBatchQueryLoader")
    private ExcelExportRpcService purchaseMaterialHeadExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> param, Map<String, String[]> parameterMap) {
        // Both maps pass through unchanged and the delegate's DTO is returned as is, so null input
        // and errors are left to the delegate.
        return purchaseMaterialHeadExportServiceImpl.exportXlsParam(param, parameterMap);
    }
}
