/*
 * Exposes the category division Excel import under its own bean name and forwards each import
 * request unchanged to a delegate, returning the delegate's row maps as they are.
 */
package com.selbelor.modules.category.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc rpc调用导入功能实现类
 */
@Service(value = "purchaseCategoryDivisionExcelRpcHandler")
public class PurchaseCategoryDivisionExcelRpcHandler implements ExcelImportRpcService {

    /**
     * Resolved by bean name, so the delegate bean must be registered as
     * purchaseCategoryDivisionExcelHandler.
     */
    @Resource(name = "purchaseCategoryDivisionExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
