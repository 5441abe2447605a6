/*
 * Registers the purchase information records request Excel import under an RPC bean name. Each
 * import call goes to the ExcelImportRpcService bean named
 * purchaseInformationRecordsRequestImportImpl, and its row maps come back unchanged.
 */
package com.selbelor.modules.price.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseInformationRecordsRequestRpcImportImpl")
public class PurchaseInformationRecordsRequestExcelBeanImportImpl implements ExcelImportRpcService {

    @Resource(name = "purchaseInformationRecordsRequestImportImpl")
    private ExcelImportRpcService purchaseInformationRecordsRequestImportImpl;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // Nothing is checked or caught here, so a null DTO or a failing import reaches the
        // delegate or the caller directly.
        return purchaseInformationRecordsRequestImportImpl.importExcel(excelImportDTO);
    }
}
