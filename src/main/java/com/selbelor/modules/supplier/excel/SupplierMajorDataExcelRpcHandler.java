/*
 * Registers the supplier big-data information Excel import as an ExcelImportRpcService bean whose
 * only method delegates to another implementation picked by bean name.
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
 *  供应商大数据资料excel导入
 */
@Service("supplierMajorDataExcelRpcHandler")
public class SupplierMajorDataExcelRpcHandler implements ExcelImportRpcService {

    /**
     * Injection is by bean name, and every import is forwarded to that handler as is.
     */
    @Lazy
    @Resource(name = "supplierMajorDataExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // The target is resolved lazily on the first import, so a missing bean surfaces at this
        // call rather than at startup.
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
