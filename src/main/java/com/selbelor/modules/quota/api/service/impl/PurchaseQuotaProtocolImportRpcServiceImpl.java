/*
 * Exposes the quota protocol Excel import as an ExcelImportRpcService by passing each request to
 * the bean named purchaseQuotaProtocolExcelHandlerServiceImpl and returning its row maps as they
 * come back.
 */
package com.selbelor.modules.quota.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseQuotaProtocolImportRpcServiceImpl implements ExcelImportRpcService {

    @Resource(name = "purchaseQuotaProtocolExcelHandlerServiceImpl")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }

}
