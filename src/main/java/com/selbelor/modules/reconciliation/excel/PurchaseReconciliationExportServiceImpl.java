/*
 * Exports purchase reconciliation records to Excel in two ways. queryExportData lists all records
 * that match a caller-built query. loadData fetches one page using the inherited builderWrapper
 * and returns it as a JSON array string. Both paths run the records through
 * handleReconciliationStatisticsInfo before returning them, and queryExportDataCount counts with
 * the same query as the full list.
 */
package com.selbelor.modules.reconciliation.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 导出采购对账单
 */
@Service("purchaseReconciliationExportServiceImpl")
public class PurchaseReconciliationExportServiceImpl
        extends BaseExportService<PurchaseReconciliation, PurchaseReconciliation, PurchaseReconciliation>
        implements ExportDataLoaderService {

    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;

    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;

    @Override
    public List<PurchaseReconciliation> queryExportData(QueryWrapper<PurchaseReconciliation> queryWrapper,
                                                        PurchaseReconciliation param, Map<String, String[]> paramMap) {
        List<PurchaseReconciliation> list = purchaseReconciliationService.list(queryWrapper);
        // This uses a different handler from the performance export; its result is ignored, and
        // the list is returned as the call leaves it.
        elsPurchaseStatisticsSourceCaseService.handleReconciliationStatisticsInfo(list);
        return list;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseReconciliation> queryWrapper,
                                     PurchaseReconciliation map, Map<String, String[]> paramMap) {
        // Uses the same wrapper as queryExportData, so the count equals the list length for the
        // same filters.
        return purchaseReconciliationService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "PurchaseReconciliation";
    }

    @Override
    public String getBeanName() {
        // Bean name returned to the export framework; it differs from this class's own service
        // name.
        return "purchaseReconciliationExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // Page numbers are one-based; e.g. page 3 of size 100 covers records 201 to 300.
        Page<PurchaseReconciliation> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseReconciliation> queryWrapper = builderWrapper(entityMap, requestParamMap);
        Page<PurchaseReconciliation> pageList = purchaseReconciliationService.page(page, queryWrapper);
        List<PurchaseReconciliation> records = pageList.getRecords();
        // A null or empty page returns "[]" without calling the statistics service.
        if (CollUtil.isEmpty(records)) {
            return "[]";
        }
        elsPurchaseStatisticsSourceCaseService.handleReconciliationStatisticsInfo(records);
        // Serializes only this page's records, after their statistics have been handled.
        return JSON.toJSONString(records);
    }
}
