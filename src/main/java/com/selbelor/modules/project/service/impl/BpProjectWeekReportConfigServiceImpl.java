/*
 * Provides the CRUD service for project weekly-report configuration rows. Insert, update by id,
 * and delete by a single id or a list of ids are each forwarded unchanged to the base mapper.
 */
package com.selbelor.modules.project.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.project.entity.BpProjectWeekReportConfig;
import com.selbelor.modules.project.mapper.BpProjectWeekReportConfigMapper;
import com.selbelor.modules.project.service.BpProjectWeekReportConfigService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 项目周报配置
 */
@Service
public class BpProjectWeekReportConfigServiceImpl extends BaseServiceImpl<BpProjectWeekReportConfigMapper, BpProjectWeekReportConfig> implements BpProjectWeekReportConfigService {

	@Override
	public void saveBpProjectWeekReportConfig(BpProjectWeekReportConfig bpProjectWeekReportConfig) {
		baseMapper.insert(bpProjectWeekReportConfig);
	}

	@Override
	public void updateBpProjectWeekReportConfig(BpProjectWeekReportConfig bpProjectWeekReportConfig) {
		baseMapper.updateById(bpProjectWeekReportConfig);
	}

	@Override
	public void delBpProjectWeekReportConfig(String id) {
		baseMapper.deleteById(id);
	}

	/**
	 * The whole id list goes to the mapper's batch delete in one call; this class adds no handling
	 * for an empty or null list.
	 */
	@Override
	public void delBatchBpProjectWeekReportConfig(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
	
	
}
