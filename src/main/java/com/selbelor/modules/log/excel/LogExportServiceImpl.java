/*
 * Supplies the tenant's own log rows to the Excel export through three entry points: full list,
 * count and JSON page. Each applies the same filters. It adds an optional keyword match on
 * business_number and the current tenant's account. It also keeps create_time from the start of
 * startTime to the end of endTime. loadData starts from the wrapper built by the inherited
 * builderWrapper; the other two extend the wrapper they receive.
 */
package com.selbelor.modules.log.excel;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.service.LogService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 日志进行导出处理
 */
@RpcService("logExportExcelDataBatchQueryLoader")
public class LogExportServiceImpl extends BaseExportService<Log, Log, Log> implements ExportDataLoaderService {

    @Autowired
    private LogService logService;

    /**
     * 自定义sql查询逻辑，用于前端导出和后台导出的数据查询
     */
    @Override
    public List<Log> queryExportData(QueryWrapper<Log> queryWrapper, Log param, Map<String, String[]> paramMap) {
        // 搜索对单号模糊搜索
        String[] keyWord = paramMap.get("keyWord");
        // startTime and endTime must both be present; only the first value of each is used, parsed
        // as yyyy-MM-dd, and an absent key makes get return null so indexing it throws.
        String startTime = paramMap.get("startTime")[0];
        String endTime = paramMap.get("endTime")[0];
        // The keyword filter is added only when a first value exists and passes
        // ConvertUtils.isNotEmpty; like wraps it in % on both sides, so PO12 matches XPO123.
        if(null!=keyWord&&keyWord.length!=0&& ConvertUtils.isNotEmpty(keyWord[0])){
            queryWrapper.like("business_number",keyWord[0]);
        }
        // Restricts rows to the current tenant's account.
        queryWrapper.lambda().eq(Log::getElsAccount, TenantContext.getTenant());
        // startTime is taken from midnight and endTime up to the end of that day, so between keeps
        // every row created on endTime; e.g. endTime 2-01 keeps rows up to 23:59:59.999 that day.
        queryWrapper.lambda().between(Log::getCreateTime, DateUtil.parse(startTime, "yyyy-MM-dd"), DateUtil.endOfDay(DateUtil.parse(endTime, "yyyy-MM-dd")));
        // Unpaged: every matching row is returned at once.
        return logService.list(queryWrapper);
    }

    /**
     * Builds the same filters as queryExportData so the count agrees with the exported rows.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<Log> queryWrapper, Log map, Map<String, String[]> paramMap) {
        // 搜索对单号模糊搜索
        String[] keyWord = paramMap.get("keyWord");
        String startTime = paramMap.get("startTime")[0];
        String endTime = paramMap.get("endTime")[0];
        if(null!=keyWord&&keyWord.length!=0&& ConvertUtils.isNotEmpty(keyWord[0])){
            queryWrapper.like("business_number",keyWord[0]);
        }
        queryWrapper.lambda().eq(Log::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().between(Log::getCreateTime, DateUtil.parse(startTime, "yyyy-MM-dd"), DateUtil.endOfDay(DateUtil.parse(endTime, "yyyy-MM-dd")));
        return logService.count(queryWrapper);
    }
    @Override
    public String getBusinessType() {
        return "ElsLog";
    }

    @Override
    public String getBeanName() {
        return "logExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String,Object> entityMap,Map<String, String[]> paramMap) {
        Page<Log> page = new Page<>(pageNumber, pageSize);
        // builderWrapper from BaseExportService turns entityMap and paramMap into the base
        // wrapper; the keyword, tenant and date conditions are added on top of it.
        QueryWrapper<Log> queryWrapper = builderWrapper(entityMap, paramMap);
        // 搜索对单号模糊搜索
        String[] keyWord = paramMap.get("keyWord");
        String startTime = paramMap.get("startTime")[0];
        String endTime = paramMap.get("endTime")[0];
        if(null!=keyWord&&keyWord.length!=0&& ConvertUtils.isNotEmpty(keyWord[0])){
            queryWrapper.like("business_number",keyWord[0]);
        }
        queryWrapper.lambda().eq(Log::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().between(Log::getCreateTime, DateUtil.parse(startTime, "yyyy-MM-dd"), DateUtil.endOfDay(DateUtil.parse(endTime, "yyyy-MM-dd")));
        IPage<Log> pageList = logService.page(page, queryWrapper);
        // Only the page's records are serialized; the total is not part of the returned JSON.
        return JSON.toJSONString(pageList.getRecords());
    }
}
