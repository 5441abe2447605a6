/*
 * Exports connector interface rows for the current account to the Excel export framework. The
 * inherited export flow calls queryExportDataCount and queryExportData with a prepared wrapper.
 * loadData serves paged batch requests by building its own wrapper from the entity and request
 * maps. Each path adds an equality filter on the account column before the mapper query, so other
 * accounts' interfaces are excluded. loadData returns only the page's records, serialized as a
 * JSON array string.
 */
package com.selbelor.modules.third.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.third.entity.ConnectorInterface;
import com.selbelor.modules.third.mapper.ConnectorInterfaceMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 连接器接口配置导出
 */
@RpcService("connectorInterfaceExcelDataBatchQueryLoader")
public class ConnectorInterfaceExportServiceImpl extends BaseExportService<ConnectorInterface, ConnectorInterface, ConnectorInterface> implements ExportDataLoaderService {

    @Autowired
    private ConnectorInterfaceMapper connectorInterfaceMapper;

    @Override
    public List<ConnectorInterface> queryExportData(QueryWrapper<ConnectorInterface> queryWrapper,
                                                 ConnectorInterface queryParam, Map<String, String[]> paramMap) {
        // The account filter is appended to the caller's wrapper object itself, not to a copy.
        queryWrapper.lambda().eq(ConnectorInterface::getElsAccount,queryParam.getSysAutoSetAccount());
        return connectorInterfaceMapper.selectList(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ConnectorInterface> queryWrapper,
                                     ConnectorInterface queryParam, Map<String, String[]> paramMap) {
        // Applies the same account filter as queryExportData, so the count matches the list for
        // identical inputs.
        queryWrapper.lambda().eq(ConnectorInterface::getElsAccount,queryParam.getSysAutoSetAccount());
        return connectorInterfaceMapper.selectCount(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "ConnectorInterface";
    }

    @Override
    public String getBeanName() {
        // Kept identical to the @RpcService value on the class.
        return "connectorInterfaceExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Pages are 1-based in MyBatis-Plus; pageNumber 3 with pageSize 100 selects records 201 to
        // 300.
        Page<ConnectorInterface> page = new Page<>(pageNumber,pageSize);
        QueryWrapper<ConnectorInterface> queryWrapper = super.builderWrapper(entityMap,requestParamMap);
        // The account value is taken from the sysAutoSetAccount key of entityMap.
        queryWrapper.lambda().eq(ConnectorInterface::getElsAccount,entityMap.get("sysAutoSetAccount"));
        Page<ConnectorInterface> pageList = connectorInterfaceMapper.selectPage(page, queryWrapper);
        // The total and other page metadata are discarded; only the records list is serialized.
        return JSON.toJSONString(pageList.getRecords());
    }

}
