/*
 * Publishes an ExcelExportRpcService under its own bean name and hands each export request to a
 * separate named bean that builds the result.
 */
package com.selbelor.modules.demand.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseRequestHeadRpcExportImpl")
public class PurchaseRequestHeadBeanExportImpl implements ExcelExportRpcService {


    /**
     * Injection is by name, so startup fails if no bean has this name, even when other
     * implementations exist.
     */
    @Resource(name = "purchaseRequestHeadExportServiceImpl")
    private ExcelExportRpcService purchaseRequestHeadExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> parameterMap) {
        // Nothing is checked or changed here, and any exception from the target reaches the
        // caller.
        return purchaseRequestHeadExportServiceImpl.exportXlsParam(params,parameterMap);
    }
}
