/*
 * Registers the sample check head Excel import under its own bean name. Each import request goes
 * straight to the handler bean named purchaseSampleCheckHeadBatchExcelHandler, and its result is
 * returned as it is.
 */
package com.selbelor.modules.sample.api.service.impl;

import org.springframework.context.annotation.Lazy;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseSampleCheckHeadExcelImportRpcImpl")
public class PurchaseSampleCheckHeadExcelImportRpcImpl implements ExcelImportRpcService {

    @Lazy
    @Resource(name = "purchaseSampleCheckHeadBatchExcelHandler")
    private ExcelImportRpcService purchaseSampleCheckHeadBatchExcelHandler;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseSampleCheckHeadBatchExcelHandler.importExcel(excelImportDTO);
    }

}
