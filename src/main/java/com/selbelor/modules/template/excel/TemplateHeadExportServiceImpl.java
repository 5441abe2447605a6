package com.selbelor.modules.template.excel;

import cn.hutool.core.util.ArrayUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.service.TemplateConfigHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 业务模板的表头字段配置导出：请求参数 headId 为模板ID
 */
@RpcService("templateHeadExportExcelDataBatchQueryLoader")
public class TemplateHeadExportServiceImpl extends BaseExportService<TemplateConfigHead, TemplateConfigHead, TemplateConfigHead> implements ExportDataLoaderService {

    @Autowired
    private TemplateConfigHeadService service;

    /**
     * List and count both go through filter, so the count matches the rows exported.
     */
    @Override
    public List<TemplateConfigHead> queryExportData(QueryWrapper<TemplateConfigHead> queryWrapper, TemplateConfigHead param, Map<String, String[]> requestMap) {
        return service.list(filter(queryWrapper, requestMap));
    }

    @Override
    public long queryExportDataCount(QueryWrapper<TemplateConfigHead> queryWrapper, TemplateConfigHead param, Map<String, String[]> requestMap) {
        return service.count(filter(queryWrapper, requestMap));
    }

    @Override
    public String getBusinessType() {
        return "TemplateConfigHead";
    }

    @Override
    public String getBeanName() {
        return "templateHeadExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestMap) {
        // Pages use the same condition and sort_order as the count, so pageNumber and pageSize
        // walk the same ordered rows.
        QueryWrapper<TemplateConfigHead> queryWrapper = filter(builderWrapper(entityMap, requestMap), requestMap);
        List<TemplateConfigHead> records = service.page(new Page<>(pageNumber, pageSize), queryWrapper).getRecords();
        return JSON.toJSONString(records);
    }

    /**
     * 只导出请求参数 headId 所指模板的字段，按排序号
     */
    private QueryWrapper<TemplateConfigHead> filter(QueryWrapper<TemplateConfigHead> queryWrapper, Map<String, String[]> requestMap) {
        // Changes and returns the given wrapper rather than a copy, so applying filter twice adds
        // the condition twice.
        QueryWrapper<TemplateConfigHead> wrapper = queryWrapper == null ? new QueryWrapper<>() : queryWrapper;
        String[] headId = requestMap == null ? null : requestMap.get("headId");
        // The head_id condition is added even when there is no headId parameter. If the parameter
        // repeats, only its first value counts.
        wrapper.eq("head_id", ArrayUtil.isEmpty(headId) ? "" : headId[0]);
        wrapper.orderByAsc("sort_order");
        return wrapper;
    }
}
