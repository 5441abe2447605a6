/*
 * Rebuilds the monthly log statistics for one yyyy-MM month. It deletes that month's rows, then
 * inserts the aggregates read through LogMapper. Platform-side rows are stamped with account
 * 100000, and company-side rows are copied as they are. Both refreshLog variants carry
 * SrmTransaction. The other methods are single-call insert, update and delete wrappers over the
 * base mapper.
 */
package com.selbelor.modules.log.service.impl;

import cn.hutool.core.date.DateUtil;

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
        baseMapper.deleteByIds(idList);
    }

    @SrmTransaction
	@Override
    public void refreshLog() {
        // A null month makes the overload below use the current month.
        refreshLog(null);
    }

    @SrmTransaction
    @Override
    public void refreshLog(String month) {
        // The month key is formatted as "yyyy-MM", for example "2024-05", and must match the
        // format stored in the log month columns; a blank month is the current one.
        String logMonth = cn.hutool.core.util.StrUtil.isBlank(month) ? DateUtil.format(new Date(),"yyyy-MM") : month.trim();
        // The pattern accepts months 01 to 12 only, so "2024-5" or "2024-13" is rejected before
        // any row is deleted.
        if (!logMonth.matches("\\d{4}-(0[1-9]|1[0-2])")) {
            throw new com.selbelor.common.exception.ELSBootException("统计月份格式应为yyyy-MM:" + logMonth);
        }
        // Deleting first makes a refresh repeatable: running it twice for the same month replaces
        // that month's rows instead of adding them again.
        baseMapper.deleteByLogMonth(logMonth);
        List<ElsLogStatistics> insertList = new ArrayList<>();
        //查出平台方的日志
        LogVO logVO = new LogVO();
        logVO.setLogMonth(logMonth);
        // The same LogVO, holding only logMonth, is the filter for both the platform and the
        // company queries.
        List<LogVO> sysList = logMapper.findSysStatisticsList(logVO);
        for(LogVO vo : sysList) {
            ElsLogStatistics statistics = new ElsLogStatistics();
            // copyProperties copies the properties with matching names from the query row into the
            // entity.
            BeanUtils.copyProperties(vo,statistics);
            // This fixed account overrides any account copied from the platform row, so all
            // platform statistics share account 100000.
            statistics.setElsAccount("100000");
            insertList.add(statistics);
        }
        //查出企业方的日志
        List<LogVO> CompanyList = logMapper.findCompanyStatisticsList(logVO);
        for(LogVO vo : CompanyList) {
            ElsLogStatistics statistics = new ElsLogStatistics();
            BeanUtils.copyProperties(vo,statistics);
            insertList.add(statistics);
        }

        // Both lists go in one insert call, written in batches of 200; for example, 450 rows go in
        // as 200, 200 and 50.
        super.saveBatch(insertList,200);

    }
}
