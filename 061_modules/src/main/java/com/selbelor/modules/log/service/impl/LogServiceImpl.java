/*
 * Implements LogService by passing each custom query to LogMapper and using the inherited IService
 * save for log writes. The injected logMapper is of the same mapper type the ServiceImpl base
 * works with.
 */
package com.selbelor.modules.log.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.mapper.LogMapper;
import com.selbelor.modules.log.service.LogService;
import com.selbelor.modules.log.vo.LogVO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class LogServiceImpl extends ServiceImpl<LogMapper, Log> implements LogService {

    @Resource
    private LogMapper logMapper;

    @Override
    public void removeAll() {
        this.logMapper.removeAll();
    }

    @Override
    public Long findTotalVisitCount() {
        return this.logMapper.findTotalVisitCount();
    }

    @Override
    public Long findTodayVisitCount(Date dayStart, Date dayEnd) {
        return this.logMapper.findTodayVisitCount(dayStart, dayEnd);
    }

    @Override
    public Long findTodayIp(Date dayStart, Date dayEnd) {
        return this.logMapper.findTodayIp(dayStart, dayEnd);
    }

    @Override
    @Async
    public void saveLog(Log sysLog) {
        this.save(sysLog);
    }

    @Override
    public List<LogVO> findModuleOptList(LogVO logVO) {
        return logMapper.findModuleOptList(logVO);
    }

    @Override
    public List<LogVO> findUserLoginList(LogVO logVO) {
        return logMapper.findUserLoginList(logVO);
    }

}
