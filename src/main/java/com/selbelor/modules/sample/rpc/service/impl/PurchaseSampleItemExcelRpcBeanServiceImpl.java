/*
 * Registers the sample item Excel template, export and import operations under the bean name
 * purchaseSampleItemExcelRpcBeanServiceImpl. Each of the three calls is forwarded unchanged to the
 * ExcelItemByConfigRpcService bean named purchaseSampleItemExcelServiceImpl, and its results are
 * returned as they are.
 */
package com.selbelor.modules.sample.rpc.service.impl;

import org.springframework.context.annotation.Lazy;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseSampleItemExcelRpcBeanServiceImpl")
public class PurchaseSampleItemExcelRpcBeanServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * This is a lazily resolved proxy, so the target bean is looked up on first use and not when
     * this service is created.
     */
    @Lazy
    @Resource(name = "purchaseSampleItemExcelServiceImpl")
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
