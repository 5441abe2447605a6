/*
 * Registers saleMaterialApprovalHeadExportExcelDataBatchQueryLoader for sales material approval
 * header export. loadData passes its paging values and both maps to
 * saleMaterialApprovalHeadExportServiceImpl and returns what that bean gives.
 */
package com.selbelor.modules.materialDevelop.api.service.impl;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 导出定制-销售物料审批单表头
 */
@Service("saleMaterialApprovalHeadExportExcelDataBatchQueryLoader")
public class SaleMaterialApprovalHeadExportExcelDataBatchQueryLoader implements ExportDataLoaderService {
    /**
     * Chosen by name because this class and its target are both ExportDataLoaderService beans, so
     * matching by type cannot pick one.
     */
    @Resource(name = "saleMaterialApprovalHeadExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    @Override
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> entryMap, Map<String, String[]> extMap) {
        return exportDataLoaderService.loadData(pageNum, pageSize, entryMap, extMap);
    }
}
