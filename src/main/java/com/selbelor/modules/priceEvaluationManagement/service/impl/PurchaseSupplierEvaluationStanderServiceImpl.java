/*
 * Serves supplier evaluation standard rows that hang off a parent record. Both custom operations
 * pass the parent id straight to the mapper, one to list the rows linked to it and one to delete
 * them. Generic create, read, update and delete come from the base service.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseSupplierEvaluationStanderMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseSupplierEvaluationStanderService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseSupplierEvaluationStanderServiceImpl extends BaseServiceImpl<PurchaseSupplierEvaluationStanderMapper, PurchaseSupplierEvaluationStander> implements PurchaseSupplierEvaluationStanderService {

	@Override
	public List<PurchaseSupplierEvaluationStander> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * All rows carrying this parent id go in one mapper call, with no per-row check or existence
	 * test first.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
