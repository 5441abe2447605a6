/*
 * Serves the range child rows of a qualification review strategy. On top of the inherited service
 * methods, it adds a lookup of all ranges that belong to one head.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRange;
import com.selbelor.modules.supplier.mapper.QualificationQuareviewStrategyRangeMapper;
import com.selbelor.modules.supplier.service.QualificationQuareviewStrategyRangeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商准入资质审查策略范围(item)
 */
@Service
public class QualificationQuareviewStrategyRangeServiceImpl extends BaseServiceImpl<QualificationQuareviewStrategyRangeMapper, QualificationQuareviewStrategyRange> implements QualificationQuareviewStrategyRangeService {

	@Autowired
	private QualificationQuareviewStrategyRangeMapper qualificationQuareviewStrategyRangeMapper;
	
	/**
	 * mainId is the head's id, the same value the head service writes into each range's headId.
	 * The query itself is the mapper's selectByMainId.
	 */
	@Override
	public List<QualificationQuareviewStrategyRange> selectByMainId(String mainId) {
		return qualificationQuareviewStrategyRangeMapper.selectByMainId(mainId);
	}
}
