/*
 * Exposes logistics purchase price records to the shared export framework. Counting and listing
 * run the caller's query wrapper through LogisticsPurchasePriceRecordsService, and paged loading
 * hands the same service to the inherited builderWrapper. The count and the rows come from the
 * same wrapper, so they agree when the data does not change in between.
 */
package com.selbelor.modules.logisticspurchase.base.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.logisticspurchase.base.entity.LogisticsPurchasePriceRecords;
import com.selbelor.modules.logisticspurchase.base.service.LogisticsPurchasePriceRecordsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: logistics_purchase_price_records 导出服务实现类
 */
@Service("logisticsPurchasePriceRecordsExportServiceImpl")
public class LogisticsPurchasePriceRecordsExportServiceImpl extends BaseExportService<LogisticsPurchasePriceRecords, LogisticsPurchasePriceRecords, LogisticsPurchasePriceRecords> implements ExportDataLoaderService {

    @Autowired
    private LogisticsPurchasePriceRecordsService logisticsPurchasePriceRecordsService;

    @Override
    public List<LogisticsPurchasePriceRecords> queryExportData(QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper, LogisticsPurchasePriceRecords logisticsPurchasePriceRecords, Map<String, String[]> paramMap) {
        // Every record matched by the wrapper is returned in one list; the entity and paramMap
        // arguments take no part in the query.
        return logisticsPurchasePriceRecordsService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper, LogisticsPurchasePriceRecords logisticsPurchasePriceRecords, Map<String, String[]> paramMap) {
        return logisticsPurchasePriceRecordsService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // Fixed identifier this export reports to the framework; it is not derived from the entity
        // or the table name.
        return "lpPurchaseInformationRecordsList";
    }

    @Override
    public String getBeanName() {
        // Fixed name this export reports to the framework; it is not the name under which this
        // class is registered as a service.
        return "logisticsPurchasePriceRecordsExportExcelDataBatchQueryLoader";
    }


    @Override
    public String loadData(Integer page, Integer size, Map<String, Object> map, Map<String, String[]> paramsMap) {
        // Page and size go unchanged to the inherited builder, which returns the loaded data as a
        // String.
        return builderWrapper(map, paramsMap, page, size, logisticsPurchasePriceRecordsService);
    }
}
