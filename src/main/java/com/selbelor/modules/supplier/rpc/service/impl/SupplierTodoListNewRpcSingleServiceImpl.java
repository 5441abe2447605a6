/*
 * Counts supplier information change requests for a workbench to-do badge. It prepares permission
 * data for the account business type, builds one MyBatis-Plus query from the account, the status
 * list and the optional fbk2 and fbk3 filters, and returns the row count from the change-head
 * service.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.service.SupplierTodoListNewRpcService;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @Discription:sc工作台 获取代办个数
 **/
@Service
public class SupplierTodoListNewRpcSingleServiceImpl implements SupplierTodoListNewRpcService {

	@Resource
	private PermissionDataQueryUtil permissionDataQueryUtil;
	@Resource
	private SupplierInfoChangeHeadService supplierInfoChangeHeadService;

	@Override
	public Integer countSupplierInfoCheckStatusList(String elsAccount, List<String> statusList, String accountBusinessType, String fbk2, String fbk3) {
		// Runs before the query is built and counted, so any permission data it prepares for this
		// business type is in place when the count executes.
		permissionDataQueryUtil.initPermissionData(accountBusinessType);

		LambdaQueryWrapper<SupplierInfoChangeHead> supplierInfoChangeHeadLambdaQueryWrapper = new LambdaQueryWrapper<>();
		// Base filter: rows must belong to this ELS account and have one of the listed statuses.
		supplierInfoChangeHeadLambdaQueryWrapper.eq(SupplierInfoChangeHead::getElsAccount, elsAccount)
				.in(SupplierInfoChangeHead::getStatus, statusList);
		// A blank fbk2, meaning null, empty or whitespace only, skips both the fbk2 match and the
		// principal filter.
		if (StringUtils.isNotBlank(fbk2)) {
			supplierInfoChangeHeadLambdaQueryWrapper.eq(SupplierInfoChangeHead::getFbk2, fbk2);
			LoginUser loginUser = SysUtil.getLoginUser();
			// LIKE is a contains match, so sub-account 1001 also matches a principal value such as
			// 10010.
			supplierInfoChangeHeadLambdaQueryWrapper.like(SupplierInfoChangeHead::getPrincipal, loginUser.getSubAccount());
		}
		if (StringUtils.isNotBlank(fbk3)) {
			// The OR terms are nested inside and(), so fbk3 may equal the given value, be empty or
			// be null while the account, status and fbk2 conditions still apply; without the
			// nesting, the ORs would escape those conditions.
			supplierInfoChangeHeadLambdaQueryWrapper.and(wrapper -> wrapper.eq(SupplierInfoChangeHead::getFbk3, fbk3).or().eq(SupplierInfoChangeHead::getFbk3, "").or().isNull(SupplierInfoChangeHead::getFbk3));
		}
		// Returns only the number of matching rows, not the rows themselves.
		return supplierInfoChangeHeadService.count(supplierInfoChangeHeadLambdaQueryWrapper);
	}
}
