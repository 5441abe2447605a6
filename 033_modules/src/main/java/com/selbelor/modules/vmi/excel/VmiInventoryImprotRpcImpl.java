/*
 * Registers an Excel import bean that passes each list of row maps, unchanged, to another import
 * bean and adds no logic of its own.
 */
package com.selbelor.modules.vmi.excel;

import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("vmiInventoryImprotRpcImpl")
public class VmiInventoryImprotRpcImpl implements ExcelImportRpcService {
    
    /**
     * Injection is by bean name, so a bean with exactly this name must exist or the Spring context
     * fails to start.
     */
    @Resource(name = "vmiInventoryImprotImpl")
    private ExcelImportRpcService excelImportRpcService;

    
    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        excelImportRpcService.importExcel(dataList);
    }



}
