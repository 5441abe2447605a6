/*
 * Thin service over the receivables mapper: each method forwards to the mapper's query or delete
 * by project id or by the fbk1 column, and the base service supplies standard CRUD. It adds no
 * logic or validation of its own.
 */
package com.selbelor.modules.project.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.project.entity.ProjectReceivables;
import com.selbelor.modules.project.mapper.ProjectReceivablesMapper;
import com.selbelor.modules.project.service.ProjectReceivablesService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ProjectReceivablesServiceImpl extends BaseServiceImpl<ProjectReceivablesMapper, ProjectReceivables> implements ProjectReceivablesService {
	
	/**
	 * The master plan service reads these rows by project id to build default plans.
	 */
	@Override
	public List<ProjectReceivables> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
	}

	@Override
	public List<ProjectReceivables> selectByFbk1(String fbk1) {
		return baseMapper.selectByFbk1(fbk1);
	}
}
