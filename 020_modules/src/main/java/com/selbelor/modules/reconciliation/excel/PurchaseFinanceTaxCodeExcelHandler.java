/*
 * Imports spreadsheet rows of finance tax codes: each row map from the import DTO becomes a
 * PurchaseFinanceTaxCode entity, and the whole list is saved in one batch call. After the save,
 * the inherited errorHandle runs for the current tenant with the row total. The row maps are
 * returned unchanged.
 */
package com.selbelor.modules.reconciliation.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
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

@RpcService("purchaseFinanceTaxCodeRpcImportImpl")
public class PurchaseFinanceTaxCodeExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseFinanceTaxCodeService purchaseFinanceTaxCodeService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO storageExcelImportDTO) {
        final List<Map<String, Object>> dataList = storageExcelImportDTO.getDataList();
        // A total count of 0 in the DTO is treated as unset, so the number of rows is used
        // instead. For example, 0 with 25 rows gives 25, while 40 with 25 rows stays 40.
        final int totalCount = 0 == storageExcelImportDTO.getTotalCount() ? dataList.size() : storageExcelImportDTO.getTotalCount();
        List<PurchaseFinanceTaxCode> taxCodeList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Writing the map to a JSON string and parsing it back lets fastjson fill entity
            // properties whose names match the map keys.
            PurchaseFinanceTaxCode purchaseFinanceTaxCode = JSON.parseObject(JSON.toJSONString(data), PurchaseFinanceTaxCode.class);
            taxCodeList.add(purchaseFinanceTaxCode);
        }
        this.purchaseFinanceTaxCodeService.savePurchaseFinanceTaxCodeBatch(taxCodeList);
        this.errorHandle(true, storageExcelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
