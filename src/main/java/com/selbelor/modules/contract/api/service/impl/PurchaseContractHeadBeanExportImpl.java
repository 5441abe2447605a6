/*
 * Registers a Spring service that implements the Excel export RPC interface by passing each export
 * request, with its parameters and selections unchanged, to another export bean and returning that
 * bean's result.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseContractHeadRpcExportImpl")
public class PurchaseContractHeadBeanExportImpl implements ExcelExportRpcService {
    /**
     * Resolved by bean name, so a bean with exactly this name must exist.
     */
    @Resource(name = "purchaseContractHeadExportServiceImpl")
    private ExcelExportRpcService purchaseContractHeadExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> selections) {
       return purchaseContractHeadExportServiceImpl.exportXlsParam(params,selections);
    }
}
