/*
 * Serves the request child rows of a qualification review strategy. On top of the inherited
 * service methods, it adds one lookup that lists every request row of a single head.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRequest;
import com.selbelor.modules.supplier.mapper.QualificationQuareviewStrategyRequestMapper;
import com.selbelor.modules.supplier.service.QualificationQuareviewStrategyRequestService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商准入资质审查策略要求(item)
 */
@Service
public class QualificationQuareviewStrategyRequestServiceImpl extends BaseServiceImpl<QualificationQuareviewStrategyRequestMapper, QualificationQuareviewStrategyRequest> implements QualificationQuareviewStrategyRequestService {

	@Autowired
	private QualificationQuareviewStrategyRequestMapper qualificationQuareviewStrategyRequestMapper;
	
	/**
	 * mainId is the strategy head's id, which insertData in the head service stores as each
	 * request's headId. Matching is done by the mapper's selectByMainId.
	 */
	@Override
	public List<QualificationQuareviewStrategyRequest> selectByMainId(String mainId) {
		return qualificationQuareviewStrategyRequestMapper.selectByMainId(mainId);
	}
}
