/*
 * Excel export source for bid history records, registered with the shared export framework. The
 * list and count queries apply the supplied query wrapper directly to the history service, and
 * batch loading passes paging and the request maps to the base class with that service. A business
 * type string and a loader bean name identify this exporter.
 */
package com.selbelor.modules.ebidding.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: PurchaseEbiddingItemHis
 */
@Service("purchaseEbiddingItemHisExportServiceImpl")
public class PurchaseEbiddingItemHisExportServiceImpl extends BaseExportService<PurchaseEbiddingItemHis, PurchaseEbiddingItemHis, PurchaseEbiddingItemHis> implements ExportDataLoaderService {

    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    @Override
    public List<PurchaseEbiddingItemHis> queryExportData(QueryWrapper<PurchaseEbiddingItemHis> queryWrapper, PurchaseEbiddingItemHis param, Map<String, String[]> paramMap) {
        // The entity param and paramMap are ignored; only the wrapper filters the rows.
        return purchaseEbiddingItemHisService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEbiddingItemHis> queryWrapper, PurchaseEbiddingItemHis map, Map<String, String[]> paramMap) {
        // Uses the same wrapper as the list query, so the count matches the exported rows.
        return purchaseEbiddingItemHisService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "PurchaseEbiddingItemHis";
    }

    @Override
    public String getBeanName() {
        // The loader name differs from the @Service name
        // "purchaseEbiddingItemHisExportServiceImpl"; both are used exactly as written.
        return "purchaseEbiddingItemHisExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Delegates paging to builderWrapper, which gets the history service as its data source.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseEbiddingItemHisService);
    }
}
