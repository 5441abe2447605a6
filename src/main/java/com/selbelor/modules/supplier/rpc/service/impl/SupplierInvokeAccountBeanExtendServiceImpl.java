/*
 * Adapts the supplier module's account interface onto four account-module RPC services. Most
 * methods pass their arguments unchanged to AccountRpcService or ElsTenantRpcService and return
 * the result as is. Two list queries answer null or empty input with a new empty list and make no
 * remote call. selectPermissionByRoleCode combines RolePermissionRpcService and
 * PermissionRpcService to gather a role's permissions together with all of their ancestor
 * permissions, climbing the parent ids one level at a time. Calls share no state beyond the
 * injected service references.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.ElsTenantRpcService;
import com.selbelor.modules.account.api.service.PermissionRpcService;
import com.selbelor.modules.account.api.service.RolePermissionRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountExtendRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * supplier调用账号接口方法
 */
@Service
public class SupplierInvokeAccountBeanExtendServiceImpl implements SupplierInvokeAccountExtendRpcService {
	@Resource
	private AccountRpcService accountRpcService;
	
	@Resource
	private ElsTenantRpcService elsTenantRpcService;

	@Resource
	@Lazy
	private RolePermissionRpcService rolePermissionRpcService;

	@Resource
	@Lazy
	private PermissionRpcService permissionRpcService;

