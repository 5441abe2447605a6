/*
 * Spring service that implements the exception-log contract by handing each record directly to the
 * mapper's custom insert statement. The generic IService operations are inherited from
 * MyBatis-Plus ServiceImpl.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.ExceptionLogRecord;
import com.selbelor.modules.system.mapper.ExceptionLogRecordMapper;
import com.selbelor.modules.system.service.ExceptionLogRecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExceptionLogRecordServiceImpl extends ServiceImpl<ExceptionLogRecordMapper, ExceptionLogRecord> implements ExceptionLogRecordService {

	@Autowired
	private ExceptionLogRecordMapper logRecordMapper;

	@Override
	public void insertLogRecord(ExceptionLogRecord logRecord) {
		// Runs the mapper's own insertExcptionLogRecord statement rather than the inherited save.
		logRecordMapper.insertExcptionLogRecord(logRecord);
	}
}
