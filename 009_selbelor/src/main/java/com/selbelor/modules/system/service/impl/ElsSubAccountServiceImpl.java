/*
 * Manages sub-account users: password changes, role links, lookups and login checks. Most lookups
 * address a user by a composite key of tenant account, underscore and sub-account, taking the
 * tenant from TenantContext when the caller gives only the sub-account. Passwords are hashed with
 * PasswordUtil from that composite key, the password and a per-user salt, and a second hash keyed
 * on the work number is kept in fbk10. Password changes, deletions and role edits clear every
 * entry of sys:cache:user; updateUserDepart clears only the entry for the given username, and
 * adding a user evicts nothing.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.SysUserCacheInfo;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.mapper.UserRoleMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 用户表 服务实现类
 * </p>
 *
 */
@Service
public class ElsSubAccountServiceImpl extends ServiceImpl<ElsSubAccountMapper, ElsSubAccount> implements ElsSubAccountService {

	private static final Logger log = LoggerFactory.getLogger(ElsSubAccountServiceImpl.class);

	@Autowired
	private ElsSubAccountMapper userMapper;
	@Autowired
	private PermissionMapper permissionMapper;
	@Autowired
	private UserRoleMapper userRoleMapper;
	@Autowired
	private ISysBaseAPI baseAPI;
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * 重置密码
	 *
	 * @param oldpassword
	 * @param newpassword
	 * @param confirmpassword
	 * @return
	 */
	@CacheEvict(value = "sys:cache:user", allEntries = true)
	@Override
	public Result<?> resetPassword(String subAccount, String oldpassword, String newpassword, String confirmpassword) {
		ElsSubAccount user = userMapper.getUserByAccount(TenantContext.getTenant()+"_"+subAccount);
		// The old password is hashed with the stored salt and accepted when it equals the stored
		// password or, if fbk10 is not blank, the fbk10 value.
		String passwordEncode = PasswordUtil.encrypt(TenantContext.getTenant()+"_"+subAccount, oldpassword, user.getSalt());
		if (!user.getPassword().equals(passwordEncode) && (StringUtils.isBlank(user.getFbk10()) || !user.getFbk10().equals(passwordEncode))) {
			return Result.error("旧密码输入错误!");
		}
		// The checks run in order: old password, empty new password, then mismatch; the first
		// failure is returned and nothing is written.
		if (ConvertUtils.isEmpty(newpassword)) {
			return Result.error("新密码不允许为空!");
		}
		if (!newpassword.equals(confirmpassword)) {
			return Result.error("两次输入密码不一致!");
		}
		// A fresh entity is used for the update so that it carries only the new password and, with
		// a work number, fbk10, while the existing salt is kept.
		ElsSubAccount elsSubAccount = new ElsSubAccount();
		String password = PasswordUtil.encrypt(TenantContext.getTenant()+"_"+subAccount, newpassword, user.getSalt());
		elsSubAccount.setPassword(password);
		//同步工号登录的密码到fbk10
		if(StringUtils.isNotBlank(user.getWorkNo())) {
			String password1 = PasswordUtil.encrypt(TenantContext.getTenant()+"_"+user.getWorkNo(), newpassword, user.getSalt());
			elsSubAccount.setFbk10(password1);
		}
		userMapper.update(elsSubAccount, new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getId, user.getId()));
		return Result.ok("密码重置成功!");
	}

	/**
	 * 专门更改用户密码
	 */
	@CacheEvict(value = "sys:cache:user", allEntries = true)
	@Override
	public Result<?> changePassword(ElsSubAccount account) {
		// A new 8-character salt replaces the old one on every change, and both the main hash and
		// fbk10 are computed with that same salt.
		String salt = ConvertUtils.randomGen(8);
		account.setSalt(salt);
		String password = account.getPassword();
		String passwordEncode = PasswordUtil.encrypt(account.getElsAccount()+"_"+account.getSubAccount(), password, salt);
		account.setPassword(passwordEncode);
		// The stored record is read only for its work number; the caller's account must already
		// carry elsAccount, subAccount, the id used by updateById and the plain new password.
		ElsSubAccount user = userMapper.getUserByAccount(account.getElsAccount()+"_"+account.getSubAccount());
		//同步到fbk10，方便用工号登录
		if(StringUtils.isNotBlank(user.getWorkNo())) {
			String passwordEncode1 = PasswordUtil.encrypt(account.getElsAccount()+"_"+user.getWorkNo(), password, salt);
			account.setFbk10(passwordEncode1);
		}
		userMapper.updateById(account);
		return Result.ok("密码修改成功!");
	}

	@CacheEvict(value = "sys:cache:user", allEntries = true)
	@Transactional(rollbackFor = Exception.class)
	@Override
	public boolean deleteUser(String userId) {
		// Returns false on every path, whatever removeById reports.
		this.removeById(userId);
		return false;
	}

	@CacheEvict(value = "sys:cache:user", allEntries = true)
	@Transactional(rollbackFor = Exception.class)
	@Override
	public boolean deleteBatchUsers(String userIds) {
		// userIds is a comma-separated id list, e.g. "a,b" removes ids a and b.
		this.removeByIds(Arrays.asList(userIds.split(",")));
		return false;
	}

	@Override
	public ElsSubAccount getUserBySubAccount(String subAccount) {
		return userMapper.getUserByAccount(TenantContext.getTenant()+"_"+subAccount);
	}

	@Override
	public ElsSubAccount getUserByAccount(String account) {
		return userMapper.getUserByAccount(account);
	}

	@Transactional
	@Override
	public void addUserWithRole(ElsSubAccount user, String roles) {
		// The user is saved before the role links so that its id is on the entity for them; roles
		// is a comma-separated list of role ids, and a null or empty value adds no links.
		this.save(user);
		if (ConvertUtils.isNotEmpty(roles)) {
			String[] arr = roles.split(",");
			for (String roleId : arr) {
				UserRole userRole = new UserRole(user.getId(), roleId);
				userRoleMapper.insert(userRole);
			}
		}
	}

	@CacheEvict(value = "sys:cache:user", allEntries = true)
	@Transactional
	@Override
	public void editUserWithRole(ElsSubAccount user, String roles) {
		// All existing role links are replaced by the given list, so an empty roles string leaves
		// the user with none; the Redis key joins prefix, tenant and sub-account with no
		// separator, e.g. ELSACCOUNT_SUBACCOUNT1000zhang.
		this.updateById(user);
		//先删后加
		userRoleMapper.delete(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, user.getId()));
		//删除缓存
		redisUtil.del("ELSACCOUNT_SUBACCOUNT" + user.getElsAccount() + user.getSubAccount());
		if (ConvertUtils.isNotEmpty(roles)) {
			String[] arr = roles.split(",");
			for (String roleId : arr) {
				UserRole userRole = new UserRole(user.getId(), roleId);
				userRoleMapper.insert(userRole);
			}
		}
	}

	@Override
	public List<String> getRole(String elsAccount, String subAccount) {
		return userRoleMapper.getRoleByUserName(elsAccount,subAccount);
	}

	@Override
	public Set<String> getUserRolesSet(String elsAccount, String subAccount) {
		// 查询用户拥有的角色集合
		List<String> roles = userRoleMapper.getRoleByUserName(elsAccount,subAccount);
		log.info("-------通过数据库读取用户拥有的角色Rules------account： "+ elsAccount+"_"+subAccount+",Roles size: " + (roles == null ? 0 : roles.size()));
		// Repeated entries from the query collapse into one in the set.
		return new HashSet<>(roles);
	}

	@Override
	public Set<String> getUserPermissionsSet(String account) {
		Set<String> permissionSet = new HashSet<>();
		// account must have the form tenant_subAccount, and only its first two
		// underscore-separated parts are used: 1000_zhang gives 1000 and zhang, 1000_li_ming gives
		// 1000 and li, and a value with no underscore throws ArrayIndexOutOfBoundsException.
		List<PermissionVO> permissionList = permissionMapper.queryByAccount(account.split("_")[0],account.split("_")[1],0);
		for (PermissionVO po : permissionList) {
			if (ConvertUtils.isNotEmpty(po.getPerms())) {
				permissionSet.add(po.getPerms());
			}
		}
		log.info("-------通过数据库读取用户拥有的权限Perms------account： " + account + ",Perms size: " + (permissionSet == null ? 0 : permissionSet.size()));
		return permissionSet;
	}

	@Override
	public SysUserCacheInfo getCacheUser(String account) {
		SysUserCacheInfo info = new SysUserCacheInfo();
		// oneDepart is set to true in every case; if no user is found, the code, name and org
		// fields stay unset.
		info.setOneDepart(true);
		LoginUser user = baseAPI.getUserByAccount(account);
		if (user != null) {
			info.setSysUserCode(user.getSubAccount());
			info.setSysUserName(user.getRealname());
			info.setSysOrgCode(user.getOrgCode());
		}
		return info;
	}

	@Override
	public IPage<ElsSubAccount> getUserByDepId(Page<ElsSubAccount> page, String departId, String username) {
		return userMapper.getUserByDepId(page, departId, username);
	}

	@Override
	public IPage<ElsSubAccount> getUserByDepartIdAndQueryWrapper(Page<ElsSubAccount> page, String departId, QueryWrapper<ElsSubAccount> queryWrapper) {
		LambdaQueryWrapper<ElsSubAccount> lambdaQueryWrapper = queryWrapper.lambda();
		// Only rows with deleted 0 are kept; departId is bound as parameter {0} of the subquery
		// rather than written into the SQL text, and a null departId becomes the string "null".
		lambdaQueryWrapper.eq(ElsSubAccount::getDeleted, "0");
		// 部门ID作为参数绑定到子查询中
		lambdaQueryWrapper.apply("id IN (SELECT user_id FROM sys_user_depart WHERE dep_id = {0})", String.valueOf(departId));
		return userMapper.selectPage(page, lambdaQueryWrapper);
	}

	@Override
	public IPage<ElsSubAccount> getUserByRoleId(Page<ElsSubAccount> page, String roleId, String username) {
		return userMapper.getUserByRoleId(page, roleId, username);
	}

	/**
	 * Evicts only the cache entry keyed by the given username.
	 */
	@CacheEvict(value = "sys:cache:user", key = "#username")
	@Override
	public void updateUserDepart(String username, String orgCode) {
		baseMapper.updateUserDepart(username, orgCode);
	}

	@Override
	public ElsSubAccount getUserByPhone(String phone) {
		return userMapper.getUserByPhone(phone);
	}

	@Override
	public ElsSubAccount getUserByEmail(String email) {
		return userMapper.getUserByEmail(email);
	}
	
	@Override
	public Result<?> checkUserIsEffective(ElsSubAccount account) {
		// The checks run in order: not found, deleted, frozen. Each failure logs with type 1 and
		// returns an error-500 result; passing all three returns the fresh result untouched.
		Result<?> result = new Result<Object>();
		//情况1：根据用户信息查询，该用户不存在
		if (account == null) {
			result.error500("该用户不存在，请注册");
			baseAPI.addLog("用户登录失败，用户不存在！", 1, null);
			return result;
		}
		//情况2：根据用户信息查询，该用户已注销
		if (CommonConstant.DEL_FLAG_1 == account.getDeleted()) {
			baseAPI.addLog("用户登录失败，用户名:" + account.getSubAccount() + "已注销！", 1, null);
			result.error500("该用户已注销");
			return result;
		}
		//情况3：根据用户信息查询，该用户已冻结
		if (CommonConstant.USER_FREEZE.equals(account.getStatus())) {
			baseAPI.addLog("用户登录失败，用户名:" + account.getSubAccount() + "已冻结！", 1, null);
			result.error500("该用户已冻结");
			return result;
		}
		return result;
	}

	@Override
	public ElsSubAccount getByAccount(String elsAccount, String subAccount) {
		// Builds the same tenant_subAccount key as getUserBySubAccount, but from an explicit
		// tenant.
		return userMapper.getUserByAccount(elsAccount+"_"+subAccount);
	}

	@Override
	public IPage<ElsSubAccountVO> pageByVO(Page<ElsSubAccountVO> page,
			QueryWrapper<ElsSubAccountVO> queryWrapper) {
		return userMapper.pageByVO(page,queryWrapper);
	}

	@Override
	public ElsSubAccountVO getVOById(String id) {
		return userMapper.getVOById(id);
	}

	@Override
	public ElsSubAccount getUserBySupplierSubAccount(String toElsAccount, String subAccount) {
		// Looks up a user under the tenant given in toElsAccount rather than the current one.
		return userMapper.getUserByAccount(toElsAccount+"_"+subAccount);
	}
}
