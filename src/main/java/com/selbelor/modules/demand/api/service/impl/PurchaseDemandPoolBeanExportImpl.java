/*
 * Registers an ExcelExportRpcService bean that does no export work itself and forwards each call
 * to another bean picked by name.
 */
package com.selbelor.modules.demand.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Callers find this bean by the name given here, not by its class.
 */
@Service("purchaseDemandPoolRpcExportImpl")
public class PurchaseDemandPoolBeanExportImpl implements ExcelExportRpcService {

    /**
     * Injection is by bean name because the target implements the same interface as this class.
     */
    @Resource(name = "purchaseDemandPoolExportServiceImpl")
    private ExcelExportRpcService purchaseDemandPoolExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> parameterMap) {
        // Both maps go to the target as given, and its result comes back unaltered.
        return purchaseDemandPoolExportServiceImpl.exportXlsParam(params,parameterMap);
    }
}
