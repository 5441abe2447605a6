/*
 * Supplies week report rows for Excel export, always limited to the current tenant.
 * queryExportData and queryExportDataCount take a wrapper built by the caller and append an els
 * account condition from TenantContext before listing or counting. loadData builds its own wrapper
 * from the request parameters, reads one page and returns it as a JSON string. getBusinessType and
 * getBeanName return fixed string keys.
 */
package com.selbelor.modules.project.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.project.entity.ProjectWeekReport;
import com.selbelor.modules.project.service.ProjectWeekReportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("projectWeekReportExportServiceImpl")
public class ProjectWeekReportExportServiceImpl extends BaseExportService<ProjectWeekReport, ProjectWeekReport, ProjectWeekReport> implements ExportDataLoaderService {

    @Autowired
    private ProjectWeekReportService projectWeekReportService;

    /**
     * The tenant condition is appended to the caller's wrapper itself, so the wrapper passed in is
     * changed; the result is every matching row with no paging.
     */
    @Override
    public List<ProjectWeekReport> queryExportData(QueryWrapper<ProjectWeekReport> queryWrapper, ProjectWeekReport map, Map<String, String[]> paramMap) {
        // 处理租户信息
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<ProjectWeekReport> projectWeekReports = projectWeekReportService.list(queryWrapper);
        return projectWeekReports;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ProjectWeekReport> queryWrapper, ProjectWeekReport map, Map<String, String[]> paramMap) {
        // Counts with the same tenant condition that queryExportData adds, so the count covers
        // only the current tenant's rows matching the wrapper.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        return  projectWeekReportService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "projectWeekReportList";
    }

    public String getBeanName() {
        return "projectWeekReportExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> params, Map<String, String[]> paramMap) {
        // pageNum and pageSize go straight into a MyBatis-Plus Page, whose current page counts
        // from 1.
        Page<ProjectWeekReport> page = new Page<>(pageNum, pageSize);
        QueryWrapper<ProjectWeekReport> queryWrapper = builderWrapper(params, paramMap);
        // The tenant condition is added after builderWrapper, so it applies together with whatever
        // filters the request parameters produced.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<ProjectWeekReport> records = projectWeekReportService.page(page, queryWrapper).getRecords();
        // Only the page's records are serialized; the total and page count held by the Page are
        // not part of the returned JSON.
        return JSON.toJSONString(records);
    }
}
