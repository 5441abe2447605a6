/*
 * Gives the danger-material export loader its own bean name. Each page request goes unchanged to
 * the bean named dangerMaterialExportServiceImpl, and that bean's string result is returned as is.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "dangerMaterialExportExcelDataBatchQueryLoader")
public class DangerMaterialExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * The bean is picked by name because this class also implements ExportDataLoaderService, so
     * more than one bean fits that type.
     */
    @Resource(name = "dangerMaterialExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService ;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNumber,pageSize,entityMap,requestParamMap);
    }
}
