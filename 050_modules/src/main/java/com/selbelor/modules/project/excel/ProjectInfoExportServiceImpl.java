/*
 * Supplies ERP project rows to the export feature in three ways: a total count, a full list, and
 * one page at a time as JSON text. Each path narrows its query to the tenant account held in
 * TenantContext and to rows whose is_deleted column is "0", then runs it through
 * ERPProjectInfoService. getBusinessType and getBeanName return fixed identifier strings.
 */
package com.selbelor.modules.project.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.project.entity.ERPProjectInfo;
import com.selbelor.modules.project.service.ERPProjectInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("projectInfoExportServiceImpl")
public class ProjectInfoExportServiceImpl extends BaseExportService<ERPProjectInfo, ERPProjectInfo, ERPProjectInfo> implements ExportDataLoaderService {

    @Autowired
    private ERPProjectInfoService erpProjectInfoService;

    @Override
    public List<ERPProjectInfo> queryExportData(QueryWrapper<ERPProjectInfo> queryWrapper, ERPProjectInfo bean, Map<String, String[]> requestParams) {
        // The two conditions are added to the caller's wrapper in place and are ANDed with any
        // conditions it already holds.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        queryWrapper.eq("is_deleted","0");
        return erpProjectInfoService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ERPProjectInfo> queryWrapper, ERPProjectInfo bean, Map<String, String[]> requestParams) {
        // Applies the same filters as queryExportData, so the count covers the same rows the list
        // returns.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        queryWrapper.eq("is_deleted","0");
        return erpProjectInfoService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "ERPProjectInfo";
    }

    @Override
    public String getBeanName() {
        return "projectInfoExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> row, Map<String, String[]> requestParams) {
        // The page is one-based, so pageNum 3 with pageSize 50 skips 100 rows and returns up to
        // 50.
        Page<ERPProjectInfo> page = new Page<>(pageNum, pageSize);
        // The wrapper comes from the inherited builderWrapper using the row map and request
        // parameters, and then gets the same tenant and deleted filters as the other two queries.
        QueryWrapper<ERPProjectInfo> queryWrapper = builderWrapper(row, requestParams);
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        queryWrapper.eq("is_deleted","0");
        IPage<ERPProjectInfo> pageList = erpProjectInfoService.page(page, queryWrapper);
        // Only the page's records are serialized into a JSON array; the total and page counts are
        // dropped.
        return JSON.toJSONString(pageList.getRecords());
    }
}
