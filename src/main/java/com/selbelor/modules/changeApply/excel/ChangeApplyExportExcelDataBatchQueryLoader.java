/*
 * Registers a loader bean that forwards each loadData call, with its arguments unchanged, to the
 * change-apply export service.
 */
package com.selbelor.modules.changeApply.excel;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("changeApplyExportExcelDataBatchQueryLoader")
public class ChangeApplyExportExcelDataBatchQueryLoader implements ExportDataLoaderService {


    /**
     * Injection by name binds the changeApplyExportServiceImpl bean and no other
     * ExportDataLoaderService implementation.
     */
    @Resource(name = "changeApplyExportServiceImpl")
    private ExportDataLoaderService dataLoaderService;

    @Override
    public String loadData(Integer currentPage, Integer pageSize, Map<String, Object> exportParam, Map<String, String[]> requestParamMap) {
        return dataLoaderService.loadData(currentPage, pageSize, exportParam, requestParamMap);
    }
}
