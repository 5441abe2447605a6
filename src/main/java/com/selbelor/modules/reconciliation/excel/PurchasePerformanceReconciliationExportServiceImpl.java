/*
 * Exports purchase performance reconciliation records to Excel in two ways. queryExportData and
 * queryExportDataCount run a caller-built query for a full export. loadData builds its own query
 * with the inherited builderWrapper and fetches one page at a time as a JSON string. Both data
 * paths pass the records through the same statistics handler before returning them, so exported
 * rows get the same treatment in either mode.
 */
package com.selbelor.modules.reconciliation.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 导出对账单
 */

@Service("purchasePerformanceReconciliationExportServiceImpl")
public class PurchasePerformanceReconciliationExportServiceImpl
        extends BaseExportService<PurchasePerformanceReconciliation,
        PurchasePerformanceReconciliation, PurchasePerformanceReconciliation> implements ExportDataLoaderService {

    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;

    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;

    @Override
    public List<PurchasePerformanceReconciliation> queryExportData(QueryWrapper<PurchasePerformanceReconciliation> queryWrapper,
                                                                   PurchasePerformanceReconciliation param, Map<String, String[]> paramMap) {
        List<PurchasePerformanceReconciliation> list = purchasePerformanceReconciliationService.list(queryWrapper);
        // The handler's return value is not used, so the list is returned as this call leaves it.
        elsPurchaseStatisticsSourceCaseService.handlePurchasePerformanceReconciliationStatisticsInfo(list);
        return list;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePerformanceReconciliation> queryWrapper,
                                     PurchasePerformanceReconciliation map, Map<String, String[]> paramMap) {
        // Counts with the same wrapper that queryExportData lists with, so the count matches the
        // full list for the same filters.
        return purchasePerformanceReconciliationService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // Fixed identifier string for this export type, separate from both bean names.
        return "PurchasePerformanceReconciliation";
    }

    @Override
    public String getBeanName() {
        // This name differs from the class's own service name
        // "purchasePerformanceReconciliationExportServiceImpl", so the two must not be confused
        // when wiring.
        return "purchasePerformanceReconciliationExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // Page numbers are one-based in this pagination library; e.g. page 2 of size 500 covers
        // records 501 to 1000.
        Page<PurchasePerformanceReconciliation> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = builderWrapper(entityMap, requestParamMap);
        Page<PurchasePerformanceReconciliation> pageList = purchasePerformanceReconciliationService.page(page, queryWrapper);
        List<PurchasePerformanceReconciliation> records = pageList.getRecords();
        // A null or empty page returns the literal "[]", so the caller still gets valid JSON and
        // the statistics call is skipped.
        if (CollUtil.isEmpty(records)) {
            return "[]";
        }
        // Statistics are handled only for this page's records before the page is serialized as a
        // JSON array.
        elsPurchaseStatisticsSourceCaseService.handlePurchasePerformanceReconciliationStatisticsInfo(records);
        return JSON.toJSONString(records);
    }

}
