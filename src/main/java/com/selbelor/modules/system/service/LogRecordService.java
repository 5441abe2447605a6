/*
 * Service contract for LogRecord: the MyBatis-Plus IService operations plus one insert.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.LogRecord;

public interface LogRecordService extends IService<LogRecord> {

	void insertLogRecord(LogRecord logRecord);
}
