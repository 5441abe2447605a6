/*
 * Exposes the Excel import, template and export operations for payment-plan rows by forwarding
 * every call unchanged to the handler bean registered as
 * "purchaseContractPaymentPlanExcelHandler". No checks or conversions happen here, so results and
 * failures are whatever that handler produces.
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

@Service("purchaseContractPaymentPlanImportRpcServiceImpl")
public class PurchaseContractPaymentPlanImportRpcServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * Despite the field name, the bean injected here is the payment-plan handler, not the one the
     * detail-list services use.
     */
    @Resource(name = "purchaseContractPaymentPlanExcelHandler")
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
