/*
 * Supplies the paged Excel export data for the purchase performance detail report on top of
 * BaseExportService. loadData passes the query maps, page number and batch size to the inherited
 * builderWrapper together with the report service. The two query overrides provide the row list
 * and the row count. Each adds the same current-tenant condition on the account column, so the
 * rows and the total cover the same tenant.
 */
package com.selbelor.modules.report.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("performanceDetailReportExportServiceImpl")
public class PerformanceDetailReportExportServiceImpl extends BaseExportService<PurchasePerformanceDetailReport, PurchasePerformanceDetailReport, PurchasePerformanceDetailReport> implements ExportDataLoaderService {

    @Autowired
    private PurchasePerformanceDetailReportService purchasePerformanceDetailReportService;

    /**
     * The param and paramMap arguments are not read here; the tenant account is the only condition
     * this method adds to the caller's wrapper.
     */
    @Override
    public List<PurchasePerformanceDetailReport> queryExportData(QueryWrapper<PurchasePerformanceDetailReport> queryWrapper, PurchasePerformanceDetailReport param, Map<String, String[]> paramMap) {
        // restrict the export to the current tenant
        queryWrapper.lambda().eq((SFunction<PurchasePerformanceDetailReport, ?> & Serializable) BaseEntity::getElsAccount, TenantContext.getTenant());
        List<PurchasePerformanceDetailReport> pageList = purchasePerformanceDetailReportService.list(queryWrapper);
        return Convert.toList(PurchasePerformanceDetailReport.class, pageList);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePerformanceDetailReport> queryWrapper, PurchasePerformanceDetailReport map, Map<String, String[]> paramMap) {
        // Uses the same tenant condition as queryExportData, so the count agrees with the rows
        // that are exported.
        queryWrapper.lambda().eq((SFunction<PurchasePerformanceDetailReport, ?> & Serializable) BaseEntity::getElsAccount, TenantContext.getTenant());
        return purchasePerformanceDetailReportService.count(queryWrapper);
    }

    /**
     * The returned key is the entity class's simple name.
     */
    public String getBusinessType() {
        return "PurchasePerformanceDetailReport";
    }

    /**
     * Names the loader bean, which forwards loadData back to this class.
     */
    public String getBeanName() {
        return "performanceDetailReportExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer curpage, Integer bathQuerySize, Map<String, Object> sqlQueryMap, Map<String, String[]> paramMap) {
        // The String that builderWrapper builds from the maps, the page number and the batch size
        // is returned unchanged.
        return this.builderWrapper(sqlQueryMap, paramMap, curpage, bathQuerySize, purchasePerformanceDetailReportService);
    }
}
