/*
 * Publishes the purchase information records Excel import under an RPC bean name by passing every
 * import call to another ExcelImportRpcService bean.
 */
package com.selbelor.modules.price.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseInformationRecordsExcelRpcImportImpl")
public class PurchaseInformationRecordsExcelBeanImportImpl implements ExcelImportRpcService {

    /**
     * The bean is injected by name, so a bean called purchaseInformationRecordsExcelHandler that
     * implements ExcelImportRpcService must exist, or startup fails.
     */
    @Resource(name = "purchaseInformationRecordsExcelHandler")
    private ExcelImportRpcService purchaseInformationRecordsExcelHandler;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseInformationRecordsExcelHandler.importExcel(excelImportDTO);
    }
}
