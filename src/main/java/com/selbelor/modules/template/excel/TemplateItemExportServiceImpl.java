package com.selbelor.modules.template.excel;

import cn.hutool.core.util.ArrayUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.service.TemplateConfigItemService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 业务模板的表行字段配置导出：请求参数 headId 为模板ID
 */
@RpcService("templateItemExportExcelDataBatchQueryLoader")
public class TemplateItemExportServiceImpl extends BaseExportService<TemplateConfigItem, TemplateConfigItem, TemplateConfigItem> implements ExportDataLoaderService {

    @Autowired
    private TemplateConfigItemService service;

    /**
     * List and count both go through filter, so the count matches the rows exported.
     */
    @Override
    public List<TemplateConfigItem> queryExportData(QueryWrapper<TemplateConfigItem> queryWrapper, TemplateConfigItem param, Map<String, String[]> requestMap) {
        return service.list(filter(queryWrapper, requestMap));
    }

    @Override
    public long queryExportDataCount(QueryWrapper<TemplateConfigItem> queryWrapper, TemplateConfigItem param, Map<String, String[]> requestMap) {
        return service.count(filter(queryWrapper, requestMap));
    }

    @Override
    public String getBusinessType() {
        return "TemplateConfigItem";
    }

    @Override
    public String getBeanName() {
        return "templateItemExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestMap) {
        // Pages use the same condition and sort_order as the count, so pageNumber and pageSize
        // walk the same ordered rows.
        QueryWrapper<TemplateConfigItem> queryWrapper = filter(builderWrapper(entityMap, requestMap), requestMap);
        List<TemplateConfigItem> records = service.page(new Page<>(pageNumber, pageSize), queryWrapper).getRecords();
        return JSON.toJSONString(records);
    }

    /**
     * 只导出请求参数 headId 所指模板的字段，按排序号
     */
    private QueryWrapper<TemplateConfigItem> filter(QueryWrapper<TemplateConfigItem> queryWrapper, Map<String, String[]> requestMap) {
        // Changes and returns the given wrapper rather than a copy, so applying filter twice adds
        // the condition twice.
        QueryWrapper<TemplateConfigItem> wrapper = queryWrapper == null ? new QueryWrapper<>() : queryWrapper;
        String[] headId = requestMap == null ? null : requestMap.get("headId");
        // The head_id condition is added even when there is no headId parameter. If the parameter
        // repeats, only its first value counts.
        wrapper.eq("head_id", ArrayUtil.isEmpty(headId) ? "" : headId[0]);
        wrapper.orderByAsc("sort_order");
        return wrapper;
    }
}
