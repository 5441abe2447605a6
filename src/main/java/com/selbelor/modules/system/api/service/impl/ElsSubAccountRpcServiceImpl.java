/*
 * Exposes sub-account reads and writes to other modules through ElsSubAccountNewRpcService,
 * delegating to ElsSubAccountService. One method reads the user id for an elsAccount/subAccount
 * pair, and the other writes it with a conditional update.
 */
package com.selbelor.modules.system.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.modules.order.api.service.ElsSubAccountNewRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsSubAccountRpcServiceImpl implements ElsSubAccountNewRpcService {

	@Resource
	private ElsSubAccountService elsSubAccountService;
	@Override
	public String findUserId(String elsAccount, String subAccount) {
		ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
		// When no row matches the pair, the caller gets null rather than an exception.
		if(null!=elsSubAccount) {
			return elsSubAccount.getUserId();
		}else {
			return null;
		}
	}
	@Override
	public void updateUserId(String elsAccount, String subAccount,String userId) {
		// Builds an UPDATE that sets userId on every row matching both elsAccount and subAccount.
		// The boolean returned by update is discarded, so a pair with no matching row is not
		// reported.
		LambdaUpdateWrapper<ElsSubAccount> wrapper = new LambdaUpdateWrapper<ElsSubAccount>();
		wrapper.eq(ElsSubAccount :: getElsAccount, elsAccount);
		wrapper.eq(ElsSubAccount :: getSubAccount, subAccount);
		wrapper.set(ElsSubAccount :: getUserId, userId);
		elsSubAccountService.update(wrapper);
	}

}
