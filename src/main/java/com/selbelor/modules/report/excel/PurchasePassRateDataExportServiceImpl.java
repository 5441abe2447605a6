/*
 * Gives the shared Excel export base class access to purchase pass rate data through the injected
 * pass rate service. The whole-result methods take a ready query wrapper and return either the
 * matching rows or their count. loadData obtains a wrapper from the base class, restricts it to
 * one page and returns that page's rows serialized with fastjson.
 */
package com.selbelor.modules.report.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchasePassRateData;
import com.selbelor.modules.report.service.PurchasePassRateDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchasePassRateDataExportServiceImpl")
public class PurchasePassRateDataExportServiceImpl extends BaseExportService<PurchasePassRateData, PurchasePassRateData,PurchasePassRateData>
        implements ExportDataLoaderService {

    /**
     * Every query in this class goes through this injected service.
     */
    @Autowired
    private PurchasePassRateDataService purchasePassRateDataService;

    @Override
    public List<PurchasePassRateData> queryExportData(QueryWrapper<PurchasePassRateData> queryWrapper, PurchasePassRateData purchasePassRateData, Map<String, String[]> paramMap) {
        // No paging: every row matching the wrapper is returned together.
        return purchasePassRateDataService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePassRateData> queryWrapper, PurchasePassRateData purchasePassRateData, Map<String, String[]> paramMap) {
        return purchasePassRateDataService.count(queryWrapper);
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
        // A null pageNumber or pageSize fails here when unboxed to the long arguments Page
        // expects. Page 1 is the first page, so page 2 with size 100 starts at offset 100.
        Page<PurchasePassRateData> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchasePassRateData> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // An empty page gives [].
        return JSON.toJSONString(purchasePassRateDataService.page(page, queryWrapper).getRecords());
    }
}
