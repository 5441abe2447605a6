/*
 * Contract for log head records; beyond IService CRUD it adds supplier-login paging, count and
 * export, async saving, login and module lists, and clearing by age, and the export loaders call
 * it.
 */
package com.selbelor.modules.log.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.vo.LogVO;

import java.util.List;

/**
 * @Description: 日志表(表头)
 */
public interface LogService extends IService<Log> {

  IPage<Log> selectPageList(LogVO logVO);

  Long countSupplierLoginList(LogVO logVO);

  List<LogVO> exportSupplierLoginList(LogVO logVO);

  /**
   * 异步执行，保存日志数据
   * @param sysLog
   */
  void saveLog(Log sysLog);

  List<LogVO> findModuleOptList(LogVO logVO);

  List<LogVO> findUserLoginList(LogVO logVO);

  /**
   * 执行日志清理任务，保留从当前算起 N 天内的日志
   * @param days
   */
  void clearLog(int days);

}
