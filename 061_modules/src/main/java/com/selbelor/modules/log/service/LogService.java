/*
 * Log service contract: IService CRUD plus visit counts, a log save, and module and login lists
 * built from LogVO filters.
 */
package com.selbelor.modules.log.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.vo.LogVO;

import java.util.Date;
import java.util.List;

public interface LogService extends IService<Log> {

    void removeAll();

    Long findTotalVisitCount();

    Long findTodayVisitCount(Date dayStart, Date dayEnd);

    Long findTodayIp(Date dayStart, Date dayEnd);

    void saveLog(Log sysLog);

    List<LogVO> findModuleOptList(LogVO logVO);

    List<LogVO> findUserLoginList(LogVO logVO);
}
