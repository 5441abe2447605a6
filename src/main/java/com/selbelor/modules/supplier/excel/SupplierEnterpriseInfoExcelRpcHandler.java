/*
 * Registers the supplier enterprise-information Excel import as an ExcelImportRpcService bean
 * whose only method delegates to another implementation chosen by bean name.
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
 *  供应商企业资料excel导入
 */
@Service("supplierEnterpriseInfoExcelRpcHandler")
public class SupplierEnterpriseInfoExcelRpcHandler implements ExcelImportRpcService {

    /**
     * Injection is by bean name, and the named handler receives every import call unchanged.
     */
    @Lazy
    @Resource(name = "supplierEnterpriseInfoExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // The lazy field resolves its target on this call, so a wrong or missing bean name fails
        // here rather than when the application starts.
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
