package com.selbelor.modules.account.api.service;

import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;

import java.util.List;

/**
 * Remote operations linking roles and user accounts.
 */
public interface UserRoleRpcService {
    /**
     * 根据角色ID获取关联用户信息
     * @param roleId
     * @return
     */
    List<ElsSubAccountDTO> getAccountListByRoles(String roleId);

    /**
     * 根据角色CODE获取关联用户信息
     * @param roleCode
     * @return
     */
    List<ElsSubAccountDTO> getAccountListByRolesCode(String roleCode);

    /**
     * 插入角色
     * @param roleDTO
     */
    void insertRole(RoleDTO roleDTO);

    /**
     * 查询全部角色  不包含平台、租户、供应商管理员
     * @param page
     * @param limit
     * @param roleName
     * @return
     */
    SrmPageDTO<RoleDTO> getRolePage(int page, int limit, String roleName);

    /**
     * 根据角色名称查询指定角色
     * @param page
     * @param limit
     * @param roleName
     * @param roleCode
     * @return
     */
    SrmPageDTO<RoleDTO> getRolePageByName(int page, int limit, String roleName, String roleCode);

    /**
     * 根据企业账户和系统标识查询角色
     * @param elsAccount
     * @param sysCode
     * @return
     */
    RoleDTO getRoleByElsAccountAndSysCode(String elsAccount, String sysCode);

    /**
     * 针对对接外系统时，需要查询用户账户，若不存在则创建
     * @param elsSubAccountDTO
     * @return
     */
    Boolean createUserIfNotExist(ElsSubAccountDTO elsSubAccountDTO);

    /**
     * Links the given user to a role of the enterprise.
     */
    void saveUserRole(String elsAccount, String userId);

    /**
     * 根据角色id集合查询用户
     * @param roleIds
     * @return
     */
    List<String> getAccountIdByRoleIdList(List<String> roleIds);

    /**
     * 根据accountId查询角色
     * @param accountId
     * @return
     */
    List<RoleDTO> getRoleIdByAccountId(String accountId);

    /**
     * 根据角色编码查询角色
     * @param roleCode
     * @return
     */
    RoleDTO getRoleByRoleCode(String roleCode);
}
