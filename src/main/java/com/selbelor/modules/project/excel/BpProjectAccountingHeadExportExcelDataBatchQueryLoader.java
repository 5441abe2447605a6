/*
 * Registers the project accounting export under the loader bean name that the export service
 * reports from getBeanName. Each paged loadData call is passed unchanged to that service, which
 * does the paging, the tenant filter and the role-based restriction.
 */
package com.selbelor.modules.project.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("bpProjectAccountingHeadExportExcelDataBatchQueryLoader")
public class BpProjectAccountingHeadExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "bpProjectAccountingHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return exportDataLoaderService.loadData(pageNum, pageSize, entityMap, requestParamMap);
    }

}
