/*
 * Exposes the Excel import, template and export operations for the framed purchase-detail rows by
 * forwarding every call unchanged to the handler bean registered as
 * "purchaseContractDetailListExcelHandler". It adds no logic of its own, so results, empty lists
 * and exceptions come straight from that handler.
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

@Service("purchaseContractDetailFramedListImportRpcServiceImpl")
public class PurchaseContractDetailFramedListImportRpcServiceImpl implements ExcelItemByConfigRpcService {


    /**
     * This is the same handler bean the plain detail-list import service injects, so framed and
     * plain detail imports run through one implementation.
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
