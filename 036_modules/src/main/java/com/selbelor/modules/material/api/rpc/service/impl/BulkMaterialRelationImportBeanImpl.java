/*
 * Registers a named Excel import bean that does no work of its own: each import request goes
 * unchanged to the bulkMaterialRelationImportImpl bean, and that bean's rows come back as they
 * are.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("bulkMaterialRelationImportRpcImpl")
public class BulkMaterialRelationImportBeanImpl implements ExcelImportRpcService {

    /**
     * The bean is chosen by name because this class is itself an ExcelImportRpcService bean, so
     * the type alone does not pick the target.
     */
    @Resource(name = "bulkMaterialRelationImportImpl")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
