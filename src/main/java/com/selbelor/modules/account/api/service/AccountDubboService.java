package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;

import java.util.List;
import java.util.Set;

/**
 * 账号远程服务：账号、登录用户、角色与权限、第三方账号、个人设置
 */
public interface AccountDubboService {

    /**
     * 子账号绑定的第三方账号
     *
     * @param accountId 子账号ID
     * @param thirdType 第三方类型
     * @return 第三方账号
     */
    List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType);

    /**
     * 子账号的个人设置（接收消息的项）
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 个人设置
     */
    List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount);

    /**
     * 子账号
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 子账号
     */
    ElsSubAccountDTO getAccount(String elsAccount, String subAccount);

    /**
     * 登录用户
     *
     * @param account 企业账号_子账号
     * @return 登录用户
     */
    LoginUserDTO getLoginUser(String account);

    /**
     * 子账号的角色编码
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 角色编码
     */
    Set<String> getUserRolesSet(String elsAccount, String subAccount);

    /**
     * 子账号的权限标识
     *
     * @param elsAccount 企业账号
     * @param subAccount 子账号
     * @return 权限标识
     */
    Set<String> getUserPermissionsSet(String elsAccount, String subAccount);

    /**
     * 全部按钮权限标识
     *
     * @return 权限标识
     */
    Set<String> getAllOptPermission();

    /**
     * 子账号在某业务类型下的数据权限
     *
     * @param elsAccount   企业账号
     * @param subAccount   子账号
     * @param businessType 业务类型
     * @return 数据权限
     */
    List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType);
}
