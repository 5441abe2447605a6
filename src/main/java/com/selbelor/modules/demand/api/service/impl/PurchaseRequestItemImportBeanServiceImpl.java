/*
 * Registers an ExcelItemByConfigRpcService under the name purchaseRequestItemImportRpcServiceImpl.
 * It forwards import, template and export calls unchanged to the bean named
 * purchaseRequestItemExcelHandler. Callers that look up the import service by this name reach that
 * handler through it.
 */
package com.selbelor.modules.demand.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseRequestItemImportRpcServiceImpl")
public class PurchaseRequestItemImportBeanServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * Injected by bean name because this class is itself an ExcelItemByConfigRpcService, so the
     * type alone would match more than one bean.
     */
    @Resource(name = "purchaseRequestItemExcelHandler")
    private ExcelItemByConfigRpcService purchaseRequestItemExcelHandler;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseRequestItemExcelHandler.importExcel(excelImportDTO);
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return purchaseRequestItemExcelHandler.getTemplate(excelByConfigDTO);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return purchaseRequestItemExcelHandler.getExportData(excelByConfigDTO);
    }
}
