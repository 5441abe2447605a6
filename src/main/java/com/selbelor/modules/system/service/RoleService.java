/*
 * Declares role operations on MyBatis-Plus IService<Role>. These cover copying and deleting roles,
 * linking and unlinking users, lookups by elsAccount with a role or system code, export through
 * the servlet request and response, and per-role expansion of permission summary rows.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.system.entity.PermissionSummary;
import com.selbelor.modules.system.entity.Role;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.Map;

/**
 * Suppresses every compiler warning for the whole interface, not only for one member.
 */
@SuppressWarnings("all")
public interface RoleService extends IService<Role> {


	/**
	 * 角色复制
	 *
	 * @param role
	 */
	void copy(Role role);

	List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> list);

	Map<String, String> loadAdminRole(List<String> userIds);

	List<String> loadUserIdByElsAccountAndRoleCode(String elsAccount, List<String> ids);

	void deleteRole(String id);

	void addRoleUser(String roleId, String userId);

	void removeRoleUser(String roleId, String userId);

	Role getRoleByElsAccountAndSysCode(String elsAccount, String sysCode);

	void roleExport(HttpServletRequest request, HttpServletResponse response);

	/**
	 * 权限总览按角色展开：每个用户的每个角色一行（角色名称、编码），没有角色的用户一行
	 */
	List<PermissionSummary> findRoleRepoetByUserIds(List<PermissionSummary> summaries);

}
