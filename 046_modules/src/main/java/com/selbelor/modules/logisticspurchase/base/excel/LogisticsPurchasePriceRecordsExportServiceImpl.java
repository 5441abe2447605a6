/*
 * Serves logistics purchase price records to the shared export framework under the business type
 * "lpPurchaseInformationRecordsList". queryExportData returns every record matching the caller's
 * query in one list, and queryExportDataCount returns only how many there are. loadData passes the
 * page number, page size, entity map and request parameters, together with the records service, to
 * the inherited builderWrapper.
 */
package com.selbelor.modules.logisticspurchase.base.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.logisticspurchase.base.entity.LogisticsPurchasePriceRecords;
import com.selbelor.modules.logisticspurchase.base.service.LogisticsPurchasePriceRecordsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This registered name is repeated in getBeanName, and the two strings must stay equal.
 */
@RpcService("logisticsPurchasePriceRecordsExportExcelDataBatchQueryLoader")
public class LogisticsPurchasePriceRecordsExportServiceImpl extends BaseExportService<LogisticsPurchasePriceRecords, LogisticsPurchasePriceRecords, LogisticsPurchasePriceRecords> implements ExportDataLoaderService {

    @Autowired
    private LogisticsPurchasePriceRecordsService logisticsPurchasePriceRecordsService;

    @Override
    public List<LogisticsPurchasePriceRecords> queryExportData(QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper, LogisticsPurchasePriceRecords param, Map<String, String[]> paramMap) {

        // Returns all matching records at once, with no paging applied.
        return logisticsPurchasePriceRecordsService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper, LogisticsPurchasePriceRecords map, Map<String, String[]> paramMap) {
        // Page 1 is requested with size 0, so only the total from the count is taken and no rows
        // are read.
        return logisticsPurchasePriceRecordsService.page(new Page<>(1, 0), queryWrapper).getTotal();
    }


    public String getBusinessType() {
        return "lpPurchaseInformationRecordsList";
    }

    public String getBeanName() {
        return "logisticsPurchasePriceRecordsExportExcelDataBatchQueryLoader";
    }


    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, logisticsPurchasePriceRecordsService);
    }
}
