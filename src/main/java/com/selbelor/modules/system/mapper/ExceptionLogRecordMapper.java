/*
 * Mapper interface for ExceptionLogRecord rows that adds one custom insert method to the base
 * mapper.
 */
package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ExceptionLogRecord;

public interface ExceptionLogRecordMapper extends ElsBaseMapper<ExceptionLogRecord> {

	void insertExcptionLogRecord(ExceptionLogRecord logRecord);
}
