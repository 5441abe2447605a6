/*
 * Mapper interface for LogRecord rows that adds a single custom insert method.
 */
package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.LogRecord;

public interface LogRecordMapper extends ElsBaseMapper<LogRecord> {

	void insertLogRecord(LogRecord logRecord);
}
