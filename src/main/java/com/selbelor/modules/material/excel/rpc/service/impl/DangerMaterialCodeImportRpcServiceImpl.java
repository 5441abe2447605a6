/*
 * Gives the danger-material code Excel import its own bean name. Each import request is forwarded
 * to the bean named dangerMaterialCodeImportImpl, and that bean's list of row maps is returned
 * unchanged.
 */
package com.selbelor.modules.material.excel.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "dangerMaterialCodeImportRpcServiceImpl")
public class DangerMaterialCodeImportRpcServiceImpl implements ExcelImportRpcService {

    /**
     * The bean is picked by name because this class also implements ExcelImportRpcService.
     */
    @Resource(name = "dangerMaterialCodeImportImpl")
    private ExcelImportRpcService dangerMaterialCodeImportImpl;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return dangerMaterialCodeImportImpl.importExcel(excelImportDTO);
    }
}
