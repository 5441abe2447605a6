/*
 * Exposes the template, export and import steps of the purchasing-entity controlled-item Excel
 * import as an ExcelItemByConfigRpcService bean. Each step hands its argument to the injected
 * handler, which does all the work, and this class keeps no other state.
 */
package com.selbelor.modules.supplier.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 采购主体采控物料excel导入
 */
@Service("purchaseCompanyItemExcelRpcHandler")
public class PurchaseCompanyItemExcelRpcHandler implements ExcelItemByConfigRpcService {

    /**
     * The bean name decides which ExcelItemByConfigRpcService implementation handles this import.
     * The three calls below pass their arguments through to that handler and return its result
     * unchanged.
     */
    @Lazy
    @Resource(name = "purchaseCompanyItemExcelHandler")
    private ExcelItemByConfigRpcService excelItemByConfigRpcService;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        // The field is lazy, so the named handler is resolved on first use rather than at startup,
        // and a missing bean shows up as a failure here.
        return excelItemByConfigRpcService.getTemplate(excelByConfigDTO);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Exceptions from the handler propagate to the caller as they are.
        return excelItemByConfigRpcService.getExportData(excelByConfigDTO);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // The returned rows come back exactly as the handler builds them, and nothing checks the
        // input here.
        return excelItemByConfigRpcService.importExcel(excelImportDTO);
    }
}
