/*
 * Keeps per-account monthly log statistics, with plain insert, update and delete by id, plus a
 * rebuild of the current month. refreshLog formats the current date as four-digit year, dash,
 * two-digit month and deletes that month's statistics. It then rebuilds them from two LogMapper
 * aggregate queries filtered by that month. System-wide rows are stored under account 100000,
 * while company rows keep whatever account the copied properties carry. All rows are batch-saved
 * 200 per batch, and the method is transactional, so the delete and the inserts commit or roll
 * back together.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.ElsLogStatistics;
import com.selbelor.modules.system.mapper.ElsLogStatisticsMapper;
import com.selbelor.modules.system.mapper.LogMapper;
import com.selbelor.modules.system.service.ElsLogStatisticsService;
import com.selbelor.modules.system.vo.LogVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 日志统计
 */
@Service
public class ElsLogStatisticsServiceImpl extends ServiceImpl<ElsLogStatisticsMapper, ElsLogStatistics> implements ElsLogStatisticsService {

    @Autowired
    private LogMapper logMapper;

    @Override
    public void saveElsLogStatistics(ElsLogStatistics elsLogStatistics) {
        baseMapper.insert(elsLogStatistics);
    }

    @Override
    public void updateElsLogStatistics(ElsLogStatistics elsLogStatistics) {
        baseMapper.updateById(elsLogStatistics);
    }

    @Override
    public void delElsLogStatistics(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsLogStatistics(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    @Transactional
    public void refreshLog(){
        String logMonth = DateUtil.format(new Date(),"yyyy-MM");
        // Deleting first makes the refresh repeatable: running it twice in one month replaces rows
        // rather than duplicating them.
        baseMapper.deleteByLogMonth(logMonth);

        List<ElsLogStatistics> insertList = new ArrayList<ElsLogStatistics>();
        LogVO logVO=new LogVO();
        logVO.setLogMonth(logMonth);
        List<LogVO> sysList = logMapper.findSysStatisticsList(logVO);
        for(LogVO lo:sysList){
            ElsLogStatistics statistics = new ElsLogStatistics();
            BeanUtils.copyProperties(lo,statistics);
            statistics.setElsAccount("100000");
            insertList.add(statistics);
        }
        List<LogVO> CompanyList = logMapper.findCompanyStatisticsList(logVO);
        // No account is set here, so the value comes only from the properties BeanUtils copies out
        // of the company-level LogVO.
        for(LogVO lo:CompanyList){
            ElsLogStatistics statistics = new ElsLogStatistics();
            BeanUtils.copyProperties(lo,statistics);
            insertList.add(statistics);
        }

        this.saveBatch(insertList,200);
    }

}
