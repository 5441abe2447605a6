/*
 * Registers the sample check project Excel import under its own bean name. Each import request
 * goes straight to the handler bean named purchaseSampleCheckProjectBatchExcelHandler, and that
 * handler's rows are returned unchanged.
 */
package com.selbelor.modules.sample.api.service.impl;

import org.springframework.context.annotation.Lazy;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseSampleChecProjectExcelImportRpcImpl")
public class PurchaseSampleChecProjectExcelImportRpcImpl implements ExcelImportRpcService {

    @Lazy
    @Resource(name = "purchaseSampleCheckProjectBatchExcelHandler")
    private ExcelImportRpcService purchaseSampleCheckProjectBatchExcelHandler;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseSampleCheckProjectBatchExcelHandler.importExcel(excelImportDTO);
    }

}
