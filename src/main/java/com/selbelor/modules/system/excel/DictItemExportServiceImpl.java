package com.selbelor.modules.system.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 字典行导出：导出当前租户的字典行
 */
@Service("dictItemExportServiceImpl")
public class DictItemExportServiceImpl extends BaseExportService<DictItem, DictItem, DictItem> implements ExportDataLoaderService {

    @Autowired
    private DictItemMapper dictItemMapper;

    @Override
    public List<DictItem> queryExportData(QueryWrapper<DictItem> queryWrapper, DictItem param, Map<String, String[]> requestMap) {
        // The tenant condition is added to the caller's wrapper, so the wrapper passed in is
        // changed as well.
        queryWrapper.lambda().eq(DictItem::getElsAccount, TenantContext.getTenant());
        return dictItemMapper.selectList(queryWrapper);
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        QueryWrapper<DictItem> queryWrapper = builderWrapper(entityMap, requestParamMap);
        // The tenant filter is added after the wrapper is built from the entity and request
        // parameters, so it always applies.
        queryWrapper.lambda().eq(DictItem::getElsAccount, TenantContext.getTenant());
        // Only the records of the requested page are returned as JSON; the total count is dropped.
        return JSON.toJSONString(dictItemMapper.selectPage(new Page<>(pageNumber, pageSize), queryWrapper).getRecords());
    }
}
