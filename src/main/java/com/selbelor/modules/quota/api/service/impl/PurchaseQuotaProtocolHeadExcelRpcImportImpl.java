/*
 * Registers purchaseQuotaProtocolHeadExcelRpcImportImpl as the Excel import entry for quota
 * protocol headers. importExcel passes the import DTO to the purchaseQuotaProtocolHeadExcelHandler
 * bean and returns the row maps that bean produces.
 */
package com.selbelor.modules.quota.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * excel导入配置定制-表头
 *
 */
@Service("purchaseQuotaProtocolHeadExcelRpcImportImpl")
public class PurchaseQuotaProtocolHeadExcelRpcImportImpl implements ExcelImportRpcService {

    /**
     * Named injection is required because this class is itself an ExcelImportRpcService bean, so
     * matching by type would be ambiguous.
     */
    @Resource(name = "purchaseQuotaProtocolHeadExcelHandler")
    private ExcelImportRpcService purchaseQuotaProtocolHeadExcelHandler;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseQuotaProtocolHeadExcelHandler.importExcel(excelImportDTO);
    }
}
