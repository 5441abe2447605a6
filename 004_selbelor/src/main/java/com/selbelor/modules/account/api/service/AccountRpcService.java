/*
 * Declares the account module's service contract: sub-account lookups by enterprise account,
 * sub-account, id, role codes, group codes, phone and organisation; role and permission queries;
 * paged searches that return SrmPageDTO; and writes for accounts, roles, role permissions, company
 * menus and personal settings. Only chatBiListAccount has a body, a default that returns null, so
 * every other method must be implemented. No shared state or required call order is declared here.
 */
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

public interface AccountRpcService {

    /**
     * 获取用户个人设置信息
     * @param elsAccount
     * @return
     */
    List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String codes);

    /**
     * Takes both the enterprise account and the sub-account, whereas getUserBySubAccount returns
     * the same DTO type from the sub-account string alone.
     */
    ElsSubAccountDTO getAccount(String elsAccount, String subAccount);

    List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts);

    List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> roleCodes);

    List<ElsSubAccountDTO> getAccountByGroups(String elsAccount, List<String> groupCodes, String groupType);

    List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> elsAccounts);

    /**
     * getAccountById is overloaded. This form takes one id and returns one DTO, and the next takes
     * a list and returns a list. A bare null argument matches both and fails to compile as
     * ambiguous.
     */
    ElsSubAccountDTO getAccountById(String id);
    List<ElsSubAccountDTO> getAccountById(List<String> ids);

    /**
     * Returns a Set, so callers get each value at most once, and the Set type promises no order.
     */
    Set<String> getUserRolesSet(String account, String tenant);

    Set<String> getUserPermissionsSet(String account, String tenant);

    List<SubAccountOrgDTO> getByUserId(String account);

    List<SubAccountOrgDTO> getByUserIdAndOrgCategoryCode(String account, String orgCategoryCode);

    Set<String> getAllOptPermission();

    /**
     * The two overloads differ only by the trailing orgCode argument. Both return
     * PermissionDataDTO lists for a tenant id and role code.
     */
    List<PermissionDataDTO> getPermissionDataList(String tenantId, String roleCode, String orgCode);

    List<PermissionDataDTO> getPermissionDataList(String tenantId, String roleCode);

    List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String tenantId, String roleCode);

    List<ElsSubAccountDTO> getAllByAccount(String elsAccount);

    /**
     * 负责管理添加业务账户和角色的方法。
     * @param elsSubAccountDTO 子账户信息数据传输对象，包含账户的详细信息，如账户ID、名称、邮箱、手机、密码等。
     * @param roleCode 角色代码，标识赋予账户的角色类型。
     * @return 新创建或更新的子账户信息数据传输对象。
     */
    ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO elsSubAccountDTO,String roleCode);

    /** 负责管理保存子账户信息的方法。
     * @param elsSubAccountDTO 子账户信息数据传输对象，包含账户的详细信息，如账户ID、名称、邮箱、手机、密码等。
     * */
    ElsSubAccountDTO save(ElsSubAccountDTO elsSubAccountDTO);

    RoleDTO saveRole(RoleDTO roleDTO);

    List<PermissionDTO> selectDefault();

    List<PermissionDTO> selectDefaultMenuAndButton();

    /** 负责管理默认权限的方法。
     * @param elsAccount 企业ELS账号，用于标识企业账户。
     */
    List<PermissionDTO> selectDefaultWithPurchase(String elsAccount);

    List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> menuDTOList);

    RolePermissionDTO saveRolePermission(RolePermissionDTO rolePermissionDTO);

    /**
     * Takes and returns a list, so one call covers several settings. buildPersonalSetting, by
     * contrast, takes a language code and a function code.
     */
    List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> personalSettingDTOList);

    /**
     * page and limit are primitive ints and cannot be null. realname is the only filter in this
     * form, unlike the many filters of getSubAccountPageByCondition.
     */
    SrmPageDTO<ElsSubAccountDTO> getSubAccountPage(int page, int limit, String realname);

    ElsSubAccountDTO getAccountByPhone(String billToMobile);

    List<ElsSubAccountDTO> queryByElsAccountList(List<String> elsAccounts);

    List<RoleDTO> getAllRole();

    ElsSubAccountDTO getUserBySubAccount(String subAccount);

    /**
     * Unlike saveRolePermission, which returns a DTO, the batch form is void, so callers get no
     * saved copies back.
     */
    void batchSaveRolePermission(List<RolePermissionDTO> rolePermissionDTOList);

    /** 初始化业务账户信息
     * @param elsAccount 企业ELS账号，用于标识企业账户。
     * @param accountDTO 账户信息数据传输对象，包含账户的详细信息，如账户ID、名称、邮箱、手机、密码等。
     * @param sysCode 系统标识，用于区分不同的系统或应用场景。
     * @param userRole 用户角色标识，用于赋予或修改用户的角色信息。
     **/
    ElsSubAccountDTO initSupplierAccountInfo(String elsAccount, ElsSubAccountDTO accountDTO, String sysCode, String userRole);

    List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> roleCodeList);

    /**
     * 查询子账号全销售人员
     * @param regionCode
     * @return
     */
    List<ElsSubAccountDTO> getAccountListByUserIds(String regionCode);

    /**
     * 根据用户条件查询子账户列表（无租户要求）
     * @return
     */
    SrmPageDTO<ElsSubAccountDTO> getSubAccountPageByCondition(int page, int limit, String userAccount, String realName,
                                                              String phone, String email, String orgCode,
                                                              boolean queryDisabled);
    /**
     * 根据org查询用户
     */
    List<ElsSubAccountDTO> getSubAccountByOrgCodeIds(String orgCodeIds);

    /**
     * 根据租户、用户、菜单类型查询权限（可用jsonArr直接生成,用于整体赋值菜单对象）
     * @param tenantId
     * @param userId
     * @param menuTyp
     * @return
     */
    JSONArray getMenuJsonArray(String tenantId, String userId, Integer menuTyp);

    List<ElsSubAccountDTO> searchSubAccountInfoByIds(List<String> ids);

    List<String> listCompanyPermission(String elsAccount);

    RoleDTO getElsAccountAdminRole(String elsAccount);

    List<ElsTenantDTO> getTenantList(List<String> elsAccounts);

    /**
     * 获取直接上级
     * @param elsAccount
     * @return
     */
    List<String> getAccountListByLeader(String elsAccount, String leader);
    /**
     * 根据employeeNo更新accountId
     * @param elsSubAccountDTOList
     * @return true-更新成功 false-更新失败
     */
    boolean updateBatchByIds(List<ElsSubAccountDTO> elsSubAccountDTOList);
    /**
     * Needs both the enterprise account and the account, and returns PermissionDTO objects rather
     * than the string set of getUserPermissionsSet.
     */
    List<PermissionDTO> getPermissionByAccount(String elsAccount, String account);

    List<PersonalSettingDTO> buildPersonalSetting(String languageCode, String functionCode);

    /**
     * The default body returns null rather than an empty list, so an implementation that does not
     * override it hands null to callers, who must check before iterating.
     */
    default List<LoginUserDTO> chatBiListAccount(LoginUserDTO loginUserDTO) {return null;}

    /**
     * @Description: 构成合同延迟锁定提醒的账户
     */
    List<String> getConContractLockNoticeSubAccount();
}
