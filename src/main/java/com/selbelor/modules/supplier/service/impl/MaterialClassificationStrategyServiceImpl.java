/*
 * Lists or deletes the material classification strategy rows that belong to one head record. Both
 * methods build the same lambda query, which matches each row's head id against the given main id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.MaterialClassificationStrategy;
import com.selbelor.modules.supplier.mapper.MaterialClassificationStrategyMapper;
import com.selbelor.modules.supplier.service.MaterialClassificationStrategyService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MaterialClassificationStrategyServiceImpl extends BaseServiceImpl<MaterialClassificationStrategyMapper, MaterialClassificationStrategy> implements MaterialClassificationStrategyService {
	private static final Logger log = LoggerFactory.getLogger(MaterialClassificationStrategyServiceImpl.class);

	@Override
	public List<MaterialClassificationStrategy> selectByMainId(String mainId) {
		LambdaQueryWrapper<MaterialClassificationStrategy> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(MaterialClassificationStrategy::getHeadId, mainId);
		// Returns every row whose head id equals mainId, through the inherited service list call.
		return this.list(queryWrapper);
	}

	@Override
	public void deleteByMainId(String mainId) {
		LambdaQueryWrapper<MaterialClassificationStrategy> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(MaterialClassificationStrategy::getHeadId, mainId);
		// Deletes all matching rows in one statement through the mapper, without loading them
		// first.
		this.baseMapper.delete(queryWrapper);
	}
}
