/*
 * Registers supplier master data Excel import as an ExcelImportRpcService bean that forwards each
 * request to the bean named supplierMasterDataExcelHandler and returns its row maps unchanged.
 */
package com.selbelor.modules.supplier.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 供应商主数据Excel导入
 */
@Service("supplierMasterDataExcelRpcHandler")
public class SupplierMasterDataExcelRpcHandler implements ExcelImportRpcService {

    /**
     * Injected by name because this class and other beans share the ExcelImportRpcService type.
     */
    @Resource(name = "supplierMasterDataExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
