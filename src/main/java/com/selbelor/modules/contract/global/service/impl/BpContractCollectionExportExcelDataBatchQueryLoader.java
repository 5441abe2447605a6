/*
 * Spring bean that answers BP contract payment export requests by delegating every loadData call
 * to the bean named bpContractCollectionExportServiceImpl.
 */
package com.selbelor.modules.contract.global.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 加载BP合同付款信息的excel
 */
@Service("bpContractCollectionExportExcelDataBatchQueryLoader")
public class BpContractCollectionExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Bound by explicit name; this class is also an ExportDataLoaderService, so a lookup by type
     * alone would be ambiguous.
     */
    @Resource(name = "bpContractCollectionExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    /**
     * @param pageNumber
     * @param pageSize
     * @param paramMap
     * @param requestParamMap
     * @Description: 加载BP合同付款信息的excel
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> paramMap, Map<String, String[]> requestParamMap) {
        // Nothing is checked or defaulted here; the target's result or exception is returned as
        // is.
        return exportDataLoaderService.loadData(pageNumber, pageSize, paramMap, requestParamMap);
    }
}
