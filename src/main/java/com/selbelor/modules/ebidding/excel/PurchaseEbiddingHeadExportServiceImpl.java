/*
 * Excel export source for bidding head records, plugged into the shared export framework. The list
 * and count queries run the caller's query wrapper unchanged against the head service, and batch
 * loading hands paging and request maps to the base class together with that service. The business
 * type and loader bean name identify this exporter to the framework.
 */
package com.selbelor.modules.ebidding.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: PurchaseEbiddingHead
 */
@Service("purchaseEbiddingHeadExportServiceImpl")
public class PurchaseEbiddingHeadExportServiceImpl extends BaseExportService<PurchaseEbiddingHead, PurchaseEbiddingHead, PurchaseEbiddingHead> implements ExportDataLoaderService {

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    /**
     * Returns every head matching the wrapper; param and paramMap do not narrow the query.
     */
    @Override
    public List<PurchaseEbiddingHead> queryExportData(QueryWrapper<PurchaseEbiddingHead> queryWrapper, PurchaseEbiddingHead param, Map<String, String[]> paramMap) {
        return purchaseEbiddingHeadService.list(queryWrapper);
    }

    /**
     * Counts with the same wrapper as the list query, so count and data stay consistent.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEbiddingHead> queryWrapper, PurchaseEbiddingHead map, Map<String, String[]> paramMap) {
        return purchaseEbiddingHeadService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "PurchaseEbiddingHead";
    }

    @Override
    public String getBeanName() {
        // The loader bean name differs from this class's own service name
        // "purchaseEbiddingHeadExportServiceImpl"; both strings are used as written.
        return "purchaseEbiddingExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paging values go straight to builderWrapper along with the head service, which supplies
        // the rows.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseEbiddingHeadService);
    }
}
