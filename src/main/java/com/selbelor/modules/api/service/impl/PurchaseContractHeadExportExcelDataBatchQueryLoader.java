/*
 * Exposes a Spring bean for export data loading that hands each page request, unchanged, to the
 * bean named purchaseContractHeadExportServiceImpl and returns its result.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 导出的服务实现
 */
@Service("purchaseContractHeadExportExcelDataBatchQueryLoader")
public class PurchaseContractHeadExportExcelDataBatchQueryLoader implements ExportDataLoaderService {
    /**
     * Injected by name because this class implements the same interface, so the name selects the
     * delegate bean.
     */
    @Resource(name = "purchaseContractHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Page values and both maps pass through untouched, so paging rules and null handling are
        // the delegate's.
        String result = this.exportDataLoaderService.loadData(pageNumber,pageSize,entityMap, requestParamMap);
        return result;
    }

}
