/*
 * Feeds purchase delivery source data to the shared Excel export base class, querying through the
 * injected delivery source service. A caller can get the row count and the complete list for a
 * prepared query wrapper. A caller can also pull one page at a time with loadData. That method
 * asks the base class for a wrapper built from the entity and request parameter maps, runs a paged
 * query and serializes that page's records to a JSON array.
 */
package com.selbelor.modules.report.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchaseDeliverySourceData;
import com.selbelor.modules.report.service.PurchaseDeliverySourceDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseDeliverySourceDataExportServiceImpl")
public class PurchaseDeliverySourceDataExportServiceImpl extends BaseExportService<PurchaseDeliverySourceData, PurchaseDeliverySourceData,PurchaseDeliverySourceData>
        implements ExportDataLoaderService {

    /**
     * Single data source for all three query methods; Spring injects it before the bean is used.
     */
    @Autowired
    private PurchaseDeliverySourceDataService purchaseDeliverySourceDataService;

    @Override
    public List<PurchaseDeliverySourceData> queryExportData(QueryWrapper<PurchaseDeliverySourceData> queryWrapper, PurchaseDeliverySourceData purchaseDeliverySourceData, Map<String, String[]> paramMap) {
        return purchaseDeliverySourceDataService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseDeliverySourceData> queryWrapper, PurchaseDeliverySourceData purchaseDeliverySourceData, Map<String, String[]> paramMap) {
        return purchaseDeliverySourceDataService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "purchaseBpExchangeRateList";
    }

    @Override
    public String getBeanName() {
        return "purchaseMaterialExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Pages are numbered from 1: pageNumber 2 with pageSize 200 starts at row offset (2 − 1) ×
        // 200 = 200.
        Page<PurchaseDeliverySourceData> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseDeliverySourceData> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // Returns only this page's rows as JSON; the total carried by the page object is dropped.
        return JSON.toJSONString(purchaseDeliverySourceDataService.page(page, queryWrapper).getRecords());
    }
}
