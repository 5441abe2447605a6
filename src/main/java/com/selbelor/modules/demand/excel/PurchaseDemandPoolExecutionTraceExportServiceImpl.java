/*
 * Supplies the rows for the purchase execution tracking report export. It reads a last-time value
 * from the dictionary service using the request parameters and the report's name. It then passes
 * that value, together with the caller's query wrapper, to the mapper's unpaged export query.
 */
package com.selbelor.modules.demand.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.demand.mapper.PurchaseExecuteTrackMapper;
import com.selbelor.modules.demand.vo.PurchaseExecuteTrackReport;
import com.selbelor.modules.system.service.DictService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购执行跟踪报表导出
 */
@Service("PurchaseDemandPoolExecutionTraceExportServiceImpl")
public class PurchaseDemandPoolExecutionTraceExportServiceImpl extends BaseExportService<PurchaseExecuteTrackReport, PurchaseExecuteTrackReport, PurchaseExecuteTrackReport> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseDemandPoolExecutionTraceExportServiceImpl.class);

    @Resource
    private PurchaseExecuteTrackMapper purchaseExecuteTrackMapper;
    @Resource
    private DictService dictService;

    @Override
    public List<PurchaseExecuteTrackReport> queryExportData(QueryWrapper<PurchaseExecuteTrackReport> queryWrapper, PurchaseExecuteTrackReport param, Map<String, String[]> paramMap) {
        // The last time is resolved for each export call from the raw request parameters, keyed by
        // the report name. It reaches the export query as its "lastTime" parameter.
        String lastTime = dictService.selectLastTime(paramMap, "采购执行跟踪报表");
        return purchaseExecuteTrackMapper.selectExecuteTrackReportExport(queryWrapper, lastTime);
    }
}
