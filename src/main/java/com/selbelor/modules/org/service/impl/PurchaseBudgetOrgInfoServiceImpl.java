/*
 * Implements the budget-scope service by passing each create, update, single delete and batch
 * delete straight to the inherited mapper, one mapper call per method, with no checks, defaults or
 * cache.
 */
package com.selbelor.modules.org.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.org.entity.PurchaseBudgetOrgInfo;
import com.selbelor.modules.org.mapper.PurchaseBudgetOrgInfoMapper;
import com.selbelor.modules.org.service.PurchaseBudgetOrgInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 预算范围表
 */
@Service
public class PurchaseBudgetOrgInfoServiceImpl extends BaseServiceImpl<PurchaseBudgetOrgInfoMapper, PurchaseBudgetOrgInfo> implements PurchaseBudgetOrgInfoService {

	@Override
	public void savePurchaseBudgetOrgInfo(PurchaseBudgetOrgInfo purchaseBudgetOrgInfo) {
		baseMapper.insert(purchaseBudgetOrgInfo);
	}
	
	@Override
	public void updatePurchaseBudgetOrgInfo(PurchaseBudgetOrgInfo purchaseBudgetOrgInfo) {
		baseMapper.updateById(purchaseBudgetOrgInfo);
	}
	
	@Override
	public void delPurchaseBudgetOrgInfo(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void delBatchPurchaseBudgetOrgInfo(List<String> idList) {
		// Removes every row whose id is in the list in a single mapper call; the list is handed
		// over as given.
		baseMapper.deleteBatchIds(idList);
	}
	
}
