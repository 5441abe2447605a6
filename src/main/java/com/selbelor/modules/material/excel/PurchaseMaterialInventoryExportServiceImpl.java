/*
 * Supplies material inventory records to the export framework through a full list, a total count
 * and a JSON-serialised page. Each of the three paths restricts results to status "1" or "2", so
 * the count matches the exported rows. The wrapper comes from the caller, or from builderWrapper
 * for loadData, and the status condition is added to it.
 */
package com.selbelor.modules.material.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.PurchaseMaterialInventory;
import com.selbelor.modules.material.service.PurchaseMaterialInventoryService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseMaterialInventoryExportExcelDataBatchQueryLoader")
public class PurchaseMaterialInventoryExportServiceImpl extends BaseExportService<
        PurchaseMaterialInventory,
        PurchaseMaterialInventory, PurchaseMaterialInventory>
        implements ExportDataLoaderService {

    @Autowired
    private PurchaseMaterialInventoryService purchaseMaterialInventoryService;

    @Override
    public List<PurchaseMaterialInventory> queryExportData(QueryWrapper<PurchaseMaterialInventory> queryWrapper,
                                                           PurchaseMaterialInventory map,
                                                           Map<String, String[]> paramMap) {
        // 库存状态
        queryWrapper.lambda().in(PurchaseMaterialInventory::getStatus,
                        Lists.newArrayList("1", "2"));
        return purchaseMaterialInventoryService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseMaterialInventory> queryWrapper,
                                     PurchaseMaterialInventory map,
                                     Map<String, String[]> paramMap) {
        // 库存状态
        queryWrapper.lambda().in(PurchaseMaterialInventory::getStatus,
                Lists.newArrayList("1", "2"));
        // Only the total set on the Page object by page() is used; any records it fetches are
        // discarded.
        Page<PurchaseMaterialInventory> page = new Page<>(1, 0);
        purchaseMaterialInventoryService.page(page, queryWrapper);
        return page.getTotal();
    }

    public String getBusinessType() {
        return "PurchaseMaterialInventoryList";
    }

    public String getBeanName() {
        return "purchaseMaterialInventoryExportExcelDataBatchQueryLoader";
    }

    /**
     * The requested page is queried with the wrapper from builderWrapper plus the status
     * restriction, and only that page's records are returned as a JSON string.
     */
    public String loadData(Integer pageNumber,
                           Integer pageSize,
                           Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        Page<PurchaseMaterialInventory> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseMaterialInventory> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // 库存状态
        queryWrapper.lambda().in(PurchaseMaterialInventory::getStatus,
                Lists.newArrayList("1", "2"));
        page = purchaseMaterialInventoryService.page(page, queryWrapper);
        return JSON.toJSONString(page.getRecords());
    }
}
