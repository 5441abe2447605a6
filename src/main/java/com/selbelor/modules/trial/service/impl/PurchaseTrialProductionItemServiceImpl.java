/*
 * Service for purchase trial production item records; besides what the generic base service
 * provides, it adds one lookup that returns the items belonging to a given head.
 */
package com.selbelor.modules.trial.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;
import com.selbelor.modules.trial.mapper.PurchaseTrialProductionItemMapper;
import com.selbelor.modules.trial.service.PurchaseTrialProductionItemService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseTrialProductionItemServiceImpl extends BaseServiceImpl<PurchaseTrialProductionItemMapper, PurchaseTrialProductionItem> implements PurchaseTrialProductionItemService {

	@Resource
	private PurchaseTrialProductionItemMapper purchaseTrialProductionItemMapper;
	
	@Override
	public List<PurchaseTrialProductionItem> selectByMainId(String mainId) {
		// Delegates to the mapper's own query keyed by the head id; all other operations are
		// inherited from the base class.
		return purchaseTrialProductionItemMapper.selectByMainId(mainId);
	}
}
