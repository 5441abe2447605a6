/*
 * Gives the supplier danger-qualification Excel import its own bean name. Each import request is
 * forwarded to the bean named supplierDangerQualifyImportServiceImpl, and that bean's list of row
 * maps is returned unchanged.
 */
package com.selbelor.modules.material.excel.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "supplierDangerQualifyImportRpcServiceImpl")
public class SupplierDangerQualifyImportRpcServiceImpl implements ExcelImportRpcService {

    /**
     * The bean is picked by name because this class is itself an ExcelImportRpcService, so more
     * than one bean matches that type.
     */
    @Resource(name = "supplierDangerQualifyImportServiceImpl")
    private ExcelImportRpcService supplierDangerQualifyImportServiceImpl;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return supplierDangerQualifyImportServiceImpl.importExcel(excelImportDTO);
    }
}
