/*
 * Registers the import of one-time purchase header data under a fixed bean name. Each import
 * request passes straight to the bean named singleTimeInformationExcelHandler, and its row maps
 * are returned unchanged.
 */
package com.selbelor.modules.price.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 一次性采购执头信息导入
 */
@Service(value = "singleTimeInformationExcelRpcImportImpl")
public class SingleTimeInformationExcelRpcImportImpl implements ExcelImportRpcService {

    /**
     * Injected by bean name, so the handler is chosen by name rather than by type among
     * ExcelImportRpcService implementations.
     */
    @Resource(name = "singleTimeInformationExcelHandler")
    private ExcelImportRpcService singleTimeInformationExcelHandler;

    /**
     * 导入（新增/更新）
     * @param excelImportDTO
     * @return
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return singleTimeInformationExcelHandler.importExcel(excelImportDTO);
    }
}
