/*
 * Imports rows of purchase finance tax codes from a spreadsheet upload. importExcel converts each
 * row map into an entity through a JSON round trip and saves them all in one batch call. It then
 * reports the outcome through the inherited errorHandle for the tenant held in TenantContext, and
 * finally returns the original rows.
 */
package com.selbelor.modules.reconciliation.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseFinanceTaxCode;
import com.selbelor.modules.reconciliation.service.PurchaseFinanceTaxCodeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购财务税码 excel导入处理类
 */
@Service("purchaseFinanceTaxCodeExcelHandler")
public class PurchaseFinanceTaxCodeExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseFinanceTaxCodeService purchaseFinanceTaxCodeService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 falls back to the number of rows in this call; e.g. 0 with 25 rows
        // gives 25, while a given 120 is kept as is.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        List<PurchaseFinanceTaxCode> taxCodeList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Serializing the map and parsing it back lets the JSON library match the row's keys
            // to entity fields by name.
            PurchaseFinanceTaxCode purchaseFinanceTaxCode = JSON.parseObject(JSON.toJSONString(data), PurchaseFinanceTaxCode.class);
            taxCodeList.add(purchaseFinanceTaxCode);
        }
        // The whole list is saved in one call after all rows are converted, so a row that fails to
        // parse stops the import before anything is saved.
        this.purchaseFinanceTaxCodeService.savePurchaseFinanceTaxCodeBatch(taxCodeList);
        // Runs only after the batch save returns, with true as its first argument and the current
        // tenant from TenantContext.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

        // Returns the rows as received, not the entities built from them.
        return dataList;
    }

}
