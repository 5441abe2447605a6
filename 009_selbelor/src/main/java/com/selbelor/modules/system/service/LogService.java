/*
 * Declares the system log service on top of MyBatis-Plus CRUD: removing every log, the total visit
 * count, visit and IP counts between two dates, visit counts per period, saving a log, and report
 * queries for supplier logins, module operations and user logins, each driven by a LogVO argument.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.Log;
import com.selbelor.modules.system.vo.LogVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @Description: 系统日志表
 */
public interface LogService extends IService<Log> {


    /**
     * 删除所有日志
     */
    void removeAll();


    /**
     * 访问总次数
     * @return
     */
    Long findTotalVisitCount();

    /**
     * 时间段内访问次数
     * @return
     */
    Long findTodayVisitCount(Date beginTime, Date endTime);

    /**
     * 时间段内访问 IP数
     * @return
     */
    Long findTodayIp(Date beginTime, Date endTime);

    /**
     * 查询时间段内的访问次数
     * @return
     */
    List<Map<String,Object>> findVisitCount(Date startDay, Date endDay);


    /**
     * Stores a single Log entry; it is declared alongside the save method inherited from IService.
     */
    public void saveLog(Log log);

    /**
     * 供应商登录日志
     * @return
     */
    IPage<LogVO> findSupplierLoginList(LogVO log);

    /**
     * 模块操作日志
     * @return
     */
    List<LogVO> findModuleOptList(LogVO log);

    /**
     * 用户登录情况
     * @param logVO
     * @return
     */
    List<LogVO> findUserLoginList(LogVO logVO);
}
