/*
 * Forwards child-record lookup and deletion by head id straight to ComplaintAdviceRecordMapper.
 */
package com.selbelor.modules.advice.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.advice.entity.ComplaintAdviceRecord;
import com.selbelor.modules.advice.mapper.ComplaintAdviceRecordMapper;
import com.selbelor.modules.advice.service.ComplaintAdviceRecordService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ComplaintAdviceRecordServiceImpl extends BaseServiceImpl<ComplaintAdviceRecordMapper, ComplaintAdviceRecord> implements ComplaintAdviceRecordService {

	@Override
	public List<ComplaintAdviceRecord> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	/**
	 * The mapper's boolean result is discarded, so deleting for a head that has no records simply
	 * returns.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		this.baseMapper.deleteByMainId(mainId);
	}

}
