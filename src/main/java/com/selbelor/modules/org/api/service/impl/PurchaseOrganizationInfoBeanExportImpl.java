/*
 * Registers an export bean whose single method forwards the object map and the string-array
 * parameter map to a named delegate.
 */
package com.selbelor.modules.org.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseOrganizationInfoRpcExportImpl")
public class PurchaseOrganizationInfoBeanExportImpl implements ExcelExportRpcService {

    @Resource(name = "purchaseOrganizationInfoExportExcelDataBatchQueryLoader")
    private ExcelExportRpcService purchaseOrganizationInfoExportServiceImpl;

    /**
     * Nothing here validates, copies or wraps the maps, so the delegate receives the caller's own
     * map objects.
     */
    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> param, Map<String, String[]> parameterMap) {
        return purchaseOrganizationInfoExportServiceImpl.exportXlsParam(param, parameterMap);
    }
}
