/*
 * Declares the account-side contract for looking up and saving sub-accounts, login users,
 * third-party accounts, personal settings, roles and permissions. Most lookups are scoped by a
 * tenant account string plus a sub-account, user or role id. The interface holds no state and
 * requires no call order. Every value crosses it as a DTO, a set of strings or a page of DTOs.
 */
package com.selbelor.modules.account.api.service;

import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;

import java.util.List;
import java.util.Set;

public interface AccountRpcService {

    List<ThirdAccountDTO> getThirdAccount(String elsAccount, String subAccount);

    List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount);

    ElsSubAccountDTO getAccount(String elsAccount, String subAccount);

    List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts);

    /**
     * Unlike getAccountList, this takes no elsAccount, so the sub-account list alone selects the
     * results.
     */
    List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> subAccounts);

    ElsSubAccountDTO getAccountById(String id);

    LoginUserDTO getLoginUser(String userId);

    Set<String> getUserRolesSet(String elsAccount, String userId);

    /**
     * Takes a single role id, so covering several roles takes one call per role.
     */
    Set<String> getUserPermissionsSet(String elsAccount, String roleId);

    Set<String> getAllOptPermission();

    List<PermissionDataDTO> getPermissionDataList(String elsAccount, String roleId, String ruleName);

    List<ElsSubAccountDTO> getAllByAccount(String elsAccount);

    ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO elsSubAccountDTO, String angusType);

    ElsSubAccountDTO save(ElsSubAccountDTO elsSubAccountDTO);

    RoleDTO saveRole(RoleDTO sysRole);

    List<PermissionDTO> selectDefault();

    List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> companyMenuList);

    RolePermissionDTO saveRolePermission(RolePermissionDTO rolePermission);

    List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> personalSettingList);

    SrmPageDTO<ElsSubAccountDTO> getSubAccountPage(int pageNo, int pageSize, String elsAccount);

    ElsSubAccountDTO getAccountByPhone(String thirdPhone);

    List<ElsSubAccountDTO> queryByElsAccountList(List<String> elsAccountList);

	List<RoleDTO> getAllRole();

	ElsSubAccountDTO getUserBySubAccount(String subAccount);

    /**
     * Returns nothing, unlike saveRolePermission, so the caller gets no saved records back from
     * this batch.
     */
    void batchSaveRolePermission(List<RolePermissionDTO> list);

    /**
     * roleIds arrives as one String rather than a list, unlike the List parameters elsewhere in
     * this interface.
     */
    ElsSubAccountDTO initSupplierAccountInfo(String subAccountId, ElsSubAccountDTO elsSubAccountDTO, String elsAccount, String roleIds);

    List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> selectList);
}
