package com.selbelor.modules.account.api.service;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PermissionSensitiveFieldDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;

import java.util.List;
import java.util.Set;

/**
 * Remote account service contract; every method is resolved by the implementing provider, so null
 * or empty arguments are handled there, not here.
 */
public interface AccountRpcService {
    List<PersonalSettingDTO> getPersonalSetting(String userId,String elsAccount);

    ElsSubAccountDTO getAccount(String userId, String elsAccount);

    List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> list);

    List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> list);

    List<ElsSubAccountDTO> getAccountByGroups(String elsAccount, List<String> list, String agentSupplierCode);

    List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> list);

    ElsSubAccountDTO getAccountById(String toUserId);

    /**
     * Overload of the single-id lookup; passing a String resolves to the one-result form, a List
     * to this batch form.
     */
    List<ElsSubAccountDTO> getAccountById(List<String> toUserId);

    LoginUserDTO getLoginUser(String userName);

    Set<String> getUserRolesSet(String elsAccount, String userName);

    Set<String> getUserPermissionsSet(String elsAccount, String userName);

    List<SubAccountOrgDTO> getByUserId(String userName);

    List<SubAccountOrgDTO> getByUserIdAndOrgCategoryCode(String elsAccount, String username);

    Set<String> getAllOptPermission();

    List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccountId, String tab);

    /**
     * Overload without the tab argument; both return permission data rows for one sub-account
     * under one account.
     */
    List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccountId);

    List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String elsAccount, String subAccount);

    List<ElsSubAccountDTO> getAllByAccount(String unionAccountId);

    ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO unionMainAccount, String subAccountId);

    ElsSubAccountDTO save(ElsSubAccountDTO subAccount);

    RoleDTO saveRole(RoleDTO role);


    List<PermissionDTO> selectDefault();

    List<PermissionDTO> selectDefaultMenuAndButton();

    List<PermissionDTO> selectDefaultWithPurchase(String elsAccount);

    List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> companyPermissionDTOList);

    RolePermissionDTO saveRolePermission(RolePermissionDTO rolePermissionDTO);

    List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> list);

    /**
     * Here pageNo comes first, then pageSize.
     */
    SrmPageDTO<ElsSubAccountDTO> getSubAccountPage(int pageNo, int pageSize, String subAccount);

    ElsSubAccountDTO getAccountByPhone(String phone);

    List<ElsSubAccountDTO> queryByElsAccountList(List<String> elsAccounts);

    List<RoleDTO> getAllRole();

    ElsSubAccountDTO getUserBySubAccount(String subAccount);

    void batchSaveRolePermission(List<RolePermissionDTO> rolePermissionList);

    ElsSubAccountDTO initSupplierAccountInfo(String elsAccount, ElsSubAccountDTO supplierMainAccountData, String companyName, String companyShortName);

    List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> groupCodes);
    List<ElsSubAccountDTO> getAccountListByUserIds(String condition);

    /**
     * Parameter order is pageSize before pageNo, the reverse of getSubAccountPage, so positional
     * callers must not swap them.
     */
    SrmPageDTO<ElsSubAccountDTO> getSubAccountPageByCondition(int pageSize, int pageNo, String elsAccount, String subAccount, String realName, String name, boolean active);

    List<ElsSubAccountDTO> getSubAccountByOrgCodeIds(String id);

    /**
     * showAll is a boxed Integer, so callers may pass null.
     */
    JSONArray getMenuJsonArray(String elsAccount, String subAccountId, Integer showAll);

    List<ElsSubAccountDTO> searchSubAccountInfoByIds(List<String> subAccountsStr);
    List<String> listCompanyPermission(String elsAccount);

    RoleDTO getElsAccountAdminRole(String elsAccount);

    List<ElsTenantDTO> getTenantList(List<String> list);

    List<PermissionDTO> selectAccountPermission(String elsAccount);

    List<String> getAccountListByLeader(String elsAccount,String companyCode);

    List<String> queryAllSubAccount(List<String> list);

	boolean updateBatchByIds(List<ElsSubAccountDTO> elsSubAccountDTOList);

    List<PermissionDTO> getPermissionByAccount(String elsAccount, String subAccount);
    
    List<PersonalSettingDTO> buildPersonalSetting(String subAccount, String elsAccount);

    List<String> getConContractLockNoticeSubAccount();

    // 默认实现，不影响其他实现类
    default List<LoginUserDTO> chatBiListAccount(LoginUserDTO user) {
        // Returns null rather than an empty list, so callers that do not override this must check
        // for null before iterating.
        return null;
    }

}
