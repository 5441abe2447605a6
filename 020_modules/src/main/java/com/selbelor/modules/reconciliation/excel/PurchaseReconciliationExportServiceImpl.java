/*
 * Supplies purchase reconciliation data for Excel export. It follows the same pattern as the
 * performance loader, but the records pass through handleReconciliationStatisticsInfo.
 * queryExportData loads everything matching the wrapper, loadData serves one page as JSON, and
 * queryExportDataCount takes the total of a zero-size page. The RpcService value and getBeanName
 * return the same string.
 */
package com.selbelor.modules.reconciliation.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseReconciliationExportExcelDataBatchQueryLoader")
public class PurchaseReconciliationExportServiceImpl extends BaseExportService<PurchaseReconciliation, PurchaseReconciliation, PurchaseReconciliation> implements ExportDataLoaderService {

    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;

    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;

    @Override
    public List<PurchaseReconciliation> queryExportData(QueryWrapper<PurchaseReconciliation> queryWrapper, PurchaseReconciliation param, Map<String, String[]> paramMap) {
        List<PurchaseReconciliation> list = purchaseReconciliationService.list(queryWrapper);
        elsPurchaseStatisticsSourceCaseService.handleReconciliationStatisticsInfo(list);
        return list;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseReconciliation> queryWrapper, PurchaseReconciliation map, Map<String, String[]> paramMap) {
        // Only the total of this page 1, size 0 query is used, so the count follows the same
        // conditions as the loaded data.
        return purchaseReconciliationService.page(new Page<>(1, 0), queryWrapper).getTotal();
    }

    @Override
    public String getBusinessType() {
        return "PurchaseReconciliation";
    }

    @Override
    public String getBeanName() {
        return "purchaseReconciliationExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        final Page<PurchaseReconciliation> page = new Page<>(pageNumber, pageSize);
        // The inherited builderWrapper turns the entity map and request parameters into the query
        // conditions.
        final QueryWrapper<PurchaseReconciliation> queryWrapper = builderWrapper(entityMap, requestParamMap);
        Page<PurchaseReconciliation> pageList = purchaseReconciliationService.page(page, queryWrapper);
        List<PurchaseReconciliation> records = pageList.getRecords();
        // With no records on the page, the method returns the literal empty-array text and makes
        // no statistics call.
        if (CollUtil.isEmpty(records)){
            return "[]";
        }
        // The records get the reconciliation statistics handling before fastjson writes them as a
        // JSON array string. Any change that call makes to them is therefore part of the output.
        elsPurchaseStatisticsSourceCaseService.handleReconciliationStatisticsInfo(records);
        return JSON.toJSONString(records);
    }
    
}
