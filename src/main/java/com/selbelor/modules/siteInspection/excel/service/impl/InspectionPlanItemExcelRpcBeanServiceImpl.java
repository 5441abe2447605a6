/*
 * Registers as inspectionPlanItemRpcImportImpl and forwards template lookup, export-data fetching
 * and Excel import to the bean named inspectionPlanItemImportImpl. Both classes implement
 * ExcelItemByConfigRpcService, so results pass back unchanged.
 */
package com.selbelor.modules.siteInspection.excel.service.impl;

import org.springframework.context.annotation.Lazy;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("inspectionPlanItemRpcImportImpl")
public class InspectionPlanItemExcelRpcBeanServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * Lazy lookup by name means the target is resolved on first call rather than when this bean is
     * created.
     */
    @Lazy
    @Resource(name = "inspectionPlanItemImportImpl")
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
