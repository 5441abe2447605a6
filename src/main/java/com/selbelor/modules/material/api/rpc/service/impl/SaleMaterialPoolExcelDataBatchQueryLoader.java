/*
 * Registered as a named export loader bean that passes each page request straight to the bean
 * named saleMaterialPoolExportServiceImpl.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售物资池导出服务实现类
 */
@Service("saleMaterialPoolExcelDataBatchQueryLoader")
public class SaleMaterialPoolExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "saleMaterialPoolExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Returns whatever the target returns for the same page number, page size and maps,
        // unchanged.
        return exportDataLoaderService.loadData(pageNumber,pageSize,entityMap,requestParamMap);
    }
}
