/*
 * Registers a Spring bean that hands each Excel export call to another ExcelExportRpcService bean,
 * adding no logic of its own.
 */
package com.selbelor.modules.message.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("logRpcExportImpl")
public class LogBeanExportImpl implements ExcelExportRpcService {

    /**
     * Injected by bean name, so a bean named logExportServiceImpl must exist; arguments and result
     * pass through unchanged.
     */
    @Resource(name = "logExportServiceImpl")
    private ExcelExportRpcService logExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> exportParams, Map<String, String[]> requestParams) {
        return logExportServiceImpl.exportXlsParam(exportParams, requestParams);
    }
}
