/*
 * Handles Excel imports of connector configurations by handing the import DTO to the bean named
 * "connectorConfigImportImpl" and returning its rows unchanged.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("connectorConfigImportRpcImpl")
public class ConnectorConfigImportRpcImpl implements ExcelImportRpcService {

    @Resource(name = "connectorConfigImportImpl")
    ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
