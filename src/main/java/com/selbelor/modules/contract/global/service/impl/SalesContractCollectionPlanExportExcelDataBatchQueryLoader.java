/*
 * Spring bean that serves sales contract collection plan export pages by delegating to the bean
 * named salesContractCollectionPlanExportServiceImpl.
 */
package com.selbelor.modules.contract.global.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 加载销售合同回款计划excel
 */
@Service("salesContractCollectionPlanExportExcelDataBatchQueryLoader")
public class SalesContractCollectionPlanExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Bound by name because the target shares this class's interface type.
     */
    @Resource(name = "salesContractCollectionPlanExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> paramMap, Map<String, String[]> requestParamMap) {
        // Forwards the arguments unchanged and returns the target's string.
        return exportDataLoaderService.loadData(pageNumber, pageSize, paramMap, requestParamMap);
    }


}
