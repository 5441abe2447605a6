/*
 * Serves the export of purchase e-bidding item history by forwarding each page request to the
 * loader bean named purchaseEbiddingItemHisExportServiceImpl. All four arguments pass through
 * unchanged, and the string that bean produces is returned without any change here.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseEbiddingItemHisExportExcelDataBatchQueryLoader")
public class PurchaseEbiddingItemHisExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    @Resource(name = "purchaseEbiddingItemHisExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return this.exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
