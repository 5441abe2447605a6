/*
 * Looks up and deletes work order records by their head id through matching mapper queries; the
 * head service clears a head's records with deleteByMainId before it inserts new ones or deletes
 * the head.
 */
package com.selbelor.modules.workorder.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.workorder.entity.WorkOrderRecord;
import com.selbelor.modules.workorder.mapper.WorkOrderRecordMapper;
import com.selbelor.modules.workorder.service.WorkOrderRecordService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 工单回复信息
 */
@Service
public class WorkOrderRecordServiceImpl extends BaseServiceImpl<WorkOrderRecordMapper, WorkOrderRecord> implements WorkOrderRecordService {

	@Override
	public List<WorkOrderRecord> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}
	
	@Override
	public void deleteByMainId(String mainId) {
    	baseMapper.deleteByMainId(mainId);
	}
	
}
