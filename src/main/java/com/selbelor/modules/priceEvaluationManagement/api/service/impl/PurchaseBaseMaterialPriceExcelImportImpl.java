/*
 * Registers the base-material Excel import under its own bean name and returns the handler's
 * result for each import unchanged, with no validation or mapping.
 */
package com.selbelor.modules.priceEvaluationManagement.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 基础物料Excel导入，委托给对应的处理器
 */
@Service("purchaseBaseMaterialExcelExcelHandler")
public class PurchaseBaseMaterialPriceExcelImportImpl implements ExcelImportRpcService {
    /**
     * Injected by bean name, so this name must match the bean that defines the handler.
     */
    @Resource(name = "purchaseBaseMaterialExcelHandler")
    private ExcelImportRpcService purchaseBaseMaterialExcelHandler;


    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return  purchaseBaseMaterialExcelHandler.importExcel(excelImportDTO);
    }

}
