/*
 * Exposes the base-material Excel item import, template lookup and export data under its own bean
 * name. Each call is handed unchanged to the handler bean named below, and its result is returned
 * as it is.
 */
package com.selbelor.modules.priceEvaluationManagement.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseBaseMaterialImportRpcServiceImpl")
public class PurchaseBaseMaterialImportBeanServiceImpl implements ExcelItemByConfigRpcService {
    /**
     * Resolved by bean name; if no bean with that name and type exists, the context fails to
     * start.
     */
    @Resource(name = "purchaseBaseMaterialItemExcelHandler")
    private ExcelItemByConfigRpcService purchaseBaseMaterialItemExcelHandler;
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseBaseMaterialItemExcelHandler.importExcel(excelImportDTO);
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return purchaseBaseMaterialItemExcelHandler.getTemplate(excelByConfigDTO);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Export rows come straight from the handler; nothing is filtered or converted here.
        return purchaseBaseMaterialItemExcelHandler.getExportData(excelByConfigDTO);
    }
}
