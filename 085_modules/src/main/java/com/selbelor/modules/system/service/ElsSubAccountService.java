package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.vo.SysUserCacheInfo;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 用户表
 */
public interface ElsSubAccountService extends IService<ElsSubAccount> {

    /**
     * 重置密码
     *
     * @param username
     * @param oldpassword
     * @param newpassword
     * @param confirmpassword
     * @return
     */
    public Result<?> resetPassword(String username, String oldpassword, String newpassword, String confirmpassword);

    /**
     * Takes the whole account entity, unlike resetPassword, which takes the separate password
     * strings.
     */
    public Result<?> changePassword(ElsSubAccount sysUser);


    /**
     * Reports success as a boolean rather than throwing on a missing user.
     */
    boolean deleteUser(String userId);


    /**
     * userIds is one string holding several ids, not a list; its delimiter is set by the
     * implementation.
     */
    boolean deleteBatchUsers(String userIds);

    /**
     * 根据用户名查询用户信息
     *
     * @param elsSubAccount
     * @return
     */
    public ElsSubAccount getUserBySubAccount(String elsSubAccount);

    /**
     * 根据账户查询用户信息
     *
     * @param elsAccount
     * @return
     */
    public ElsSubAccount getUserByAccount(String elsAccount);


    /**
     * 添加用户和用户角色关系
     *
     * @param elsSubAccount
     * @param selectedRoles
     */
    public void addUserWithRole(ElsSubAccount elsSubAccount, String selectedRoles);

    /**
     * 修改用户和用户角色关系
     * @param elsSubAccount
     * @param selectedRoles
     */
    public void editUserWithRole(ElsSubAccount elsSubAccount, String selectedRoles);

    /**
     * 获取用户的角色集合
     *
     * @param elsAccount
     * @param elsSubAccount
     * @return
     */
    public List<String> getRole(String elsAccount, String elsSubAccount);

    /**
     * 通过账号SubAccount查询用户信息
     *
     * @param elsSubAccount
     * @return
     */
    SysUserCacheInfo getCacheUser(String elsSubAccount);

    /**
     * 通过部门ID查询
     *
     * @param page
     * @param departId
     * @return
     */
    IPage<ElsSubAccount> getUserByDepId(Page<ElsSubAccount> page, String departId, String elsAccount);

    /**
     * 根据 departId 和 wrapper条件查询用户
     *
     * @param page
     * @param departId
     * @param queryWrapper
     * @return
     */
    IPage<ElsSubAccount> getUserByDepartIdAndQueryWrapper(Page<ElsSubAccount> page, String departId, QueryWrapper<ElsSubAccount> queryWrapper);

    /**
     * 通过角色ID查询
     *
     * @param page
     * @param roleId
     * @return
     */
    IPage<ElsSubAccount> getUserByRoleId(Page<ElsSubAccount> page, String roleId, String elsAccount);


    /**
     * 根据用户账号查询用户信息和当前角色信息
     *
     * @param elsAccount
     * @return
     */
    Set<String> getUserRolesSet(String elsAccount, String elsSubAccount);

    /**
     * 根据用户账号查询用户信息和当前用户权限
     *
     * @param elsAccount
     * @return
     */
    Set<String> getUserPermissionsSet(String elsAccount, String elsSubAccount);

    /**
     * 根据用户账号，修改部门
     * @param elsSubAccount
     * @param orgCode
     */
    void updateUserDepart(String elsSubAccount, String orgCode);

    /**
     * 根据手机号获取用户信息
     * @param phone
     * @return
     */
    ElsSubAccount getUserByPhone(String phone);
    /**
     * 根据邮箱获取用户信息
     * @param email
     * @return
     */
    ElsSubAccount getUserByEmail(String email);

    /**
     * 校验用户有效性
     * @param sysUser
     */
    Result checkUserIsEffective(ElsSubAccount sysUser);
    
    /**
     * 根据账号和用户名获取用户信息
     */
	ElsSubAccount getByAccount(String elsSubAccount, String elsAccount);

    /**
     * 通过sub根据elsAccount查询logo
     * @param elsAccount
     * @return
     */
    Map<String,String> getLogoSetByElsAccount(String elsAccount);

    /**
     *交付子账号
     * @param subNewAccount
     * @param subOldAccount
     */
    void deliverTo(String subNewAccount,String subOldAccount);

    /**
     * 批量查询未绑定用户的ElsSubAccount
     * @param itemCodeList
     * @return
     */
    List<ElsSubAccount> getAccountListByElsSubAccountWithoutUser(List<String> itemCodeList);

    /**
     * 上级领导为该子账号的子账号
     */
    List<String> getAccountListByLeader(String elsAccount, String subAccount);

}
