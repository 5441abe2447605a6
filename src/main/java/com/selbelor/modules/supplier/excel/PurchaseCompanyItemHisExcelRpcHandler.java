/*
 * Publishes the purchase-control material history Excel import under its own bean name and
 * forwards each import to the purchaseCompanyHisExcelHandler bean unchanged.
 */
package com.selbelor.modules.supplier.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 采控物料历史excel导入
 */
@Service("purchaseCompanyItemHisExcelRpcHandler")
public class PurchaseCompanyItemHisExcelRpcHandler implements ExcelImportRpcService {

    @Lazy
    @Resource(name = "purchaseCompanyHisExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
