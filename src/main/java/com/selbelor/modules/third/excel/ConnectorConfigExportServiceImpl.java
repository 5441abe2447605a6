/*
 * Exports connector configuration rows for the current account to the Excel export framework. The
 * inherited export flow calls queryExportDataCount and queryExportData with a wrapper it has
 * already built. loadData instead answers paged batch requests, building its own wrapper from the
 * entity and request maps. Every query path adds an equality filter on the account column before
 * the mapper runs, so rows of other accounts are never returned. loadData returns the page's
 * records as a JSON array string.
 */
package com.selbelor.modules.third.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.third.entity.ConnectorConfig;
import com.selbelor.modules.third.mapper.ConnectorConfigMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 连接器主表导出
 */
@RpcService("connectorConfigExcelDataBatchQueryLoader")
public class ConnectorConfigExportServiceImpl extends BaseExportService<ConnectorConfig, ConnectorConfig, ConnectorConfig> implements ExportDataLoaderService {

    @Autowired
    private ConnectorConfigMapper connectorConfigMapper;

    @Override
    public List<ConnectorConfig> queryExportData(QueryWrapper<ConnectorConfig> queryWrapper,
                                                 ConnectorConfig queryParam, Map<String, String[]> paramMap) {
        // The account filter is added to the wrapper passed in, so the caller's wrapper object is
        // changed rather than a copy.
        queryWrapper.lambda().eq(ConnectorConfig::getElsAccount,queryParam.getSysAutoSetAccount());
        return connectorConfigMapper.selectList(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ConnectorConfig> queryWrapper,
                                     ConnectorConfig queryParam, Map<String, String[]> paramMap) {
        // Uses the same account filter as queryExportData, so the count and the list agree when
        // both get the same wrapper and parameters.
        queryWrapper.lambda().eq(ConnectorConfig::getElsAccount,queryParam.getSysAutoSetAccount());
        return connectorConfigMapper.selectCount(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "ConnectorConfig";
    }

    @Override
    public String getBeanName() {
        // Kept identical to the @RpcService value on the class.
        return "connectorConfigExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // MyBatis-Plus pages are 1-based; for example pageNumber 2 with pageSize 500 selects
        // records 501 to 1000.
        Page<ConnectorConfig> page = new Page<>(pageNumber,pageSize);
        QueryWrapper<ConnectorConfig> queryWrapper = super.builderWrapper(entityMap,requestParamMap);
        // Here the account comes from the sysAutoSetAccount key of entityMap rather than from a
        // typed query parameter.
        queryWrapper.lambda().eq(ConnectorConfig::getElsAccount,entityMap.get("sysAutoSetAccount"));
        Page<ConnectorConfig> pageList = connectorConfigMapper.selectPage(page, queryWrapper);
        // Only the records are serialized; the total and other page metadata from selectPage are
        // dropped.
        return JSON.toJSONString(pageList.getRecords());
    }

}
