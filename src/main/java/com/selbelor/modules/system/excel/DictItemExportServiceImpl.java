package com.selbelor.modules.system.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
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
public class DictItemExportServiceImpl extends BaseExportService<DictItem, DictItem, DictItem> {

    @Autowired
    private DictItemMapper dictItemMapper;

    @Override
    public List<DictItem> queryExportData(QueryWrapper<DictItem> queryWrapper, DictItem param, Map<String, String[]> requestMap) {
        queryWrapper.lambda().eq(DictItem::getElsAccount, TenantContext.getTenant());
        return dictItemMapper.selectList(queryWrapper);
    }
}
