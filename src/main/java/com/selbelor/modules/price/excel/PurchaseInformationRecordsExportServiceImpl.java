/*
 * Supplies price master records to the generic export. Rows and their count are both read through
 * the service with the caller's query wrapper; the other parameters are ignored. The total is
 * taken from a page request. loadData hands the entity and request maps, paging values and this
 * service to the inherited builderWrapper, which builds the query. The business type and bean name
 * identify the loader, and the bean name repeats the annotation value.
 */
package com.selbelor.modules.price.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseInformationRecordsExportExcelDataBatchQueryLoader")
public class PurchaseInformationRecordsExportServiceImpl extends BaseExportService<PurchaseInformationRecords, PurchaseInformationRecords, PurchaseInformationRecords> implements ExportDataLoaderService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public List<PurchaseInformationRecords> queryExportData(QueryWrapper<PurchaseInformationRecords> queryWrapper, PurchaseInformationRecords param, Map<String, String[]> paramMap) {
        return purchaseInformationRecordsService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseInformationRecords> queryWrapper, PurchaseInformationRecords map, Map<String, String[]> paramMap) {
        // The page object is built only to obtain the total, which is read from the result in
        // place of the row data.
        return purchaseInformationRecordsService.page(new Page<>(1, 0), queryWrapper).getTotal();
    }

    public String getBusinessType() {
        return "purchaseInformationRecordsList";
    }

    public String getBeanName() {
        return "purchaseInformationRecordsExportExcelDataBatchQueryLoader";
    }

    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseInformationRecordsService);
    }
}
