/*
 * Publishes the material classification access strategy Excel handling under its own bean name and
 * forwards import, template and export-data calls to the bean named
 * materialClassificationStrategyExcelHandler. Arguments and results pass through unchanged, so
 * columns, validation and the returned row maps come from that handler.
 */
package com.selbelor.modules.supplier.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 物料分类准入策略维护excel导入
 */
@Service("materialClassificationStrategyExcelRpcHandler")
public class MaterialClassificationStrategyExcelRpcHandler implements ExcelItemByConfigRpcService {

    /**
     * Injected by name because this class is also an ExcelItemByConfigRpcService, and the type
     * alone would not single out the target handler.
     */
    @Resource(name = "materialClassificationStrategyExcelHandler")
    private ExcelItemByConfigRpcService excelItemByConfigRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelItemByConfigRpcService.importExcel(excelImportDTO);
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return excelItemByConfigRpcService.getTemplate(excelByConfigDTO);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return excelItemByConfigRpcService.getExportData(excelByConfigDTO);
    }

}
