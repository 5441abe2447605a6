/*
 * Builds a two-member chat list for a subpackage. The first member is the purchase executor from
 * the project head, which is found through PurchaseTenderProjectHeadService by the record's
 * business id. The second is an account built from the current tenant. Each member is written as
 * main account, underscore, sub-account.
 */
package com.selbelor.modules.tender.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "saleTenderManagementInvokeBeanServiceImpl")
public class SaleTenderManagementInvokeDubboServiceImpl implements GroupChatRecordUserRpcService{

	@Autowired
	private PurchaseTenderProjectHeadService purchaseTenderProjectHeadServiceImpl;

	@Override
	public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
		// Capacity 2 matches the two entries added below.
		List<RecordUserDto> imUserDTOList = new ArrayList<>(2);
		// The business id serves as the subpackage id, and the project head must exist, because
		// the next line calls its getters directly.
		PurchaseTenderProjectHead purchaseTenderProjectHead = purchaseTenderProjectHeadServiceImpl.queryProjectHeadBySubpackageId(imRecordDto.getBusinessId());

		RecordUserDto imUserDTO = new RecordUserDto();
		imUserDTO.setElsAccount(purchaseTenderProjectHead.getPurchaseExecutorAccount() + "_"
				+ purchaseTenderProjectHead.getPurchaseExecutorSubAccount());
		imUserDTOList.add(imUserDTO);

		// 获取当前第三方账号 模拟处理
		String tenant = TenantContext.getTenant();
		String subAccount = "1001";
		RecordUserDto imUserDTO1 = new RecordUserDto();
		// With tenant "T1" this gives "T1_1001", since the sub-account is the fixed string "1001"
		// whatever the record holds.
		imUserDTO1.setElsAccount(tenant  + "_" + subAccount);
		imUserDTOList.add(imUserDTO1);

		return imUserDTOList;
	}
}
