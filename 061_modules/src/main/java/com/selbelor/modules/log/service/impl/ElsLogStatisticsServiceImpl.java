/*
 * Maintains the monthly log statistics table. The single-row and batch CRUD methods pass straight
 * to this service's own mapper. refreshLog rebuilds one month: it deletes that month's rows, reads
 * system-wide and per-company aggregates through LogMapper, copies each result into a new entity
 * and inserts them all in one batch. Both refreshLog variants carry @SrmTransaction, and the
 * no-argument one calls the other with the current month.
 */
package com.selbelor.modules.log.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.log.entity.ElsLogStatistics;
import com.selbelor.modules.log.mapper.ElsLogStatisticsMapper;
import com.selbelor.modules.log.mapper.LogMapper;
import com.selbelor.modules.log.service.ElsLogStatisticsService;
import com.selbelor.modules.log.vo.LogVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsLogStatisticsServiceImpl extends ServiceImpl<ElsLogStatisticsMapper, ElsLogStatistics> implements ElsLogStatisticsService {

    @Autowired
    private LogMapper logMapper;

    @Override
    public void saveElsLogStatistics(ElsLogStatistics ElsLogStatistics) {
        baseMapper.insert(ElsLogStatistics);
    }

    @Override
    public void updateElsLogStatistics(ElsLogStatistics ElsLogStatistics) {
        baseMapper.updateById(ElsLogStatistics);
    }

    @Override
    public void delElsLogStatistics(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsLogStatistics(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @SrmTransaction
    @Override
    public void refreshLog() {
        // "yyyy-MM" gives the year and two-digit month, the same format the month filter below
        // expects.
        refreshLog(DateUtil.format(new Date(), "yyyy-MM"));
    }

    @SrmTransaction
    @Override
    public void refreshLog(String logMonth) {
        if (StrUtil.isBlank(logMonth)) {
            logMonth = DateUtil.format(new Date(), "yyyy-MM");
        }
        // Deleting first means a rerun for the same month replaces that month's rows instead of
        // duplicating them.
        baseMapper.deleteByLogMonth(logMonth);
        List<ElsLogStatistics> insertList = new ArrayList<>();
        LogVO logVO = new LogVO();
        logVO.setLogMonth(logMonth);
        List<LogVO> sysList = logMapper.findSysStatisticsList(logVO);
        for (LogVO vo : sysList) {
            ElsLogStatistics statistics = new ElsLogStatistics();
            // copyProperties copies only properties whose names and types match, so fields missing
            // on either side stay unset.
            BeanUtils.copyProperties(vo, statistics);
            // System-wide rows are stored under this fixed account value; company rows keep the
            // account copied from the query result.
            statistics.setElsAccount("100000");
            insertList.add(statistics);
        }
        List<LogVO> CompanyList = logMapper.findCompanyStatisticsList(logVO);
        for (LogVO vo : CompanyList) {
            ElsLogStatistics statistics = new ElsLogStatistics();
            BeanUtils.copyProperties(vo, statistics);
            insertList.add(statistics);
        }
        // All rows of both lists are inserted together, 200 per batch, after both queries have
        // finished.
        saveBatch(insertList, 200);
    }
}
