/*
 * Supplies e-bidding head records to the shared Excel export framework. BaseExportService drives
 * the export and calls back here for the matching rows and their count. loadData hands paged batch
 * loading to the base class's builderWrapper, with the head service as the source.
 */
package com.selbelor.modules.logisticspurchase.ebidding.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseEbiddingHeadLpExportServiceImpl")
public class PurchaseEbiddingHeadLpExportServiceImpl extends BaseExportService<PurchaseEbiddingHeadLp, PurchaseEbiddingHeadLp, PurchaseEbiddingHeadLp> implements ExportDataLoaderService {

    @Autowired
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadService;

    @Override
    public List<PurchaseEbiddingHeadLp> queryExportData(QueryWrapper<PurchaseEbiddingHeadLp> queryWrapper, PurchaseEbiddingHeadLp entity, Map<String, String[]> params) {
        return purchaseEbiddingHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEbiddingHeadLp> queryWrapper, PurchaseEbiddingHeadLp entity, Map<String, String[]> params) {
        // Counts the matches by running a page query for page 1 with size 0 and reading only its
        // total.
        return purchaseEbiddingHeadService.page(new Page<>(1, 0), queryWrapper).getTotal();
    }

    /**
     * The business type string this loader reports for head records.
     */
    public String getBusinessType() {
        return "PurchaseEbiddingHeadLp";
    }

    public String getBeanName() {
        return "purchaseEbiddingExportExcelDataBatchQueryLoader";
    }

    /**
     * Passes the page number, page size and both parameter maps, plus the head service as data
     * source, to builderWrapper, and returns its string unchanged.
     */
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> parameter, Map<String, String[]> requestParam) {
        return builderWrapper(parameter, requestParam, pageNum, pageSize, purchaseEbiddingHeadService);
    }
}
