/*
 * Counts an account's purchase contract heads in the given statuses, split by contract type "3":
 * one method excludes that type, the other counts only it. Both build a MyBatis-Plus filter on the
 * same head table and pass it to the head service's count.
 */
package com.selbelor.modules.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.api.service.ContractTodoListRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadHisService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class ContractTodoListRpcServiceImpl implements ContractTodoListRpcService {
	
	/**
	 * Spring injects a lazy-resolving proxy here, so the head service bean is looked up on first
	 * use rather than at construction.
	 */
	@Lazy
	@Resource
	private PurchaseContractHeadService purchaseContractHeadService;
	@Resource
	private PurchaseContractHeadHisService purchaseContractHeadHisService;

	@Override
	public Integer countPurchaseContractHeadList(String elsAccount, List<String> statusList) {
		QueryWrapper<PurchaseContractHead> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account",elsAccount);
		queryWrapper.in("contract_status", statusList);
		// Leaving out type "3" keeps this count disjoint from the other method's count.
		queryWrapper.ne("contract_type", "3");
		// Only rows flagged "0" in is_deleted are counted.
		queryWrapper.eq("is_deleted", "0");
		int count = purchaseContractHeadService.count(queryWrapper);
		return count;
	}

	@Override
	public Integer countPurchaseContractHeadHisList(String elsAccount, List<String> statusList) {
		QueryWrapper<PurchaseContractHead> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account",elsAccount);
		queryWrapper.in("contract_status", statusList);
		// Same filter as the first method but with type "3" included instead of excluded.
		queryWrapper.eq("contract_type", "3");
		queryWrapper.eq("is_deleted", "0");
		int count = purchaseContractHeadService.count(queryWrapper);
		return count;
	}
}
