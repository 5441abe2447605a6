/*
 * Declares the MyBatis-Plus service contract for UserRole records, adding role maps, admin and
 * customer-role flags, and role-based account lookups to the generic CRUD methods inherited from
 * IService.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.vo.UserRoleAspectVO;

import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public interface UserRoleService extends IService<UserRole> {
	Map<String, String> queryUserRole();

	/**
	 * Returns the admin flag as a String, not a Boolean; getAdminFlagByAccountId gives the same
	 * kind of result keyed by account ID alone.
	 */
	String getAdminFlag(String elsAccount, String accountId);

	List<UserRoleAspectVO> getUserRoleByELSAccountAndSubAccount(LoginUserDTO loginUserDTO);

	Boolean getCustomerRoleFlag(String elsAccount, String subAccount);

	ElsSubAccount getCustomerRoleUser();

	Map<String, String> loadUserRole(List<String> userIds);

	String getAdminFlagByAccountId(String accountId);

	List<String> getAccountIdByRoleCode(String roleCode, String elsAccount);

}
