/*
 * Registers supplier contact Excel import as an ExcelImportRpcService bean that forwards each
 * request to the bean named supplierContactsExcelHandler and returns its row maps unchanged.
 */
package com.selbelor.modules.supplier.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 供应商联系人Excel导入
 */
@Service("supplierContactsExcelRpcHandler")
public class SupplierContactsExcelRpcHandler implements ExcelImportRpcService {

    @Lazy
    @Resource(name = "supplierContactsExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
