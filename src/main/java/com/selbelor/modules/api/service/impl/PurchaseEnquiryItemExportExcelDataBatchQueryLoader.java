/*
 * Exposes purchase enquiry line export as a Spring bean named
 * purchaseEnquiryItemExportExcelDataBatchQueryLoader; loadData hands its page number, page size
 * and both maps to the purchaseEnquiryItemExportServiceImpl bean and returns that bean's string as
 * is.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 采购询价行导出
 */
@Service("purchaseEnquiryItemExportExcelDataBatchQueryLoader")
public class PurchaseEnquiryItemExportExcelDataBatchQueryLoader implements ExportDataLoaderService {

    /**
     * Injected by bean name because this class is itself an ExportDataLoaderService bean, so a
     * by-type lookup would find more than one candidate.
     */
    @Resource(name = "purchaseEnquiryItemExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> entryMap, Map<String, String[]> extMap) {
        return exportDataLoaderService.loadData(pageNum, pageSize, entryMap, extMap);
    }

}
