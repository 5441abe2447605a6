/*
 * Declares the remote operations other modules call for sub-accounts, roles, permissions, menus,
 * personal settings, tenants, third-party accounts and password policy. Lookups return DTOs, sets,
 * pages or plain strings rather than entities. Several names are overloaded by argument type or
 * count, so the arguments passed pick the variant. chatBiListAccount alone has a default body, so
 * implementations can leave it out.
 */
package com.selbelor.modules.account.api.service;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.account.api.dto.ElsPwComplexityAndMinLenDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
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
    /**
     * Takes userId before elsAccount, while buildPersonalSetting takes the sub-account first; both
     * return personal setting lists.
     */
    List<PersonalSettingDTO> getPersonalSetting(String userId,String elsAccount);

    ElsSubAccountDTO getAccount(String userId, String elsAccount);

    List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> list);

    List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> list);

    /**
     * Only the group lookup takes a third argument, agentSupplierCode, besides the account and
     * list.
     */
    List<ElsSubAccountDTO> getAccountByGroups(String elsAccount, List<String> list, String agentSupplierCode);

    /**
     * The list is the only argument, so no els account narrows this lookup at the interface.
     */
    List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> list);

    ElsSubAccountDTO getAccountById(String toUserId);

    /**
     * Overload of the single-id lookup; passing a String resolves to the one-result form, a List
     * to this batch form.
     */
    List<ElsSubAccountDTO> getAccountById(List<String> toUserId);

    LoginUserDTO getLoginUser(String userName);

    /**
     * Roles, and in the next method permissions, come back as sets, so duplicates collapse and the
     * type promises no order.
     */
    Set<String> getUserRolesSet(String elsAccount, String userName);

    Set<String> getUserPermissionsSet(String elsAccount, String userName);

    List<SubAccountOrgDTO> getByUserId(String userName);

    List<SubAccountOrgDTO> getByUserIdAndOrgCategoryCode(String elsAccount, String username);

    /**
     * Takes no account or user, unlike getUserPermissionsSet.
     */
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


    /**
     * Of the three default permission lookups, only selectDefaultWithPurchase takes an els
     * account; the other two take nothing.
     */
    List<PermissionDTO> selectDefault();

    List<PermissionDTO> selectDefaultMenuAndButton();

    List<PermissionDTO> selectDefaultWithPurchase(String elsAccount);

    List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> companyPermissionDTOList);

    /**
     * Returns one saved DTO, while batchSaveRolePermission takes a list and returns nothing.
     */
    RolePermissionDTO saveRolePermission(RolePermissionDTO rolePermissionDTO);

    List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> list);

    /**
     * Here pageNo comes first, then pageSize.
     */
    SrmPageDTO<ElsSubAccountDTO> getSubAccountPage(int pageNo, int pageSize, String subAccount);

    /**
     * Returns one DTO for a phone number, not a list.
     */
    ElsSubAccountDTO getAccountByPhone(String phone);

    List<ElsSubAccountDTO> queryByElsAccountList(List<String> elsAccounts);

    List<RoleDTO> getAllRole();

    ElsSubAccountDTO getUserBySubAccount(String subAccount);

    void batchSaveRolePermission(List<RolePermissionDTO> rolePermissionList);

    ElsSubAccountDTO initSupplierAccountInfo(String elsAccount, ElsSubAccountDTO supplierMainAccountData, String companyName, String companyShortName);

    List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> groupCodes);
    /**
     * Takes a single condition string instead of a list of user ids.
     */
    List<ElsSubAccountDTO> getAccountListByUserIds(String condition);

    /**
     * 启用的子账号分页：姓名、账号包含，手机、工号前缀匹配；admin 为 true 时只取有 companyAdmin 角色的
     */
    SrmPageDTO<ElsSubAccountDTO> getSubAccountPageByCondition(int currentPage, int pageSize, String elsAccount,
            String fullName, String account, String phone, String userNo, boolean admin);

    /** 账号（id）绑定的某类第三方账号（有业务账号的） */
    List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType);

    /**
     * Adds a business account to the two-argument form; the next overload takes a list of business
     * accounts instead.
     */
    List<ThirdAccountDTO> getThirdAccount(String busAccount, String accountId, String thirdType);

    List<ThirdAccountDTO> getThirdAccount(List<String> busAccountList, String accountId, String thirdType);

    /** 企业某类应用的第三方授权配置 */
    ThirdAuthDTO getThirdAuthByType(String elsAccount, String appType);

    /**
     * Returns every pool config for the app type; getPoolConfigByCode narrows it to one by code.
     */
    List<ThirdAuthDTO> getAllPoolConfig(String elsAccount, String appType);

    ThirdAuthDTO getPoolConfigByCode(String elsAccount, String appType, String code);

    /** 企业的密码安全策略（没有时建默认的） */
    void savePasswordSecurity(String elsAccount);

    /**
     * Returns complexity and minimum length together as one DTO for the account, while
     * savePasswordSecurity returns nothing.
     */
    ElsPwComplexityAndMinLenDTO getComplexityAndMinLen(String elsAccount);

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

    /**
     * Returns plain strings rather than DTOs, as does queryAllSubAccount.
     */
    List<String> getAccountListByLeader(String elsAccount,String companyCode);

    List<String> queryAllSubAccount(List<String> list);

	/**
	 * Reports the whole batch update as one boolean, so callers cannot tell from the return value
	 * which ids failed.
	 */
	boolean updateBatchByIds(List<ElsSubAccountDTO> elsSubAccountDTOList);

    List<PermissionDTO> getPermissionByAccount(String elsAccount, String subAccount);
    
    List<PersonalSettingDTO> buildPersonalSetting(String subAccount, String elsAccount);

    /**
     * Takes no tenant or user argument.
     */
    List<String> getConContractLockNoticeSubAccount();

    // 默认实现，不影响其他实现类
    default List<LoginUserDTO> chatBiListAccount(LoginUserDTO user) {
        // Returns null rather than an empty list, so callers that do not override this must check
        // for null before iterating.
        return null;
    }

}
