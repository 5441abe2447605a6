/*
 * Reads and deletes the module-progress child rows of a sales contract by contract id, passing
 * straight to the mapper; SalesContractServiceImpl clears them this way before re-inserting
 * progress rows on update and when deleting a contract.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.entity.SalesContractModuleProgress;
import com.selbelor.modules.contract.mapper.SalesContractModuleProgressMapper;
import com.selbelor.modules.contract.service.SalesContractModuleProgressService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SalesContractModuleProgressServiceImpl extends BaseServiceImpl<SalesContractModuleProgressMapper, SalesContractModuleProgress> implements SalesContractModuleProgressService {

	@Override
	public List<SalesContractModuleProgress> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
