/*
 * Exposes sale material pool Excel import under its own bean name by passing each import request
 * to the bean named saleMaterialPoolImportImpl.
 */
package com.selbelor.modules.material.excel.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售物资池导入服务实现类
 */
@Service("saleMaterialPoolExcelRpcImportImpl")
public class SaleMaterialPoolExcelRpcImportImpl implements ExcelImportRpcService {

    @Resource(name = "saleMaterialPoolImportImpl")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // The result rows come back exactly as the target produces them; nothing is added or
        // caught here.
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
