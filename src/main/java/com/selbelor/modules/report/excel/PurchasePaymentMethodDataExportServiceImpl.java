/*
 * Lets the shared Excel export base class read purchase payment method data, with the injected
 * payment method service running each query. For a given query wrapper, the class reports the
 * matching row count and the full list of rows. For batched export, loadData has the base class
 * build a wrapper from the entity and request parameter maps, queries a single page and returns
 * its records as JSON text.
 */
package com.selbelor.modules.report.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchasePaymentMethodData;
import com.selbelor.modules.report.service.PurchasePaymentMethodDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchasePaymentMethodDataExportServiceImpl")
public class PurchasePaymentMethodDataExportServiceImpl extends BaseExportService<PurchasePaymentMethodData,PurchasePaymentMethodData, PurchasePaymentMethodData>
        implements ExportDataLoaderService {

    @Autowired
    private PurchasePaymentMethodDataService purchasePaymentMethodDataService;

    @Override
    public List<PurchasePaymentMethodData> queryExportData(QueryWrapper<PurchasePaymentMethodData> queryWrapper, PurchasePaymentMethodData purchasePaymentMethodData, Map<String, String[]> paramMap) {
        return purchasePaymentMethodDataService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePaymentMethodData> queryWrapper, PurchasePaymentMethodData purchasePaymentMethodData, Map<String, String[]> paramMap) {
        // Counts with the caller's wrapper, matching the row set queryExportData returns for the
        // same wrapper.
        return purchasePaymentMethodDataService.count(queryWrapper);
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
        // Pages start at 1: page 1 of size 100 covers offsets 0 to 99, and page 2 covers offsets
        // 100 to 199.
        Page<PurchasePaymentMethodData> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchasePaymentMethodData> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // fastjson omits null fields by default, and an empty page gives [].
        return JSON.toJSONString(purchasePaymentMethodDataService.page(page, queryWrapper).getRecords());
    }
}
