/*
 * Registers purchaseQuotaProtocolItemExcelRpcServiceImpl as the Excel entry for quota protocol
 * lines and forwards all three operations to purchaseQuotaProtocolItemExcelServiceImpl: fetching
 * the import template, gathering export rows and importing rows. Each method passes its DTO
 * unchanged and returns the delegate's result, so template layout, export content and import
 * parsing are all decided there.
 */
package com.selbelor.modules.quota.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * excel导入导出配置定制-行
 *
 */
@Service("purchaseQuotaProtocolItemExcelRpcServiceImpl")
public class PurchaseQuotaProtocolItemExcelRpcServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * Chosen by bean name because this class shares the ExcelItemByConfigRpcService type with its
     * target.
     */
    @Resource(name = "purchaseQuotaProtocolItemExcelServiceImpl")
    private ExcelItemByConfigRpcService excelItemByConfigRpcService;

    /**
     * 获取导入模板
     */
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        // The template comes back exactly as the delegate builds it from the config DTO.
        return excelItemByConfigRpcService.getTemplate(excelByConfigDTO);
    }

    /**
     * 获取导出数据
     */
    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Export rows come back as a list of plain Objects, and their element type is set by the
        // delegate.
        return excelItemByConfigRpcService.getExportData(excelByConfigDTO);
    }

    /**
     * 导入数据
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // Each parsed row arrives as a field-name-to-value map built by the delegate.
        return excelItemByConfigRpcService.importExcel(excelImportDTO);
    }
}
