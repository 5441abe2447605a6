/*
 * Spring bean that serves BP contract invoicing export pages by handing each call to the
 * ExportDataLoaderService bean named bpContractInvoicingExportServiceImpl and returning its string
 * unchanged.
 */
package com.selbelor.modules.contract.global.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 加载BP合同开票信息的excel
 */
@Service("bpContractInvoicingExportExcelDataBatchQueryLoader")
public class BpContractApplyInvoicingExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Looked up by bean name, because this class shares the ExportDataLoaderService type with its
     * target, which would make a lookup by type ambiguous.
     */
    @Resource(name = "bpContractInvoicingExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    /**
     * @param pageNumber        导出页码
     * @param pageSize          导出页码偏移量
     * @param paramMap          导出自定义参数
     * @param requestParamMap   页面查询条件参数
     * @Description: 加载BP合同开票信息的excel
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> paramMap, Map<String, String[]> requestParamMap) {
        // Arguments pass through untouched, so null pages or maps reach the target as they are.
        return exportDataLoaderService.loadData(pageNumber, pageSize, paramMap, requestParamMap);
    }
}
