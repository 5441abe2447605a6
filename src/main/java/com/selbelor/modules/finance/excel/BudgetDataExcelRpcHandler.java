/*
 * Registers an ExcelImportRpcService bean that passes each import request to the bean named
 * budgetDataExcelHandler and returns its row maps unchanged.
 */
package com.selbelor.modules.finance.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 解析Excel入口
 *
 */
@Service("budgetDataExcelRpcHandler")
public class BudgetDataExcelRpcHandler implements ExcelImportRpcService {

    /**
     * Chosen by name because this class is itself an ExcelImportRpcService, so a lookup by type
     * alone would not be unique.
     */
    @Resource(name = "budgetDataExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String,Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
