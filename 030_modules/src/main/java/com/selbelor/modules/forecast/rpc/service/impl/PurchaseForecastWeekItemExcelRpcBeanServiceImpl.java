/*
 * Exposes a set of Excel template, export and import operations under its own bean name by
 * forwarding each call to the bean named purchaseForecastWeekItemExcelServiceImpl. Every method
 * passes its argument through unchanged and returns the delegate's result, so all real behaviour
 * and error handling live in that delegate.
 */
package com.selbelor.modules.forecast.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseForecastWeekItemExcelRpcBeanServiceImpl")
public class PurchaseForecastWeekItemExcelRpcBeanServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * Injected by name because several beans, this class included, implement
     * ExcelItemByConfigRpcService, so a lookup by type alone would be ambiguous.
     */
    @Resource(name = "purchaseForecastWeekItemExcelServiceImpl")
    private ExcelItemByConfigRpcService excelItemByConfigRpcService;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return excelItemByConfigRpcService.getTemplate(excelByConfigDTO);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return excelItemByConfigRpcService.getExportData(excelByConfigDTO);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelItemByConfigRpcService.importExcel(excelImportDTO);
    }
}
