/*
 * Wraps the ExcelExportRpcService bean purchaseSampleHeadExportServiceImpl and publishes it again
 * as purchaseSampleHeadRpcExportImpl, passing every export call straight through.
 */
package com.selbelor.modules.sample.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "purchaseSampleHeadRpcExportImpl")
public class PurchaseSampleHeadBeanExportImpl implements ExcelExportRpcService {

    /**
     * Named lookup picks one bean among the several implementing this interface, this class
     * included.
     */
    @Resource(name = "purchaseSampleHeadExportServiceImpl")
    private ExcelExportRpcService purchaseSampleHeadExportServiceImpl;
    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> parameterMap) {
        // Both maps reach the delegate as given.
        return purchaseSampleHeadExportServiceImpl.exportXlsParam(params,parameterMap);
    }
}
