/*
 * Exports purchase frequency deviation data through the shared Excel export base class, reading
 * through the injected frequency deviation service. The count and full-list methods apply a
 * wrapper the caller has already built. loadData instead builds its own wrapper from the entity
 * and request maps through the base class, fetches a single page and returns that page's records
 * encoded as a JSON array.
 */
package com.selbelor.modules.report.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchaseFrequencyDeviationData;
import com.selbelor.modules.report.service.PurchaseFrequencyDeviationDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseFrequencyDeviationDataExportServiceImpl")
public class PurchaseFrequencyDeviationDataExportServiceImpl extends BaseExportService<PurchaseFrequencyDeviationData, PurchaseFrequencyDeviationData,PurchaseFrequencyDeviationData>
        implements ExportDataLoaderService {

    @Autowired
    private PurchaseFrequencyDeviationDataService purchaseFrequencyDeviationDataService;

    @Override
    public List<PurchaseFrequencyDeviationData> queryExportData(QueryWrapper<PurchaseFrequencyDeviationData> queryWrapper, PurchaseFrequencyDeviationData purchaseFrequencyDeviationData, Map<String, String[]> paramMap) {
        return purchaseFrequencyDeviationDataService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseFrequencyDeviationData> queryWrapper, PurchaseFrequencyDeviationData purchaseFrequencyDeviationData, Map<String, String[]> paramMap) {
        // Uses the same wrapper as the list query, so with unchanged data it matches the number of
        // rows queryExportData returns.
        return purchaseFrequencyDeviationDataService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "purchaseMaterialHeadList";
    }

    @Override
    public String getBeanName() {
        return  "purchaseMaterialExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Page numbering starts at 1; for pageNumber 4 and pageSize 1000 the page's offset is (4 −
        // 1) × 1000 = 3000.
        Page<PurchaseFrequencyDeviationData> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseFrequencyDeviationData> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // The returned string holds only the list of records; page metadata such as the total is
        // left out.
        return JSON.toJSONString(purchaseFrequencyDeviationDataService.page(page, queryWrapper).getRecords());
    }
}
