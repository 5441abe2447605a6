/*
 * Acts as an ExcelImportRpcService bean for purchase organization data. importExcel delegates to
 * the bean named purchaseOrganizationInfoExcelHandler, passing the import request through and
 * returning that handler's list of row maps unchanged.
 */
package com.selbelor.modules.org.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseOrganizationInfoImportRpcServiceImpl")
public class PurchaseOrganizationInfoImportRpcServiceImpl implements ExcelImportRpcService {

    @Resource(name = "purchaseOrganizationInfoExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }

}
