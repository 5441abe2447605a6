/*
 * Exports report head records for the current tenant, in full lists or page by page.
 * queryExportData and queryExportDataCount add the same tenant condition to the caller's query
 * wrapper before using the head service, so the count and the rows agree. loadData hands page and
 * request parameters to the base class's builderWrapper. The two string getters give the business
 * type and bean name this loader reports as an ExportDataLoaderService.
 */
package com.selbelor.modules.performance.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportHead;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name is set explicitly, so other code can look the bean up by this exact string.
 */
@Service(value = "purchaseNewPerformanceReportHeadExportServiceImpl")
public class PurchaseNewPerformanceReportHeadExportServiceImpl extends BaseExportService<PurchaseNewPerformanceReportHead, PurchaseNewPerformanceReportHead, PurchaseNewPerformanceReportHead> implements ExportDataLoaderService {

    @Autowired
    private PurchaseNewPerformanceReportHeadService purchaseNewPerformanceReportHeadService;

    @Override
    public List<PurchaseNewPerformanceReportHead> queryExportData(QueryWrapper<PurchaseNewPerformanceReportHead> queryWrapper, PurchaseNewPerformanceReportHead param, Map<String, String[]> paramMap) {
        // The tenant filter is appended to the caller's wrapper, which changes that wrapper in
        // place, and is joined with any conditions it already has.
        queryWrapper.lambda().eq(PurchaseNewPerformanceReportHead::getElsAccount, TenantContext.getTenant());
        List<PurchaseNewPerformanceReportHead> pageList = purchaseNewPerformanceReportHeadService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseNewPerformanceReportHead> queryWrapper, PurchaseNewPerformanceReportHead map, Map<String, String[]> paramMap) {
        // This is the same tenant condition as in queryExportData, so the count matches the number
        // of rows that export would return.
        queryWrapper.lambda().eq(PurchaseNewPerformanceReportHead::getElsAccount, TenantContext.getTenant());
        return purchaseNewPerformanceReportHeadService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "PurchaseNewPerformanceReportHeadList";
    }

    public String getBeanName() {
        return "purchaseNewPerformanceReportHeadExportExcelDataBatchQueryLoader";
    }

    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Page number, page size and both parameter maps pass through unchanged, together with the
        // head service as the data source.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseNewPerformanceReportHeadService);
    }
}
