/*
 * Handles Excel imports of dictionary headers by handing the import DTO to the bean named
 * "dictHeadImportImpl" and returning its row maps unchanged.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("dictHeadImportRpcImpl")
public class DictHeadImportRpcImpl implements ExcelImportRpcService {

    @Resource(name = "dictHeadImportImpl")
    ExcelImportRpcService dictHeadImportImpl;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return dictHeadImportImpl.importExcel(excelImportDTO);
    }
}
