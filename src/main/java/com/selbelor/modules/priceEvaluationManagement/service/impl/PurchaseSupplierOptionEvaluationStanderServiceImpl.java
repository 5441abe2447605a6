/*
 * Serves supplier option evaluation standard rows grouped under a parent id. Listing and bulk
 * deletion by that id are forwarded unchanged to the mapper's own queries. Other persistence
 * operations are inherited from the base service.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierOptionEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseSupplierOptionEvaluationStanderMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseSupplierOptionEvaluationStanderService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseSupplierOptionEvaluationStanderServiceImpl extends BaseServiceImpl<PurchaseSupplierOptionEvaluationStanderMapper, PurchaseSupplierOptionEvaluationStander> implements PurchaseSupplierOptionEvaluationStanderService {

	@Override
	public List<PurchaseSupplierOptionEvaluationStander> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Removes every child row of the given parent in a single statement, with no lookup
	 * beforehand.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
