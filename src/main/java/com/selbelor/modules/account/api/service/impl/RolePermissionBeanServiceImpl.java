/*
 * Looks up the permissions of a role by role code. It switches the shared tenant context to a
 * fixed tenant, finds the role with that code, lists the permission rows linked to the role's id
 * and copies them into DTOs. The caller's tenant is restored in a finally block, so it comes back
 * whether the lookup returns or throws.
 */
package com.selbelor.modules.account.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.service.RolePermissionRpcService;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RolePermissionBeanServiceImpl implements RolePermissionRpcService {

	@Autowired
	private RolePermissionService rolePermissionService;
	@Autowired
	private RoleService roleService;

	@Override
	public List<RolePermissionDTO> getRolePermissionByRoleCode(String elsAccount, String roleCode) {
		// The login user is read before the tenant switch so its account can restore the tenant
		// afterwards; with no login user, the fixed tenant stays set.
		LoginUser loginUser = SysUtil.getLoginUser();

		LambdaQueryWrapper<Role> roleLambdaQueryWrapper = new LambdaQueryWrapper<>();
		roleLambdaQueryWrapper.eq(Role::getRoleCode, roleCode);
		// Roles are looked up under the platform tenant, then the caller's tenant is restored
		TenantContext.setTenant("100000");
		try {
		// getOne expects at most one role per code under that tenant. When no role is found,
		// ELSBootException is thrown, and the finally block still restores the tenant.
		Role role = roleService.getOne(roleLambdaQueryWrapper);
		if (role == null) {
			throw new ELSBootException("查询不到角色编码:" + roleCode + "的数据");
		}
		LambdaQueryWrapper<RolePermission> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		lambdaQueryWrapper.eq(RolePermission::getRoleId, role.getId());
		List<RolePermission> rolePermissionList = rolePermissionService.list(lambdaQueryWrapper);
		return SysUtil.copyProperties(rolePermissionList, RolePermissionDTO.class);
		} finally {
			if (loginUser != null) {
				TenantContext.setTenant(loginUser.getElsAccount());
			}
		}
	}

}
