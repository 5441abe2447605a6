/*
 * Supplies check item data for Excel export. queryExportData and queryExportDataCount run the
 * given wrapper through the item service for the rows and the total. loadData passes paging values
 * and parameter maps to the base class's builderWrapper with the same service. getBusinessType and
 * getBeanName return fixed identifiers.
 */
package com.selbelor.modules.quality.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.service.PurchaseQualityCheckItemService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseQualityCheckItemExportServiceImpl")
public class PurchaseQualityCheckItemExportServiceImpl extends BaseExportService<PurchaseQualityCheckItem, PurchaseQualityCheckItem, PurchaseQualityCheckItem> implements ExportDataLoaderService {

    @Autowired
    private PurchaseQualityCheckItemService purchaseQualityCheckItemService;

    /**
     * param and paramMap are ignored: all filtering comes from the wrapper, and every matching row
     * is returned unpaged.
     */
    @Override
    public List<PurchaseQualityCheckItem> queryExportData(QueryWrapper<PurchaseQualityCheckItem> queryWrapper, PurchaseQualityCheckItem param, Map<String, String[]> paramMap) {
        return purchaseQualityCheckItemService.queryList(queryWrapper);
    }

    /**
     * The count uses the same wrapper as queryExportData, so the total matches the rows that are
     * exported.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseQualityCheckItem> queryWrapper, PurchaseQualityCheckItem map, Map<String, String[]> paramMap) {
        return purchaseQualityCheckItemService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "PurchaseQualityCheckItem";
    }

    public String getBeanName() {
        return "purchaseQualityCheckItemExportExcelDataBatchQueryLoader";
    }

    /**
     * pageNumber and pageSize go straight to builderWrapper, which returns the loaded data as a
     * String.
     */
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseQualityCheckItemService);
    }

}
