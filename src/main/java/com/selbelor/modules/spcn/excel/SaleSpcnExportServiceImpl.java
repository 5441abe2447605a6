/*
 * Supplies sale SPCN header rows to the Excel export in two ways. The inherited BaseExportService
 * path uses queryExportData and queryExportDataCount, which run the caller's query wrapper
 * unpaged. The ExportDataLoaderService path uses loadData, which fetches one page at a time and
 * returns it as JSON. getBeanName returns the same name the @RpcService annotation registers.
 */
package com.selbelor.modules.spcn.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.service.SaleSpcnService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 销售SPCN导出
 */
@RpcService("saleSpcnExportExcelDataBatchQueryLoader")
public class SaleSpcnExportServiceImpl extends BaseExportService<SaleSpcn, SaleSpcn, SaleSpcn> implements ExportDataLoaderService {

    @Autowired
    private SaleSpcnService saleSpcnService;

    @Override
    public List<SaleSpcn> queryExportData(QueryWrapper<SaleSpcn> queryWrapper, SaleSpcn param , Map<String, String[]> paramMap) {
        List<SaleSpcn> list = saleSpcnService.list(queryWrapper);
        return list;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SaleSpcn> queryWrapper, SaleSpcn param, Map<String, String[]> paramMap) {
        return saleSpcnService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "SaleSPCNList";
    }

    public String getBeanName() {
        return "saleSpcnExportExcelDataBatchQueryLoader";
    }

    /**
     * Builds a query from the entity map and the request parameters, fetches page pageNumber of
     * size pageSize and serialises its records with fastjson.
     */
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        Page<SaleSpcn> page= new Page<SaleSpcn>(pageNumber,pageSize);
        QueryWrapper<SaleSpcn> queryWrapper = builderWrapper(entityMap,requestParamMap);
        Page<SaleSpcn> pageList = (Page<SaleSpcn>) saleSpcnService.page(page, queryWrapper);
        List<SaleSpcn> records = pageList.getRecords();
        // A page past the last one still yields a valid JSON array, the literal [].
        if(CollUtil.isEmpty(records)){
            return "[]";
        }
        return JSON.toJSONString(records);
    }

}
