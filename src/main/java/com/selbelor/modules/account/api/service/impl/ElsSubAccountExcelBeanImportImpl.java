/*
 * Exposes sub-account Excel import under its own bean name by handing the DTO to the
 * elsSubAccountExcelHandler bean and returning its row maps unchanged.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("elsSubAccountExcelRpcImportImpl")
public class ElsSubAccountExcelBeanImportImpl implements ExcelImportRpcService {

    /**
     * Injected by name because this class implements the same interface, so injecting by type
     * would match more than one bean.
     */
    @Resource(name = "elsSubAccountExcelHandler")
    private ExcelImportRpcService elsSubAccountExcelHandler;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return elsSubAccountExcelHandler.importExcel(excelImportDTO);
    }
}
