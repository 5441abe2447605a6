/*
 * Publishes the RoHS control Excel import under its own bean name and forwards each request to
 * roHsControlImportImpl, returning that bean's list of row maps unchanged.
 */
package com.selbelor.modules.mcd.api.impl;

import org.springframework.context.annotation.Lazy;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "roHsControlRpcImportImpl")
public class RoHsControlRpcImportImpl implements ExcelImportRpcService {

    @Lazy
    @Resource(name = "roHsControlImportImpl")
    ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
