/*
 * Supplies material head records to the export framework through three paths: a full list, a total
 * count and a page serialised as JSON. All three apply the same optional purchase-type exclusion,
 * read from the "filterPurchaseType" request parameter, so the count and the data agree. The base
 * class builds the query for loadData, and the other two paths receive a wrapper from their
 * caller.
 */
package com.selbelor.modules.material.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseMaterialExportExcelDataBatchQueryLoader")
public class PurchaseMaterialHeadExportServiceImpl extends
        BaseExportService<PurchaseMaterialHead, PurchaseMaterialHead, PurchaseMaterialHead> implements ExportDataLoaderService {

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Override
    public List<PurchaseMaterialHead> queryExportData(QueryWrapper<PurchaseMaterialHead> queryWrapper, PurchaseMaterialHead param, Map<String, String[]> paramMap) {
        // 特殊处理：采购类型排除
        String[] filterPurchaseTypes = paramMap.get("filterPurchaseType");
        // Only the first value of the parameter is used, split on commas; for example "A,B"
        // becomes [A, B]. Wrapping the condition in and(...) keeps the OR inside brackets, giving
        // (purchaseType NOT IN (A,B) OR purchaseType IS NULL). The IS NULL branch is needed
        // because SQL NOT IN never matches a NULL column.
        if (null != filterPurchaseTypes && filterPurchaseTypes.length > 0) {
            List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
            queryWrapper.lambda().and( wrapper -> wrapper
                        .notIn(PurchaseMaterialHead::getPurchaseType, filterPurchaseType)
                        .or()
                        .isNull(PurchaseMaterialHead::getPurchaseType));
        }
        return purchaseMaterialHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseMaterialHead> queryWrapper, PurchaseMaterialHead map, Map<String, String[]> paramMap) {

        // 特殊处理：采购类型排除
        String[] filterPurchaseTypes = paramMap.get("filterPurchaseType");
        if (null != filterPurchaseTypes && filterPurchaseTypes.length > 0) {
            List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
            queryWrapper.lambda().and( wrapper -> wrapper
                    .notIn(PurchaseMaterialHead::getPurchaseType, filterPurchaseType)
                    .or()
                    .isNull(PurchaseMaterialHead::getPurchaseType));
        }
        // Only the total that page() sets on the Page object is returned; the fetched records are
        // ignored.
        Page<PurchaseMaterialHead> page = new Page<>(1, 0);
        purchaseMaterialHeadService.page(page, queryWrapper);
        return page.getTotal();
    }

    public String getBusinessType() {
        return "purchaseMaterialHeadList";
    }

    public String getBeanName() {
        return "purchaseMaterialExportExcelDataBatchQueryLoader";
    }

    /**
     * The wrapper is built from the entity map and request parameters by builderWrapper, and then
     * the same purchase-type exclusion as the other paths is added. Only the records of the
     * requested page are serialised, without the paging totals.
     */
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        Page<PurchaseMaterialHead> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseMaterialHead> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // 特殊处理：采购类型排除
        String[] filterPurchaseTypes = requestParamMap.get("filterPurchaseType");
        if (null != filterPurchaseTypes && filterPurchaseTypes.length > 0) {
            List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
            queryWrapper.lambda().and( wrapper -> wrapper
                    .notIn(PurchaseMaterialHead::getPurchaseType, filterPurchaseType)
                    .or()
                    .isNull(PurchaseMaterialHead::getPurchaseType));
        }
        page = purchaseMaterialHeadService.page(page, queryWrapper);
        return JSON.toJSONString(page.getRecords());
    }
}
