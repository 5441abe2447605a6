/*
 * Registers an ExcelImportRpcService bean named permissionDataExcelRpcImportImpl that hands each
 * imported row list, untouched, to the bean named permissionDataImportImpl.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("permissionDataExcelRpcImportImpl")
public class PermissionDataExcelBeanImportImpl implements ExcelImportRpcService {
    /**
     * The delegate is looked up by name because this class also implements ExcelImportRpcService,
     * so the type alone cannot pick it.
     */
    @Resource(name = "permissionDataImportImpl")
    private ExcelImportRpcService permissionDataImportImpl;

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        permissionDataImportImpl.importExcel(dataList);
    }
}
