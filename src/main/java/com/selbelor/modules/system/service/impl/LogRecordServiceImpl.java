/*
 * Spring service for LogRecord whose insertLogRecord forwards the record to the mapper's custom
 * insert. The generic CRUD methods are inherited from MyBatis-Plus ServiceImpl.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.LogRecord;
import com.selbelor.modules.system.mapper.LogRecordMapper;
import com.selbelor.modules.system.service.LogRecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LogRecordServiceImpl extends ServiceImpl<LogRecordMapper, LogRecord> implements LogRecordService {

	@Autowired
	private LogRecordMapper logRecordMapper;

	@Override
	public void insertLogRecord(LogRecord logRecord) {
		// Delegates to the mapper's own insert statement, not the inherited save.
		logRecordMapper.insertLogRecord(logRecord);
	}
}
