/*
 * Service contract for ExceptionLogRecord: the MyBatis-Plus IService operations plus one insert
 * method.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ExceptionLogRecord;

public interface ExceptionLogRecordService extends IService<ExceptionLogRecord> {

	void insertLogRecord(ExceptionLogRecord logRecord);
}
