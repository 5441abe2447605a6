/*
 * Spring bean that serves batch export loading by passing each page request unchanged to the
 * export loader bean named contractExportServiceImpl and returning that bean's string result.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 签约合同批量导出下载加载
 **/
@Service("clSignContractExcelDataBatchQueryLoader")
public class ClSignContractExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Lazy
    @Resource(name = "contractExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // The page number, page size and both maps go through untouched, and no paging or checking
        // happens here.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }

}
