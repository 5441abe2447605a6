/*
 * Declares the account-service calls the supplier module makes over RPC. They cover sub-account
 * lookups by account, id or name lists, role and permission sets and data permissions, and
 * creation of tenants, users, roles and role-permission links. The rest handle default menu and
 * company permission setup, personal settings and the account password policy. Only signatures
 * live here, so the behaviour on missing accounts or empty lists is decided by the implementation.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsPwComplexityAndMinLenDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;

import java.util.List;
import java.util.Set;

public interface SupplierInvokeAccountRpcService {

    List<PersonalSettingDTO> getPersonalSetting(String subAccount, String elsAccount);

    ElsSubAccountDTO getAccount(String loadStr, String elsAccount);

    List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts);

    List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> userIdList);

    /**
     * Looks up by record id alone, with no account argument, unlike getAccount and getAccountList.
     */
    ElsSubAccountDTO getAccountById(String id);

    Set<String> getUserRolesSet(String key, String elsAccount);

    Set<String> getUserPermissionsSet(String key, String elsAccount);

    Set<String> getAllOptPermission();

    List<PermissionDataDTO> getPermissionDataList(String elsAccount,String subAccount,String permission);

    List<ElsSubAccountDTO> getAllByAccount(String elsAccount);

    void saveTenant(ElsTenantDTO supplierTenant);

    ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO Supplieruser, String roleId);

    ElsSubAccountDTO save(ElsSubAccountDTO supplierUser);

    RoleDTO saveRole(RoleDTO role);

    List<PermissionDTO> selectDefault();

    List<PermissionDTO> selectDefaultMenuAndButton();

    List<PermissionDTO> selectDefaultWithPurchase(String purchasePermission);

    List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> defaultMenu);

    RolePermissionDTO saveRolePermission(RolePermissionDTO perm);

    List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> personalSettingDTOS);

    List<ElsSubAccountDTO> queryByElsAccountList(List<String> elsAccounts);

    List<RoleDTO> getAllRole();


    /**
     * Batch counterpart of saveRolePermission; it returns nothing, unlike the single-item save,
     * which hands back a RolePermissionDTO.
     */
    void batchSaveRolePermission(List<RolePermissionDTO> perms);

    /**
     * Takes tenantList and elsAccounts as single strings, not lists; their format is fixed by the
     * implementation.
     */
    ElsSubAccountDTO initSupplierAccountInfo(String elsAccount,ElsSubAccountDTO user,String tenantList,String elsAccounts);

    List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> roleIds);

    List<String> listCompanyPermission(String elsAccount);

    RoleDTO getElsAccountAdminRole(String elsAccount);

    /**
     * The password security policy of the account (a default one is created where it has none).
     */
    void savePasswordSecurity(String elsAccount);

    /**
     * The password complexity and minimum length of the account's password policy.
     */
    ElsPwComplexityAndMinLenDTO getComplexityAndMinLen(String elsAccount);
}
