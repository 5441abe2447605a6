/*
 * Acts as a named front for Excel export, passing every request straight to the bean injected
 * under a fixed name.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Callers look this bean up by the name given here.
 */
@Service("purchaseEbiddingHeadRpcExportImpl")
public class PurchaseEbiddingHeadBeanExportImpl implements ExcelExportRpcService {

    /**
     * A by-name lookup avoids ambiguity, since this class is also an ExcelExportRpcService.
     */
    @Resource(name = "purchaseEbiddingHeadExportServiceImpl")
    private ExcelExportRpcService purchaseEbiddingHeadExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> parameterMap) {
        // Passes the same map references through, and returns the target's ExcelExportDTO as is.
        return purchaseEbiddingHeadExportServiceImpl.exportXlsParam(params,parameterMap);
    }
}
