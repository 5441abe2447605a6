/*
 * Registers a loader under the bean name that BpRebateContractExportServiceImpl.getBeanName
 * returns. It forwards each loadData call to that export service, which is injected by its bean
 * name.
 */
package com.selbelor.modules.rebate.global.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>返利合同导出实现类</p>
 */
@Service("bpRebateContractExportExcelDataBatchQueryLoader")
public class BpRebateContractExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "bpRebateContractExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    /**
     * 执行服务
     */
    @Override
    public String loadData(Integer pageNumber,
                           Integer pageSize,
                           Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {

        // Arguments pass through unchanged, and the String comes back from the export service's
        // builderWrapper.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
