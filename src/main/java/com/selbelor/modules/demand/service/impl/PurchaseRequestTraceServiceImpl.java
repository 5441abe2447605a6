/*
 * Reads purchase request trace records, restricting each lookup to the current account.
 */
package com.selbelor.modules.demand.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.demand.entity.PurchaseRequestTrace;
import com.selbelor.modules.demand.mapper.PurchaseRequestTraceMapper;
import com.selbelor.modules.demand.service.PurchaseRequestTraceService;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购申请单追踪表
 */
@Service
public class PurchaseRequestTraceServiceImpl extends BaseServiceImpl<PurchaseRequestTraceMapper, PurchaseRequestTrace> implements PurchaseRequestTraceService {

	@Override
	public PurchaseRequestTrace queryById(String id) {
		// The query matches both the id and the account from getElsAccount(). A record owned by
		// another account therefore yields null, just as a missing id does.
		return getOne(new LambdaQueryWrapper<PurchaseRequestTrace>()
			.eq(PurchaseRequestTrace::getId, id)
			.eq(PurchaseRequestTrace::getElsAccount, getElsAccount())
		);
	}
}
