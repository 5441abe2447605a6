/*
 * Provides the CRUD service for per-module deploy progress rows. Each method forwards straight to
 * the injected BpDeployModuleProgressMapper: insert, update by id, and single or batch delete by
 * id go to the base mapper, while lookup, delete and initItem by a main record id go to the
 * mapper's own queries.
 */
package com.selbelor.modules.project.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.project.entity.BpDeployModuleProgress;
import com.selbelor.modules.project.mapper.BpDeployModuleProgressMapper;
import com.selbelor.modules.project.service.BpDeployModuleProgressService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 部署项目单模块进度
 */
@Service
public class BpDeployModuleProgressServiceImpl extends BaseServiceImpl<BpDeployModuleProgressMapper, BpDeployModuleProgress> implements BpDeployModuleProgressService {

	@Override
	public void saveBpDeployModuleProgress(BpDeployModuleProgress bpDeployModuleProgress) {
		baseMapper.insert(bpDeployModuleProgress);
	}

	@Override
	public void updateBpDeployModuleProgress(BpDeployModuleProgress bpDeployModuleProgress) {
		baseMapper.updateById(bpDeployModuleProgress);
	}

	@Override
	public void delBpDeployModuleProgress(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchBpDeployModuleProgress(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<BpDeployModuleProgress> selectByMainId(String id) {
		return baseMapper.selectByMainId(id);
	}
	
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
	
	/**
	 * Returns whatever rows the mapper's initItem query builds for the given ids; this class adds
	 * no filtering, ordering or empty-list handling of its own.
	 */
	@Override
	public List<BpDeployModuleProgress> initItem(List<String> ids) {
		return baseMapper.initItem(ids);
	}

}
