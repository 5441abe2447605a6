/*
 * Feeds purchase performance report heads to a generic Excel export under the business type
 * "purchasePerformanceReportHeadList". The base class takes the head type for all three generic
 * parameters. This class only says how to list the matching rows, how to count them and how to
 * load a page. Each of these hands its work to the head service, using the query wrapper or maps
 * it is given.
 */
package com.selbelor.modules.performance.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 类名：PurchasePerformanceReportHeadExportServiceImpl
 */
@RpcService("purchasePerformanceReportExportExcelDataBatchQueryLoader")
public class PurchasePerformanceReportHeadExportServiceImpl extends BaseExportService<PurchasePerformanceReportHead, PurchasePerformanceReportHead, PurchasePerformanceReportHead> implements ExportDataLoaderService {

    @Autowired
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;

    @Override
    public List<PurchasePerformanceReportHead> queryExportData(QueryWrapper<PurchasePerformanceReportHead> queryWrapper, PurchasePerformanceReportHead param, Map<String, String[]> paramMap) {
        // Returns every row matching the wrapper in one list, with no paging at this level.
        return purchasePerformanceReportHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePerformanceReportHead> queryWrapper, PurchasePerformanceReportHead map, Map<String, String[]> paramMap) {
        // Asks for page 1 with size 0 and keeps only the total the page reports, so the count
        // follows the same wrapper as the data.
        return purchasePerformanceReportHeadService.page(new Page<>(1L, 0L), queryWrapper).getTotal();
    }

    @Override
    public String getBusinessType() {
        return "purchasePerformanceReportHeadList";
    }

    @Override
    public String getBeanName() {
        // Matches the name given in the RpcService annotation above.
        return "purchasePerformanceReportExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Passes the page number, size, both maps and the head service to the base class's
        // builderWrapper, and returns its string unchanged.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchasePerformanceReportHeadService);
    }
}
