/*
 * Registers an ExcelItemByConfigRpcService bean named saleMaterialFlowItemImportServiceImpl. It
 * passes every call, unchanged, to the bean named saleMaterialFlowItemImport, which by Spring's
 * default naming is SaleMaterialFlowItemImport. Callers that look up this name therefore get that
 * class's template, export and import behaviour.
 */
package com.selbelor.modules.materialFlow.excel.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("saleMaterialFlowItemImportServiceImpl")
public class SaleMaterialFlowItemImportServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * Both this class and SaleMaterialFlowItemImport implement the same interface, so injecting by
     * type alone would be ambiguous; the bean is therefore chosen by name.
     */
    @Resource(name = "saleMaterialFlowItemImport")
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
