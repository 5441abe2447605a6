/*
 * Exposes the promotional data item Excel import under its bean name by passing each
 * ExcelImportDTO to another import service and returning that service's row maps as they come.
 */
package com.selbelor.modules.industryinfo.excel.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("promotionalDataItemImportRpcServiceImpl")
public class PromotionalDataItemImportRpcServiceImpl implements ExcelImportRpcService {

    /**
     * Injected by bean name, so startup fails unless a promotionalDataItemImportExcelHandler bean
     * of this type exists.
     */
    @Resource(name = "promotionalDataItemImportExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
