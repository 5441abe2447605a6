/*
 * Registers the bean name i18nRpcExportImpl for the Excel export interface, and passes each export
 * call straight through to another implementation selected by bean name.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* 国际化导出接口
 */
@Service("i18nRpcExportImpl")
public class I18nBeanExportImpl implements ExcelExportRpcService{

    /**
     * Matched by name because several ExcelExportRpcService beans exist, including this wrapper
     * itself.
     */
    @Resource(name = "i18nExportServiceImpl")
    private ExcelExportRpcService i18nExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> paramMap, Map<String, String[]> requestMap) {
        // Both request maps go through untouched, and the delegate's DTO is returned directly.
        return i18nExportServiceImpl.exportXlsParam(paramMap,requestMap);
    }
}
