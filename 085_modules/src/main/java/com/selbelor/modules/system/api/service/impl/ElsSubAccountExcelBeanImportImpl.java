/*
 * Registers an ExcelImportRpcService bean that passes each imported row list, untouched, to a
 * delegate import bean.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("elsSubAccountExcelRpcImportImpl")
public class ElsSubAccountExcelBeanImportImpl implements ExcelImportRpcService {
    /**
     * The delegate is looked up by explicit bean name because this class also implements
     * ExcelImportRpcService, so the type alone cannot pick it.
     */
    @Resource(name = "elsSubAccountExcelHandler")
    private ExcelImportRpcService elsSubAccountExcelHandler;

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        elsSubAccountExcelHandler.importExcel(dataList);
    }
}
