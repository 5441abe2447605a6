/*
 * Exposes the configurable Excel template, export and import operations for material source items
 * as a named RPC bean. Each call is forwarded unchanged to the bean named
 * purchaseMaterialSourceItemExcelServiceImpl, which implements the same interface.
 */
package com.selbelor.modules.material.excel.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets callers choose this implementation among ExcelItemByConfigRpcService
 * beans; the delegate is injected by its own name for the same reason.
 */
@Service(value = "purchaseMaterialSourceItemExcelRpcServiceImpl")
public class PurchaseMaterialSourceItemExcelRpcServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * 物料货源主数据服务
     */
    @Resource(name = "purchaseMaterialSourceItemExcelServiceImpl")
    private ExcelItemByConfigRpcService excelItemByConfigRpcService;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return excelItemByConfigRpcService.getTemplate(excelByConfigDTO);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return excelItemByConfigRpcService.getExportData(excelByConfigDTO);
    }

    /**
     * 导入（新增）
     * @param excelImportDTO
     * @return
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // Rows come back as maps exactly as the delegate builds them; no filtering or mapping
        // happens here.
        return excelItemByConfigRpcService.importExcel(excelImportDTO);
    }
}