	@Override
	public List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType) {
		return accountRpcService.getThirdAccount(accountId, thirdType);
	}

	@Override
	public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
		return accountRpcService.getPersonalSetting(elsAccount, subAccount);
	}

	@Override
	public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
		return accountRpcService.getAccount(elsAccount, subAccount);
	}

	@Override
	public List<ElsSubAccountDTO> getAccountList(String  elsAccount, List<String>  subAccounts) {
		return accountRpcService.getAccountList(elsAccount,subAccounts);
	}

	@Override
	public List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> elsSubAccountList) {
		return accountRpcService.getAccountListByElsSubAccountWithoutUser(elsSubAccountList);
	}

	@Override
	public ElsSubAccountDTO getAccountById(String id) {
		return accountRpcService.getAccountById(id);
	}

	@Override
	public LoginUserDTO getLoginUser(String account) {
		return accountRpcService.getLoginUser(account);
	}

	@Override
	public Set<String> getUserRolesSet(String elsAccount, String subAccount) {
		return accountRpcService.getUserRolesSet(elsAccount, subAccount);
	}

	@Override
	public Set<String> getUserPermissionsSet(String elsAccount, String subAccount) {
		return accountRpcService.getUserPermissionsSet(elsAccount, subAccount);
	}

	@Override
	public Set<String> getAllOptPermission() {
		return accountRpcService.getAllOptPermission();
	}

	@Override
	public List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType) {
		return accountRpcService.getPermissionDataList(elsAccount,subAccount,businessType);
	}

	@Override
	public List<ElsSubAccountDTO> getAllByAccount(String account) {
		return accountRpcService.getAllByAccount(account);
	}

	@Override
	public void saveTenant(ElsTenantDTO elsTenantDTO) {
		elsTenantRpcService.saveTenant(elsTenantDTO);
	}

	/**
	 * Tenant lookup by account maps onto getElsTenantByAccount, a differently named remote method.
	 */
	@Override
	public ElsTenantDTO getElsTenantDTO(String elsAccount) {
		return elsTenantRpcService.getElsTenantByAccount(elsAccount);
	}

	@Override
	public ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO user, String roles) {
		return accountRpcService.addUserWithRole(user, roles);
	}

	@Override
	public ElsSubAccountDTO save(ElsSubAccountDTO accountDTO) {
		return accountRpcService.save(accountDTO);
	}

	@Override
	public RoleDTO saveRole(RoleDTO roleDTO) {
		return accountRpcService.saveRole(roleDTO);
	}

	@Override
	public List<PermissionDTO> selectDefault() {
		return accountRpcService.selectDefault();
	}

	@Override
	public List<PermissionDTO> selectDefaultWithPurchase(String account) {
		return accountRpcService.selectDefaultWithPurchase(account);
	}

	@Override
	public List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> companyPermissionDTOs) {
		return accountRpcService.insertCompanyMenuBatch(companyPermissionDTOs);
	}

	@Override
	public RolePermissionDTO saveRolePermission(RolePermissionDTO permissionDTO) {
		return accountRpcService.saveRolePermission(permissionDTO);
	}

	@Override
	public List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> personalSettings) {
		return accountRpcService.savePersonalSetting(personalSettings);
	}

	@Override
	public List<ElsSubAccountDTO> queryByElsAccountList(List<String> accountList) {
		// CollUtil.isEmpty treats null and an empty list alike, so both return a new mutable empty
		// list without reaching the remote service.
		if (CollUtil.isEmpty(accountList)) {
			return Lists.newArrayList();
		}
		return accountRpcService.queryByElsAccountList(accountList);
	}

    @Override
    public List<RoleDTO> getAllRole(){
        return accountRpcService.getAllRole();
    }

	@Override
	public void batchSaveRolePermission(List<RolePermissionDTO> companyPermissionList) {
		accountRpcService.batchSaveRolePermission(companyPermissionList);
	}

	@Override
	public ElsSubAccountDTO initSupplierAccountInfo(String elsAccount, ElsSubAccountDTO account, String companyName, String sourceType) {
		return accountRpcService.initSupplierAccountInfo(elsAccount, account, companyName, sourceType);
	}

	@Override
	public List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> accountList) {
		// The same null-or-empty short-circuit as queryByElsAccountList: no remote call, and a new
		// empty list is returned.
		if (CollUtil.isEmpty(accountList)) {
			return Lists.newArrayList();
		}
		return accountRpcService.selectWithoutElsAccountOfAllRole(accountList);
	}

	/**
	 * The result is null when the role has no role-permission rows, and an empty list when rows
	 * exist but the batch lookup finds none of their permissions. Otherwise it holds the role's
	 * permissions and every ancestor, each once.
	 */
	@Override
	public List<PermissionDTO> selectPermissionByRoleCode(String tenant, String roleCode) {
		//查询角色下的权限
		List<RolePermissionDTO> rolePermissionByRoleCodeList = rolePermissionRpcService.getRolePermissionByRoleCode(tenant, roleCode);
		List<PermissionDTO> permissionDtoList = new ArrayList<>();
		// Keyed by permission id, this map removes duplicates across the starting permissions and
		// every parent level added later.
		Map<String, PermissionDTO> permissionDTOMap = new HashMap<>();
		if (CollectionUtil.isNotEmpty(rolePermissionByRoleCodeList)) {
			//查询权限信息
			List<String> permissionIds = rolePermissionByRoleCodeList.stream().map(RolePermissionDTO::getPermissionId).filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
			// The ids collected above are non-empty and distinct, and they are resolved in a
			// single batch call for the tenant.
			List<PermissionDTO> subPermissionList = permissionRpcService.getPermissionByIds(tenant, permissionIds);
			if (CollUtil.isNotEmpty(subPermissionList)) {
				for (PermissionDTO permissionDTO : subPermissionList) {
					permissionDTOMap.put(permissionDTO.getId(), permissionDTO);
				}
				//递归父菜单结构，直到父菜单为根目录
				for (int flag = 1; flag == 1; ) {
					// Each pass replaces subPermissionList with the parents of the previous level
					// and climbs one level. Example: grant B has parent M, and M has parent R,
					// whose parentId is empty. Pass one fetches M, pass two fetches R, and pass
					// three finds no parent ids and stops.
					List<String> parentPermissionIds = subPermissionList.stream().map(PermissionDTO::getParentId).filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
					if (CollUtil.isNotEmpty(parentPermissionIds)) {
						subPermissionList = permissionRpcService.getPermissionByIds(tenant, parentPermissionIds);
						for (PermissionDTO permissionDTO : subPermissionList) {
							// containsKey keeps the first DTO seen for an id, so a permission
							// already collected is not replaced when it is fetched again as a
							// parent.
							if (!permissionDTOMap.containsKey(permissionDTO.getId())) {
								permissionDTOMap.put(permissionDTO.getId(), permissionDTO);
							}
						}
					} else {
						// Clearing the flag is the only way out of the loop, and it happens once a
						// level has no non-empty parentId.
						flag = 0;
					}
				}
			}
			if (!permissionDTOMap.isEmpty()) {
				Set<String> keys = permissionDTOMap.keySet();
				// The list follows HashMap iteration order, not the hierarchy and not the order of
				// lookup.
				for (String key : keys) {
					PermissionDTO permissionDTO = permissionDTOMap.get(key);
					permissionDtoList.add(permissionDTO);
				}
				return permissionDtoList;
			}
			// Reached only when the batch lookup returned nothing, so the caller gets an empty
			// list here, not null.
			return permissionDtoList;
		}
		// Reached when the role-permission query returns null or an empty list for this tenant and
		// role code.
		return null;
	}
}
