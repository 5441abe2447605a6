/*
 * Gives the shared Excel export framework the historical e-bidding line rows. The list and count
 * callbacks run the incoming query wrapper against the history service, and loadData lets the base
 * class's builderWrapper do paged batch loading from the same service.
 */
package com.selbelor.modules.logisticspurchase.ebidding.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemHisLpService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseEbiddingItemHisLpExportServiceImpl")
public class PurchaseEbiddingItemHisLpExportServiceImpl extends BaseExportService<PurchaseEbiddingItemHisLp, PurchaseEbiddingItemHisLp, PurchaseEbiddingItemHisLp> implements ExportDataLoaderService {

    @Autowired
    private PurchaseEbiddingItemHisLpService purchaseEbiddingItemHisService;

    @Override
    public List<PurchaseEbiddingItemHisLp> queryExportData(QueryWrapper<PurchaseEbiddingItemHisLp> queryWrapper, PurchaseEbiddingItemHisLp entity, Map<String, String[]> params) {
        // Returns every row that matches the wrapper, with no paging, so the export size follows
        // the filter.
        return purchaseEbiddingItemHisService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEbiddingItemHisLp> queryWrapper, PurchaseEbiddingItemHisLp entity, Map<String, String[]> params) {
        // Queries page 1 with size 0 only to read the total match count.
        return purchaseEbiddingItemHisService.page(new Page<>(1, 0), queryWrapper).getTotal();
    }

    public String getBusinessType() {
        return "PurchaseEbiddingItemHisLp";
    }

    public String getBeanName() {
        return "purchaseEbiddingItemHisExportExcelDataBatchQueryLoader";
    }

    /**
     * Delegates wholly to builderWrapper with the history service as the source and returns its
     * string as is.
     */
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> parameter, Map<String, String[]> requestParam) {
        return builderWrapper(parameter, requestParam, pageNum, pageSize, purchaseEbiddingItemHisService);
    }
}
