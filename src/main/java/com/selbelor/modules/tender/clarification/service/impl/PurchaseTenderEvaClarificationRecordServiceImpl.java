/*
 * Thin service that reads and deletes the evaluation-clarification record rows by one mainId
 * through its mapper.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationRecord;
import com.selbelor.modules.tender.clarification.mapper.PurchaseTenderEvaClarificationRecordMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationRecordService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderEvaClarificationRecordServiceImpl extends BaseServiceImpl<PurchaseTenderEvaClarificationRecordMapper, PurchaseTenderEvaClarificationRecord> implements PurchaseTenderEvaClarificationRecordService {
	

	@Override
	public List<PurchaseTenderEvaClarificationRecord> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Removes every record row the mapper matches for the mainId.
		baseMapper.deleteByMainId(mainId);
	}
}
