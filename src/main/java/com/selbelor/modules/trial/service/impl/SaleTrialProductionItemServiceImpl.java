/*
 * Service for sale trial production item records; besides what the generic base service provides,
 * it adds one lookup that returns the items belonging to a given sale head.
 */
package com.selbelor.modules.trial.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;
import com.selbelor.modules.trial.mapper.SaleTrialProductionItemMapper;
import com.selbelor.modules.trial.service.SaleTrialProductionItemService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleTrialProductionItemServiceImpl extends BaseServiceImpl<SaleTrialProductionItemMapper, SaleTrialProductionItem> implements SaleTrialProductionItemService {

	@Resource
	private SaleTrialProductionItemMapper saleTrialProductionItemMapper;
	
	@Override
	public List<SaleTrialProductionItem> selectByMainId(String mainId) {
		// Delegates to the mapper's own query keyed by the head id; saving in batches and the
		// other operations come from the base class.
		return saleTrialProductionItemMapper.selectByMainId(mainId);
	}
}
