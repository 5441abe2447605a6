/*
 * Registers an Excel import entry under the bean name purchaseFinanceTaxCodeRpcImportImpl and
 * hands every import to the purchaseFinanceTaxCodeExcelHandler bean, returning its row maps
 * unchanged.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "purchaseFinanceTaxCodeRpcImportImpl")
public class PurchaseFinanceTaxCodeRpcImportImpl implements ExcelImportRpcService {

    /**
     * Selected by name because this class is itself an ExcelImportRpcService and a type lookup
     * would not identify the handler.
     */
    @Resource(name = "purchaseFinanceTaxCodeExcelHandler")
    private ExcelImportRpcService purchaseFinanceTaxCodeExcelHandler;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseFinanceTaxCodeExcelHandler.importExcel(excelImportDTO);
    }

}
