package com.selbelor.modules.system.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.system.entity.ColumnDefine;
import com.selbelor.modules.system.service.ColumnDefineService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 列自定义导出：当前租户的列定义
 */
@RpcService("columnDefineExportExcelDataBatchQueryLoader")
public class ColumnDefineExportServiceImpl extends BaseExportService<ColumnDefine, ColumnDefine, ColumnDefine> implements ExportDataLoaderService {

    @Autowired
    private ColumnDefineService service;

    @Override
    public List<ColumnDefine> queryExportData(QueryWrapper<ColumnDefine> queryWrapper, ColumnDefine param, Map<String, String[]> requestMap) {
        return service.list(filter(queryWrapper, requestMap));
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ColumnDefine> queryWrapper, ColumnDefine param, Map<String, String[]> requestMap) {
        return service.count(filter(queryWrapper, requestMap));
    }

    @Override
    public String getBusinessType() {
        return "ColumnDefine";
    }

    @Override
    public String getBeanName() {
        // Kept equal to the @RpcService name on this class.
        return "columnDefineExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestMap) {
        // The wrapper built from the request gets the same tenant filter as the count.
        QueryWrapper<ColumnDefine> queryWrapper = filter(builderWrapper(entityMap, requestMap), requestMap);
        List<ColumnDefine> records = service.page(new Page<>(pageNumber, pageSize), queryWrapper).getRecords();
        return JSON.toJSONString(records);
    }

    /**
     * 只导出当前租户的列定义
     */
    private QueryWrapper<ColumnDefine> filter(QueryWrapper<ColumnDefine> queryWrapper, Map<String, String[]> requestMap) {
        // A null wrapper is replaced with a new one, so the tenant condition still applies. A
        // wrapper that is passed in is changed in place and returned.
        QueryWrapper<ColumnDefine> wrapper = queryWrapper == null ? new QueryWrapper<>() : queryWrapper;
        // Every path (list, count and page) goes through here, so export totals and page contents
        // agree on the current tenant's rows.
        wrapper.eq("els_account", TenantContext.getTenant());
        return wrapper;
    }
}
