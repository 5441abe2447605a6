/*
 * Serves the supplier child rows of a qualification review strategy. Besides the inherited service
 * methods, it offers a single lookup of all supplier rows attached to one head.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategySupplier;
import com.selbelor.modules.supplier.mapper.QualificationQuareviewStrategySupplierMapper;
import com.selbelor.modules.supplier.service.QualificationQuareviewStrategySupplierService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商准入资质审查策略供应商(item)
 */
@Service
public class QualificationQuareviewStrategySupplierServiceImpl extends BaseServiceImpl<QualificationQuareviewStrategySupplierMapper, QualificationQuareviewStrategySupplier> implements QualificationQuareviewStrategySupplierService {

	@Autowired
	private QualificationQuareviewStrategySupplierMapper qualificationQuareviewStrategySupplierMapper;
	
	/**
	 * mainId is the strategy head's id, copied into each supplier row's headId when the head
	 * service inserts it. The rows come from the mapper's selectByMainId unchanged.
	 */
	@Override
	public List<QualificationQuareviewStrategySupplier> selectByMainId(String mainId) {
		return qualificationQuareviewStrategySupplierMapper.selectByMainId(mainId);
	}
}
