/*
 * Provides purchase deviation release data to the shared Excel export base class.
 * queryExportDataCount and queryExportData both run the caller's query wrapper through the
 * injected service, so they describe the same row set. loadData serves batched loading instead. It
 * obtains a wrapper from the base class using the entity and request parameter maps, limits it to
 * one page and returns that page's rows as a JSON string.
 */
package com.selbelor.modules.report.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchaseDeviationReleaseData;
import com.selbelor.modules.report.service.PurchaseDeviationReleaseDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseDeviationReleaseDataExportServiceImpl")
public class PurchaseDeviationReleaseDataExportServiceImpl extends BaseExportService<PurchaseDeviationReleaseData,PurchaseDeviationReleaseData, PurchaseDeviationReleaseData>
        implements ExportDataLoaderService {

    @Autowired
    private PurchaseDeviationReleaseDataService purchaseDeviationReleaseDataService;

    @Override
    public List<PurchaseDeviationReleaseData> queryExportData(QueryWrapper<PurchaseDeviationReleaseData> queryWrapper, PurchaseDeviationReleaseData purchaseDeviationReleaseData, Map<String, String[]> paramMap) {
        // Loads all matching rows at once; paging is left to loadData.
        return purchaseDeviationReleaseDataService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseDeviationReleaseData> queryWrapper, PurchaseDeviationReleaseData purchaseDeviationReleaseData, Map<String, String[]> paramMap) {
        return purchaseDeviationReleaseDataService.count(queryWrapper);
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
        // Both Integer arguments are unboxed to long here, so either being null throws a
        // NullPointerException before any query runs.
        Page<PurchaseDeviationReleaseData> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseDeviationReleaseData> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // An empty page serializes to [], and null fields are omitted under fastjson's default
        // settings.
        return JSON.toJSONString(purchaseDeviationReleaseDataService.page(page, queryWrapper).getRecords());
    }
}
