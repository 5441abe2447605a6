/*
 * Adapts one Excel import handler to a second bean name, relaying each ExcelImportDTO and
 * returning the handler's row maps unaltered.
 */
package com.selbelor.modules.other.api.impl;

import org.springframework.context.annotation.Lazy;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Registered under its own bean name; every import is passed unchanged to the bean named
 * purchaseMouldDataExcelHandler.
 */
@Service("purchaseMouldDataImportRpcServiceImpl")
public class PurchaseMouldDataImportRpcServiceImpl implements ExcelImportRpcService {

    @Lazy
    @Resource(name = "purchaseMouldDataExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // The DTO is not checked here, so a null DTO reaches the handler as is.
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
