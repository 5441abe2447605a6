package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.vo.SysUserCacheInfo;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.vo.ElsSubAccountVO;

import java.util.List;
import java.util.Set;

/**
 * @ClassName: ElsSubAccountService
 * @description:
 */
public interface ElsSubAccountService extends IService<ElsSubAccount> {

	/**
	 * 重置密码
	 */
	public Result<?> resetPassword(String elsAccount, String subAccount, String password, String confirmPassword);

	/**
	 * 修改密码
	 */
	public Result<?> changePassword(ElsSubAccount sysUser);

	/**
	 * 根據 userId 删除
	 *
	 * @param userId
	 * @return
	 */
	public boolean deleteUser(String userId);

	/**
	 * 根據 userId 批量删除
	 *
	 * @param userIds
	 * @return
	 */
	public boolean deleteBatchUsers(String userIds);



	/**
	 * 根据用户子账号查询
	 * @param username
	 * @return
	 */
	public ElsSubAccount getUserBySubAccount(String username);

	/**
	 * 根据用户账号查询
	 * @param account
	 * @return
	 */
	public ElsSubAccount getUserByAccount(String account);

	/**
	 * 多租户增加用户-选择租户
	 * @param sysUser
	 * @param selectedRoles
	 */
	public void addUserWithRole(ElsSubAccount sysUser, String selectedRoles);
	
	/**
	 * 多租户修改用户-选择租户
	 * @param sysUser
	 * @param selectedRoles
	 */
	public void editUserWithRole(ElsSubAccount sysUser, String selectedRoles);

	/**
	 * 根据用户ID 查询用户角色
	 * @param id
	 * @return
	 */
	public List<String> getRole(String id, String elsAccount);

	/**
	 * 获取缓存用户信息
	 * @param username
	 * @return
	 */
	SysUserCacheInfo getCacheUser(String username);

	/**
	 * 根据部门ID查询
	 * @param page
	 * @param departId
	 * @return
	 */
	public IPage<ElsSubAccount> getUserByDepId(Page<ElsSubAccount> page, String departId, String elsAccount);

	/**
	 * 根据部门ID查询,当queryWrapper不为null时，做高级用户查询。keyword为null
	 * @param page
	 * @param departId
	 * @param queryWrapper
	 * @return
	 */
	IPage<ElsSubAccount> getUserByDepartIdAndQueryWrapper(Page<ElsSubAccount> page, String departId, QueryWrapper<ElsSubAccount> queryWrapper);
	
	/**
	 * 根据角色ID查询
	 * @param page
	 * @param roleId
	 * @return
	 */
	public IPage<ElsSubAccount> getUserByRoleId(Page<ElsSubAccount> page, String roleId, String elsAccount);

	/**
	 * 查询用户角色信息
	 * @param subAccount
	 * @return
	 */
	public Set<String> getUserRolesSet(String subAccount, String elsAccount);
	
	/**
	 * 查询用户权限信息
	 * @param subAccount
	 * @return
	 */
	public Set<String> getUserPermissionsSet(String subAccount);

	/**
	 * 根据用户id设置用户部门
	 * @param userId 用户id
	 * @param departIds 部门id，多个英文逗号分割
	 */
	public void updateUserDepart(String userId, String departIds);

	/**
	 * 通过手机号获取用户
	 * @return
	 */
	ElsSubAccount getUserByPhone(String phone);
	/**
	 * 通过邮箱获取用户
	 * @return
	 */
	ElsSubAccount getUserByEmail(String email);

	/**
	 * 校验用户是否有效
	 * @param sysUser
	 * @return
	 */
	Result checkUserIsEffective(ElsSubAccount sysUser);

	/**
	 * 通过账号+子账号获取用户
	 * @param elsAccount
	 * @param subAccount
	 * @return
	 */
    ElsSubAccount getByAccount(String elsAccount, String subAccount);

	/**
	 * 有关联公司查询子账号分页
	 * @param page
	 * @param queryWrapper
	 * @return
	 */
	IPage<ElsSubAccountVO> pageByVO(Page<ElsSubAccountVO> page, QueryWrapper<ElsSubAccountVO> queryWrapper);

	/**
	 * 查询详情
	 * @param id
	 * @return
	 */
    ElsSubAccountVO getVOById(String id);

	/**
	 * 根据供应商账号和子账号获取子账号
	 * @param supplierAccount
	 * @param subAccount
	 * @return
	 */
	ElsSubAccount getUserBySupplierSubAccount(String supplierAccount, String subAccount);
}
