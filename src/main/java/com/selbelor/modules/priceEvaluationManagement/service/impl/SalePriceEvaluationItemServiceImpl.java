/*
 * Gives access to price evaluation item rows keyed by their parent id. Listing and deleting by
 * that id are plain delegations to the mapper. All other data access comes from the base service.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.SalePriceEvaluationItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SalePriceEvaluationItemServiceImpl extends BaseServiceImpl<SalePriceEvaluationItemMapper, SalePriceEvaluationItem> implements SalePriceEvaluationItemService {

	@Override
	public List<SalePriceEvaluationItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Drops all items under this parent in one mapper call and reports no count.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
