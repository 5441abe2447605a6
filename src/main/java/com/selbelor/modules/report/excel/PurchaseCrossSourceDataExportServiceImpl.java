/*
 * Exports cross-source purchase data through the shared Excel export base class, and the injected
 * service does all database reads. Callers count and fetch the full result with a ready query
 * wrapper. They can also load it page by page through loadData, which builds the wrapper from the
 * entity and request maps and returns the page's rows as a JSON array string.
 */
package com.selbelor.modules.report.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchaseCrossSourceData;
import com.selbelor.modules.report.service.PurchaseCrossSourceDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseCrossSourceDataExportServiceImpl")
public class PurchaseCrossSourceDataExportServiceImpl extends BaseExportService<PurchaseCrossSourceData, PurchaseCrossSourceData,PurchaseCrossSourceData>
        implements ExportDataLoaderService {

    @Autowired
    private PurchaseCrossSourceDataService purchaseCrossSourceDataService;

    @Override
    public List<PurchaseCrossSourceData> queryExportData(QueryWrapper<PurchaseCrossSourceData> queryWrapper, PurchaseCrossSourceData purchaseCrossSourceData, Map<String, String[]> paramMap) {
        return purchaseCrossSourceDataService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseCrossSourceData> queryWrapper, PurchaseCrossSourceData purchaseCrossSourceData, Map<String, String[]> paramMap) {
        return purchaseCrossSourceDataService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "purchaseMaterialHeadList";
    }

    @Override
    public String getBeanName() {
        return "purchaseMaterialExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Page takes long arguments, so a null pageNumber or pageSize fails with a
        // NullPointerException on unboxing. Page numbers start at 1: pageNumber 3 with pageSize
        // 500 gives an offset of (3 − 1) × 500 = 1000.
        Page<PurchaseCrossSourceData> page = new Page<>(pageNumber, pageSize);
        // Filter conditions come from the base class, derived from the two maps.
        QueryWrapper<PurchaseCrossSourceData> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // Only the rows of the requested page are serialized, not the total or other page
        // metadata. An empty page yields the string [], and fastjson leaves out null fields by
        // default.
        return JSON.toJSONString(purchaseCrossSourceDataService.page(page, queryWrapper).getRecords());
    }
}
