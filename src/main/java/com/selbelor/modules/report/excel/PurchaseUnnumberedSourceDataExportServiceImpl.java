/*
 * Supplies purchase unnumbered source data to the shared Excel export base class through the
 * injected service. The count and list methods both evaluate one caller-supplied query wrapper,
 * giving the size and contents of the full result. loadData is the paged path: it gets a wrapper
 * from the base class built from the entity and request parameter maps, queries the requested page
 * and returns that page's records as a JSON array string.
 */
package com.selbelor.modules.report.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchaseUnnumberedSourceData;
import com.selbelor.modules.report.service.PurchaseUnnumberedSourceDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseUnnumberedSourceDataExportServiceImpl")
public class PurchaseUnnumberedSourceDataExportServiceImpl extends BaseExportService<PurchaseUnnumberedSourceData, PurchaseUnnumberedSourceData,PurchaseUnnumberedSourceData>
        implements ExportDataLoaderService {

    @Autowired
    private PurchaseUnnumberedSourceDataService purchaseUnnumberedSourceDataService;

    @Override
    public List<PurchaseUnnumberedSourceData> queryExportData(QueryWrapper<PurchaseUnnumberedSourceData> queryWrapper, PurchaseUnnumberedSourceData purchaseUnnumberedSourceData, Map<String, String[]> paramMap) {
        // Returns the entire matching result in one list.
        return purchaseUnnumberedSourceDataService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseUnnumberedSourceData> queryWrapper, PurchaseUnnumberedSourceData purchaseUnnumberedSourceData, Map<String, String[]> paramMap) {
        return purchaseUnnumberedSourceDataService.count(queryWrapper);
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
        // Both arguments are unboxed to long; with pageNumber 5 and pageSize 50 the page begins at
        // offset (5 − 1) × 50 = 200.
        Page<PurchaseUnnumberedSourceData> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseUnnumberedSourceData> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // Only the page's records are serialized; the total is not returned.
        return JSON.toJSONString(purchaseUnnumberedSourceDataService.page(page, queryWrapper).getRecords());
    }
}
