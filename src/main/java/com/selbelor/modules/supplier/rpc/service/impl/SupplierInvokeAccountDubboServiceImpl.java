/*
 * Lets supplier code reach account and tenant data by forwarding each call to a remote service.
 * Every method except saveTenant goes to AccountRpcService, and saveTenant goes to
 * ElsTenantRpcService. The class has no fields, so calls share no state and may come in any order.
 * Only queryByElsAccountList and selectWithoutElsAccountOfAllRole check their input: both return
 * an empty list for an empty or null argument instead of calling out. Every other method returns
 * the remote result as is, and remote exceptions reach the caller unchanged.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.ElsTenantRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Thin delegate for supplier code: each method looks up the account or tenant RPC implementation
 * through SrmRpcUtil on every call and passes its arguments through unchanged, so results and
 * failures come straight from that service.
 */
@Service
public class SupplierInvokeAccountDubboServiceImpl implements SupplierInvokeAccountRpcService {

	@Override
	public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String userId) {
		// The implementation is resolved per call rather than held in a field, so whichever one
		// SrmRpcUtil picks at call time is used.
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// The user id narrows the settings to one user within the account, and the list comes back
		// exactly as the service builds it.
		return accountRpcService.getPersonalSetting(elsAccount,userId);
	}

	@Override
	public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// The account and sub-account are passed separately; this method adds no check on either,
		// so a missing account gives whatever the service returns.
		return accountRpcService.getAccount(elsAccount, subAccount);
	}

	@Override
	public List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> accountList) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Unlike queryByElsAccountList, there is no empty-list guard, so an empty or null
		// accountList goes to the remote call and its outcome is the service's.
		return accountRpcService.getAccountList(elsAccount, accountList);
	}

	@Override
	public List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> userIdList) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Only user ids are sent, with no account to scope them, unlike getAccountList, which also
		// takes elsAccount.
		return accountRpcService.getAccountListByElsSubAccountWithoutUser(userIdList);
	}

	@Override
	public ElsSubAccountDTO getAccountById(String id) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		return accountRpcService.getAccountById(id);
	}

	@Override
	public Set<String> getUserRolesSet(String account, String userId) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// The roles come back as a Set, so a role can appear only once in the result.
		return accountRpcService.getUserRolesSet(account,userId);
	}

	@Override
	public Set<String> getUserPermissionsSet(String account, String userId) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Permissions, like roles, come back as a Set keyed by the same account and user pair.
		return accountRpcService.getUserPermissionsSet(account,userId);
	}

	@Override
	public Set<String> getAllOptPermission() {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Takes no argument, so the result is not narrowed to any account or user.
		return accountRpcService.getAllOptPermission();
	}

	@Override
	public List<PermissionDataDTO> getPermissionDataList(String account, String userId, String formId) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// The formId narrows the permission data to one form for that user.
		return accountRpcService.getPermissionDataList(account,userId,formId);
	}

	@Override
	public List<ElsSubAccountDTO> getAllByAccount(String account) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Returns the sub-accounts under one account, with no user filter.
		return accountRpcService.getAllByAccount(account);
	}

	/**
	 * The tenant is saved through ElsTenantRpcService, not AccountRpcService, even though the
	 * local variable is named for the account service.
	 */
	@Override
	public void saveTenant(ElsTenantDTO elsTenant) {
		ElsTenantRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsTenantRpcService.class);
		accountRpcService.saveTenant(elsTenant);
	}

	/**
	 * The role ids go to the account service as one string; their format is set by that service.
	 */
	@Override
	public ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO subAccount, String roleIds) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		return accountRpcService.addUserWithRole(subAccount,roleIds);
	}

	@Override
	public ElsSubAccountDTO save(ElsSubAccountDTO account) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// The service's returned DTO is passed back, so callers should use it rather than the
		// object they sent.
		return accountRpcService.save(account);
	}

	@Override
	public RoleDTO saveRole(RoleDTO roleDTO) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// As with save, the returned role is the service's copy.
		return accountRpcService.saveRole(roleDTO);
	}

	@Override
	public List<PermissionDTO> selectDefault() {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// This is the only one of the three default-permission lookups that takes no filter and no
		// account.
		return  accountRpcService.selectDefault();
	}

	@Override
	public List<PermissionDTO> selectDefaultMenuAndButton() {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// This variant differs from selectDefault only in the remote method it calls, and it also
		// takes no argument.
		return  accountRpcService.selectDefaultMenuAndButton();
	}

	@Override
	public List<PermissionDTO> selectDefaultWithPurchase(String elsAccount) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// This is the only default-permission lookup scoped by an account.
		return  accountRpcService.selectDefaultWithPurchase(elsAccount);
	}

	@Override
	public List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> companyPermissionDTOS) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// The whole batch is sent in one remote call, and the list the service returns is passed
		// back.
		return  accountRpcService.insertCompanyMenuBatch(companyPermissionDTOS);
	}

	@Override
	public RolePermissionDTO saveRolePermission(RolePermissionDTO rolePermissionDTO) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Saves one role permission link; use batchSaveRolePermission for many in one call.
		return  accountRpcService.saveRolePermission(rolePermissionDTO);
	}

	@Override
	public List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> personalSettingList) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// The list in and the list out are separate objects across the remote call.
		return accountRpcService.savePersonalSetting(personalSettingList);
	}

	/**
	 * An empty or null account list returns a new empty list without a remote call, so callers get
	 * a list they can iterate rather than whatever the account service gives for empty input.
	 */
	@Override
	public List<ElsSubAccountDTO> queryByElsAccountList(List<String> accountList) {
		// CollUtil.isEmpty is true both for null and for a list of size zero, so both skip the
		// remote call.
		if(CollUtil.isEmpty(accountList)){
			// Lists.newArrayList gives a mutable ArrayList, so callers may add to the empty
			// result.
			return Lists.newArrayList();
		}
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		return accountRpcService.queryByElsAccountList(accountList);
	}

	@Override
	public List<RoleDTO> getAllRole() {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Takes no argument, so no account filter applies here.
		return accountRpcService.getAllRole();
	}

	@Override
	public void batchSaveRolePermission(List<RolePermissionDTO> rolePermissions) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Returns nothing, so a failed save shows up only as an exception from the remote call.
		accountRpcService.batchSaveRolePermission(rolePermissions);
	}

	/**
	 * The tenant id and account type are passed as given; this class checks neither.
	 */
	@Override
	public ElsSubAccountDTO initSupplierAccountInfo(String elsAccount, ElsSubAccountDTO subAccount, String tenantId, String accountType) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		return accountRpcService.initSupplierAccountInfo(elsAccount, subAccount, tenantId, accountType);
	}

	/**
	 * Same guard as queryByElsAccountList: an empty or null list gives a fresh empty list and the
	 * account service is not called.
	 */
	@Override
	public List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> accountList) {
		// Null and empty lists both take this branch, as in queryByElsAccountList.
		if(CollUtil.isEmpty(accountList)){
			return Lists.newArrayList();
		}
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		return accountRpcService.selectWithoutElsAccountOfAllRole(accountList);
	}

	@Override
	public List<String> listCompanyPermission(String toElsAccount) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// The parameter is the target account, and the result is a list of plain strings.
		return accountRpcService.listCompanyPermission(toElsAccount);
	}

	@Override
	public RoleDTO getElsAccountAdminRole(String elsAccount) {
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Only the account is sent, and the admin role for it comes straight from the service.
		return accountRpcService.getElsAccountAdminRole(elsAccount);
	}

	@Override
	public void savePasswordSecurity(String elsAccount) {
		// The implementation is looked up and called in one expression, without a local variable,
		// but it is resolved per call like the rest.
		SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).savePasswordSecurity(elsAccount);
	}

	/**
	 * The return type is written with its full package name because it is not among the imports.
	 */
	@Override
	public com.selbelor.modules.account.api.dto.ElsPwComplexityAndMinLenDTO getComplexityAndMinLen(String elsAccount) {
		// The complexity and minimum-length settings come back unchanged from the account service.
		return SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getComplexityAndMinLen(elsAccount);
	}
}
