/*
 * Provides an ExcelExportRpcService entry point under a fixed bean name and relays each call to
 * the named service that builds the export.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseEnquiryHeadRpcExportImpl")
public class PurchaseEnquiryHeadBeanExportImpl implements ExcelExportRpcService {

    /**
     * Resolved by name, because more than one bean implements this interface, this class included.
     */
    @Resource(name = "purchaseEnquiryHeadExportServiceImpl")
    private ExcelExportRpcService purchaseEnquiryHeadExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> parameterMap) {
        // No logic of its own: inputs pass through and the result or exception returns unchanged.
        return purchaseEnquiryHeadExportServiceImpl.exportXlsParam(params,parameterMap);
    }
}
