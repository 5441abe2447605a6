/*
 * Fills the audit and account fields of a base entity from the currently logged-in user.
 */
package com.selbelor.modules.topman.utils;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;

import java.util.Date;

public class BeanEntityUtils {

	/**
	 * 初始化对象参数
	 * @param entity
	 */
	public static void initSysPram(BaseEntity entity){
		String subAccount = SysUtil.getLoginUser().getSubAccount();
		String elsAccount = SysUtil.getLoginUser().getElsAccount();
		// The creation fields and the account keep any value already set, while the update fields
		// are always overwritten. Repeated calls therefore only move the update stamp. Deleted
		// defaults to 0 when unset.
		entity.setCreateBy(entity.getCreateBy() == null ? subAccount : entity.getCreateBy());
		entity.setCreateTime(entity.getCreateTime() == null ? new Date() : entity.getCreateTime());
		entity.setUpdateBy(subAccount);
		entity.setUpdateTime(new Date());
		entity.setDeleted(entity.getDeleted() == null ? 0 : entity.getDeleted());
		entity.setElsAccount(entity.getElsAccount() == null ? elsAccount : entity.getElsAccount());
	}
}
