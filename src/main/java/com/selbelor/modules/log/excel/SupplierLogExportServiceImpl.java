/*
 * Feeds supplier login logs to the Excel export by delegating to LogService, where the supplier
 * lookup and account filtering happen. The count and full export read their filters from the LogVO
 * param and ignore the wrapper and paramMap. loadData builds a LogVO from entityMap and returns
 * one page as JSON.
 */
package com.selbelor.modules.log.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.service.LogService;
import com.selbelor.modules.log.vo.LogVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 日志进行导出处理
 */
@RpcService("supplierLogExportExcelDataBatchQueryLoader")
public class SupplierLogExportServiceImpl extends BaseExportService<LogVO, LogVO, LogVO> implements ExportDataLoaderService {

    @Autowired
    private LogService logService;

    /**
     * 自定义sql查询逻辑，用于前端导出和后台导出的数据查询
     */
    @Override
    public List<LogVO> queryExportData(QueryWrapper<LogVO> queryWrapper, LogVO param, Map<String, String[]> paramMap) {
        // param is mutated: LogService writes the supplier account list into it.
        return logService.exportSupplierLoginList(param);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<LogVO> queryWrapper, LogVO map, Map<String, String[]> paramMap) {
        return this.logService.countSupplierLoginList(map);
    }

    @Override
    public String getBusinessType() {
        return "SupplierLoginLog";
    }

    @Override
    public String getBeanName() {
        return "supplierLogExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String,Object> entityMap,Map<String, String[]> paramMap) {
        LogVO logVO = new LogVO();

        logVO.setPageNo(pageNumber);
        logVO.setPageSize(pageSize);
        logVO.setElsAccount(TenantContext.getTenant());
        // Both values are cast to String; an absent key gives null, and a blank logMonth means no
        // month filter.
        String supplierName = (String) entityMap.get("supplierName");
        logVO.setSupplierName(supplierName);
        String logMonth = (String) entityMap.get("logMonth");
        logVO.setLogMonth(logMonth);

        // Returns Log records with supplierName filled from the matching supplier.
        IPage<Log> pageList = logService.selectPageList(logVO);

        return JSON.toJSONString(pageList.getRecords());
    }
}
