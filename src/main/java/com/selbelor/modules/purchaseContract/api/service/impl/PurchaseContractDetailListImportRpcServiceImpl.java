/*
 * Exposes the Excel import, template and export operations for purchase-detail rows by passing
 * each call unchanged to the handler bean registered as "purchaseContractDetailListExcelHandler".
 * Any return value or exception comes directly from that handler, so behaviour changes belong
 * there rather than here.
 */
package com.selbelor.modules.purchaseContract.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseContractDetailListImportRpcServiceImpl")
public class PurchaseContractDetailListImportRpcServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * The framed-list import service binds this same bean name, so a change to the handler affects
     * both entry points.
     */
    @Resource(name = "purchaseContractDetailListExcelHandler")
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
