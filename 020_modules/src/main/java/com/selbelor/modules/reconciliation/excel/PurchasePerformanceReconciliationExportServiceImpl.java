/*
 * Supplies purchase performance reconciliation data for Excel export. queryExportData returns the
 * full filtered list, and loadData returns one page as a JSON string. Both paths pass the fetched
 * records to the statistics service before returning them, so any values that call sets on the
 * records appear in the export. queryExportDataCount reads only the total of a zero-size page.
 * getBusinessType and getBeanName return fixed strings, and the bean name is the same text as the
 * RpcService annotation value.
 */
package com.selbelor.modules.reconciliation.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchasePerformanceReconciliationExportExcelDataBatchQueryLoader")
public class PurchasePerformanceReconciliationExportServiceImpl extends BaseExportService<PurchasePerformanceReconciliation, PurchasePerformanceReconciliation, PurchasePerformanceReconciliation> implements ExportDataLoaderService {

    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;

    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;

    @Override
    public List<PurchasePerformanceReconciliation> queryExportData(QueryWrapper<PurchasePerformanceReconciliation> queryWrapper, PurchasePerformanceReconciliation param, Map<String, String[]> paramMap) {
        // The whole result of the wrapper's conditions is loaded in one list, with no paging.
        List<PurchasePerformanceReconciliation> list = purchasePerformanceReconciliationService.list(queryWrapper);
        elsPurchaseStatisticsSourceCaseService.handlePurchasePerformanceReconciliationStatisticsInfo(list);

        return list;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePerformanceReconciliation> queryWrapper, PurchasePerformanceReconciliation map, Map<String, String[]> paramMap) {
        // Builds page 1 with size 0 and keeps only getTotal, so the count uses the same conditions
        // as the data queries.
        return purchasePerformanceReconciliationService.page(new Page<>(1, 0), queryWrapper).getTotal();
    }

    @Override
    public String getBusinessType() {
        return "PurchasePerformanceReconciliation";
    }

    @Override
    public String getBeanName() {
        return "purchasePerformanceReconciliationExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        final Page<PurchasePerformanceReconciliation> page = new Page<>(pageNumber, pageSize);
        // The filter comes from the inherited builderWrapper, built from the entity map and the
        // raw request parameters.
        final QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = builderWrapper(entityMap, requestParamMap);
        Page<PurchasePerformanceReconciliation> pageList = purchasePerformanceReconciliationService.page(page, queryWrapper);
        List<PurchasePerformanceReconciliation> records = pageList.getRecords();
        // An empty page returns the literal text of an empty JSON array and skips the statistics
        // call. Within this method, that call therefore runs only with at least one record.
        if (CollUtil.isEmpty(records)){
            return "[]";
        }
        // Runs the performance statistics handling on this page's records just before
        // serialization, the same step queryExportData applies to its full list.
        elsPurchaseStatisticsSourceCaseService.handlePurchasePerformanceReconciliationStatisticsInfo(records);
        return JSON.toJSONString(records);
    }
    
}
