package com.selbelor.rpc.service;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.InterfaceAppDTO;
import com.selbelor.modules.account.api.dto.JustAuthConfigDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PermissionSensitiveFieldDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 公共层调用账号服务：登录用户、子账号、企业、租户、权限、第三方授权。
 */
public interface InvokeAccountRpcService {

    /**
     * 获取登录用户
     *
     * @param account 登录账号（企业账号_子账号）
     * @return 登录用户，不存在时为 null
     */
    LoginUserDTO getLoginUser(String account);

    /**
     * 获取子账号
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 子账号
     */
    ElsSubAccountDTO getAccount(String elsAccount, String subAccount);

    /**
     * 按id获取子账号
     *
     * @param id 子账号id
     * @return 子账号
     */
    ElsSubAccountDTO getAccountById(String id);

    /**
     * 按id批量获取子账号
     *
     * @param ids 子账号id
     * @return 子账号
     */
    List<ElsSubAccountDTO> getAccountById(List<String> ids);

    /**
     * 获取拥有这些角色的子账号
     *
     * @param elsAccount 企业账号
     * @param roles      角色编码
     * @return 子账号
     */
    List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> roles);

    /**
     * 获取属于这些组织的子账号
     *
     * @param elsAccount      企业账号
     * @param orgs            组织编码
     * @param orgCategoryCode 组织类型编码
     * @return 子账号
     */
    List<ElsSubAccountDTO> getAccountByGroups(String elsAccount, List<String> orgs, String orgCategoryCode);

    /**
     * 批量获取子账号
     *
     * @param elsAccount  企业账号
     * @param subAccounts 子账号
     * @return 子账号
     */
    List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts);

    /**
     * 获取企业信息
     *
     * @param elsAccount 企业账号
     * @return 企业信息
     */
    ElsEnterpriseInfoDTO getByElsAccount(String elsAccount);

    /**
     * 获取企业某类第三方应用的授权
     *
     * @param elsAccount 企业账号
     * @param appType    应用类型
     * @return 授权信息
     */
    ThirdAuthDTO getThirdAuthByType(String elsAccount, String appType);

    /**
     * 获取子账号的菜单
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @param mobile     是否移动端菜单
     * @return 菜单
     */
    JSONArray getMenuJsonArray(String elsAccount, String subAccount, Integer mobile);

    /**
     * 获取企业某类第三方登录配置
     *
     * @param elsAccount 企业账号
     * @param authType   登录类型
     * @return 登录配置
     */
    JustAuthConfigDTO getOneConfig(String elsAccount, String authType);

    /**
     * 获取租户信息
     *
     * @param elsAccounts 企业账号
     * @return 租户
     */
    List<ElsTenantDTO> getTenantList(List<String> elsAccounts);

    /**
     * 获取企业的全部子账号
     *
     * @param elsAccount 企业账号
     * @return 子账号
     */
    List<String> queryAllSubAccount(List<String> elsAccount);

    /**
     * 获取子账号所属的组织
     *
     * @param userId 子账号id
     * @return 组织
     */
    List<SubAccountOrgDTO> getSubAccountOrgList(String userId);

    /**
     * 按应用key和密钥获取开放接口应用
     *
     * @param appKey    应用key
     * @param appSecret 应用密钥
     * @return 应用
     */
    InterfaceAppDTO getApp(String appKey, String appSecret);

    /**
     * 校验应用是否有权调用接口
     *
     * @param elsAccount    企业账号
     * @param appId         应用id
     * @param interfaceCode 接口编码
     * @return 是否有权限
     */
    Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode);

    /**
     * 获取子账号的权限
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 权限
     */
    List<PermissionDTO> getPermissionByAccount(String elsAccount, String subAccount);

    /**
     * 获取子账号的角色编码
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 角色编码
     */
    Set<String> getUserRolesSet(String elsAccount, String subAccount);

    /**
     * 获取子账号的权限标识
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 权限标识
     */
    Set<String> getUserPermissionsSet(String elsAccount, String subAccount);

    /**
     * 获取全部操作权限标识
     *
     * @return 权限标识
     */
    Set<String> getAllOptPermission();

    /**
     * 获取子账号在某业务上的数据权限
     *
     * @param elsAccount   企业账号
     * @param subAccount   子账号
     * @param businessType 业务类型
     * @return 数据权限
     */
    List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType);

    /**
     * 获取以该子账号为上级的子账号
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 下级子账号
     */
    List<String> getAccountListByLeader(String elsAccount, String subAccount);

    /**
     * 按权限组获取子账号在某业务上的数据权限
     *
     * @param userId       子账号id
     * @param businessType 业务类型
     * @return 数据权限
     */
    List<PermissionDataDTO> getPermissionDataList(String userId, String businessType);

    /**
     * 获取子账号的组织
     *
     * @param userId 子账号id
     * @return 组织
     */
    Map<String, String> getUserOrg(String userId);

    /**
     * 获取子账号在某业务上的敏感字段权限
     *
     * @param userId       子账号id
     * @param businessType 业务类型
     * @return 敏感字段权限
     */
    List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String userId, String businessType);

    /**
     * 获取子账号绑定的第三方账号
     *
     * @param accountId 子账号id
     * @param thirdType 第三方类型
     * @return 第三方账号
     */
    List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType);

    /**
     * 获取子账号的个人设置
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 个人设置
     */
    List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount);
}
