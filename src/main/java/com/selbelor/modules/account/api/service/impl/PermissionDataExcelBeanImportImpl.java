/*
 * Registers a bean named permissionDataExcelRpcImportImpl that handles permission-data Excel
 * imports by forwarding each request to the ExcelImportRpcService bean named
 * permissionDataImportImpl and returning its rows unchanged.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "permissionDataExcelRpcImportImpl")
public class PermissionDataExcelBeanImportImpl implements ExcelImportRpcService {
    /**
     * Selected by bean name because this class is itself an ExcelImportRpcService, so a by-type
     * match would be ambiguous.
     */
    @Resource(name = "permissionDataImportImpl")
    private ExcelImportRpcService permissionDataImportImpl;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return permissionDataImportImpl.importExcel(excelImportDTO);
    }
}
