package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.SysUserCacheInfo;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;
import com.selbelor.modules.system.entity.ElsPasswordRecord;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.ElsPasswordPolicyMapper;
import com.selbelor.modules.system.mapper.ElsPasswordRecordMapper;
import com.selbelor.modules.system.mapper.ElsPasswordSecurityMapper;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.mapper.UserRoleMapper;
import com.selbelor.modules.system.service.AccountDeliverToService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.util.PwVerifyUtil;
import com.selbelor.modules.system.vo.ElsPwComplexityAndMinLenVo;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsSubAccountServiceImpl extends ServiceImpl<ElsSubAccountMapper, ElsSubAccount> implements ElsSubAccountService {
	private static final Logger log = LoggerFactory.getLogger(ElsSubAccountServiceImpl.class);

	@Resource
	private ElsSubAccountMapper userMapper;
	@Resource
	private PermissionMapper permissionMapper;
	@Resource
	private UserRoleMapper userRoleMapper;
	@Resource
	private ElsPasswordSecurityMapper pwSecurityMapper;
	@Resource
	private ElsPasswordRecordMapper pwRecordMapper;
	@Resource
	private ElsPasswordPolicyMapper pwPolicyMapper;
	@Autowired
	private RoleService roleService;
	@Autowired
	private ISysBaseAPI baseAPI;
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * 如何修改后密码满足密码策略，不通过异常给出提示
	 * @param elsAccount
	 * @param pwString
	 */
	private void pwComplexityAndLenVerify(String elsAccount, String pwString) {
		//查询当前租户的密码策略
		ElsPwComplexityAndMinLenVo complexityAndMinLenVo = pwSecurityMapper.getComplexityAndMinLen(elsAccount);
		// With no policy row for the tenant, the password is accepted without complexity or length
		// checks.
		if (complexityAndMinLenVo == null) {
			return;
		}
		//密码复杂度验证(如模板手动清理无数据)
		if (StringUtils.isNotBlank(complexityAndMinLenVo.getComplexity())) {
			// Complexity is stored as JSON text and parsed into a map; a blank value skips the
			// complexity check while the minimum length is still checked.
			PwVerifyUtil.pwComplexityVerify(JSONObject.parseObject(complexityAndMinLenVo.getComplexity(), HashMap.class), pwString);
		}
		//密码长度至少验证(如模板手动清理最小密码长度给0)
		PwVerifyUtil.pwMinLengthVerify(pwString, complexityAndMinLenVo.getMinLength());
	}

	/**
	 * 新增密码变更记录
	 * @param elsAccount   租户号
	 * @param elsSubAccount    需要变更密码的用户
	 * @param userName 用户名
	 * @param loginSubAccount 登录用户
	 */
	private void addPwUpdateRecord(String elsAccount, String elsSubAccount, String userName, String loginSubAccount) {
		ElsPasswordRecord elsPasswordRecord = new ElsPasswordRecord();
		Date now = new Date();
		elsPasswordRecord.setElsSubAccount(elsSubAccount).setUserName(userName).setElsAccount(elsAccount)
				.setCreateBy(loginSubAccount).setUpdateBy(loginSubAccount).setCreateTime(now).setUpdateTime(now);
		pwRecordMapper.insert(elsPasswordRecord);
	}

	/**
	 * 更新密码策略
	 * @param elsAccount   租户号
	 * @param elsSubAccount    需要变更密码的用户
	 * @param userName 用户名
	 * @param loginSubAccount 登录用户
	 * @param pwCreateDate 密码创建时间
	 */
	private void updatePwPolicy(String elsAccount, String elsSubAccount, String userName, String loginSubAccount, Date pwCreateDate) {
		LambdaQueryWrapper<ElsPasswordPolicy> lambdaQueryWrapper = Wrappers.lambdaQuery();
		lambdaQueryWrapper.eq(ElsPasswordPolicy::getElsAccount, elsAccount)
				.eq(ElsPasswordPolicy::getElsSubAccount, elsSubAccount);
		ElsPasswordPolicy record = pwPolicyMapper.selectOne(lambdaQueryWrapper);

		ElsPasswordPolicy elsPasswordPolicy = new ElsPasswordPolicy();
		Date now = new Date();
		if (record != null) {
			// A null change count is treated as 0, so the first update after such a row stores 1.
			elsPasswordPolicy.setChangeTime((record.getChangeTime() == null ? 0 : record.getChangeTime()) + 1)
					.setUpdateBy(loginSubAccount).setUpdateTime(now);
			pwPolicyMapper.update(elsPasswordPolicy, lambdaQueryWrapper);
			return;
		}
		// A new policy row starts at change count 0 and keeps the account's creation time as the
		// password creation date.
		elsPasswordPolicy.setElsSubAccount(elsSubAccount).setUserName(userName)
				.setPasswordCreateDate(pwCreateDate).setChangeTime(0)
				.setElsAccount(elsAccount)
				.setCreateBy(loginSubAccount).setCreateTime(now).setUpdateBy(loginSubAccount).setUpdateTime(now);
		pwPolicyMapper.insert(elsPasswordPolicy);
	}

	/**
	 * 密码变更相关操作
	 * @param newpassword
	 * @param subAccount
	 * @param realName
	 * @param createTime
	 */
	private void updatePasswordOper(String newpassword, String subAccount, String realName, Date createTime) {
		pwComplexityAndLenVerify(TenantContext.getTenant(), newpassword);
		// A logged-in subject is required; the principal is used as creator and updater of the
		// record and the policy row.
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		addPwUpdateRecord(TenantContext.getTenant(), subAccount, realName, sysUser.getSubAccount());
		updatePwPolicy(TenantContext.getTenant(), subAccount, realName, sysUser.getSubAccount(), createTime);
	}

	/**
	 * 校验旧密码后，使用用户原有的盐加密新密码
	 * @param subAccount
	 * @param oldpassword
	 * @param newpassword
	 * @param confirmpassword
	 * @return
	 */
	@CacheEvict(value = { "sys:cache:user" }, allEntries = true)
	@Override
	public Result<?> resetPassword(String subAccount, String oldpassword, String newpassword, String confirmpassword) {
		// The lookup key is tenant + "_" + subAccount, the same string used as the first input to
		// encrypt below; both must use the same form or the old-password check fails.
		ElsSubAccount user = userMapper.getUserByAccount(TenantContext.getTenant()+"_"+subAccount);

		// The old password is hashed with the stored salt and compared with the stored hash, so a
		// wrong old password returns before any new-password check.
		String passwordEncode = PasswordUtil.encrypt(TenantContext.getTenant()+"_"+subAccount, oldpassword, user.getSalt());
		if (!user.getPassword().equals(passwordEncode)) {
			return Result.error("旧密码输入错误!");
		}
		if (ConvertUtils.isEmpty(newpassword)) {
			return Result.error("新密码不允许为空!");
		}
		if (!newpassword.equals(confirmpassword)) {
			return Result.error("两次输入密码不一致!");
		}
		// Policy checks run and the change record and policy counter are written before the
		// password row is updated; a policy failure throws before anything is stored here.
		updatePasswordOper(newpassword, subAccount, user.getRealname(), user.getCreateTime());
		// The salt is kept as it is, unlike changePassword, which generates a new one.
		String password = PasswordUtil.encrypt(TenantContext.getTenant()+"_"+subAccount, newpassword, user.getSalt());
		this.userMapper.update(new ElsSubAccount().setPassword(password), new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getId, user.getId()));
		return Result.ok("密码重置成功!");
	}
	
	/**
	 * 修改密码(重新生成盐，以elsAccount + "_" + subAccount加密)
	 */
	@Override
	@CacheEvict(value={"sys:cache:user"}, allEntries=true)
	public Result<?> changePassword(ElsSubAccount account) {
		// Each change gets a new 8-character salt, so the same password gives a different stored
		// hash after every change.
		String salt = ConvertUtils.randomGen(8);
		account.setSalt(salt);
		String password = account.getPassword();
		// The first input to encrypt comes from the entity's own elsAccount and subAccount, not
		// from the tenant context, so both must be set on the argument.
		String passwordEncode = PasswordUtil.encrypt(account.getElsAccount() + "_" + account.getSubAccount(), password, salt);
		account.setPassword(passwordEncode);
		this.userMapper.updateById(account);
		return Result.ok("密码修改成功!");
	}

	@Override
	@CacheEvict(value= {"sys:cache:user"}, allEntries=true)
	@SrmTransaction(rollbackFor = Exception.class)
	public boolean deleteUser(String userId) {
		this.removeById(userId);
		// The result is always false, whatever the delete did.
		return false;
	}

	@Override
	@CacheEvict(value= {"sys:cache:user"}, allEntries=true)
	@SrmTransaction(rollbackFor = Exception.class)
	public boolean deleteBatchUsers(String userIds) {
		// Ids are split on commas as given; no trimming or empty check is done.
		this.removeByIds(Arrays.asList(userIds.split(",")));
		// The result is always false, whatever the delete did.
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

	@Override
	@SrmTransaction
	public void addUserWithRole(ElsSubAccount user, String roles) {
		this.save(user);
		insertRole(user, roles);
	}

	@Override
	@CacheEvict(value= {"sys:cache:user"}, allEntries=true)
	@SrmTransaction
	public void editUserWithRole(ElsSubAccount user, String roles) {
		//步骤一、账号要用户操作处理前就用是否存在管理员角色校验 注1：传入的例如是companyAdmin的角色id，则可以不校验
		List<Role> roleList = roleService.list(new QueryWrapper<Role>().lambda().eq(Role::getElsAccount,user.getElsAccount()).eq(Role::getRoleCode, "companyAdmin"));
		// Only the first companyAdmin role of the tenant is used; an empty list stops the edit
		// here before the user row or its role links are touched.
		Assert.notEmpty(roleList, I18nUtil.translate("", "企业中必须存在管理员(companyAdmin)角色"));
		String roleId = roleList.get(0).getId();
		// Wrapping the list and the id in commas makes this a whole-token match: with roles "a,b"
		// and id "b", ",a,b," contains ",b,", but an id that is only a prefix of another never
		// matches.
		if(!("," + roles + ",").contains("," + roleId + ",")){
			//未分配管理员角色时，校验已有用户拥有管理员角色
			List<UserRole> userRoles = userRoleMapper.selectList(new QueryWrapper<UserRole>().lambda()
					.eq(UserRole::getRoleId, roleId));
			// Any existing link to the admin role passes, including one held by the user now being
			// edited, because the old links are only deleted further down.
			Assert.notEmpty(userRoles, I18nUtil.translate("", "企业中必须存在管理员角色"));
		}
		//更新用户
		updateById(user);
		//先删后加
		userRoleMapper.delete(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, user.getId()));
		// The key joins elsAccount and subAccount with no separator, so it must match the form
		// used wherever this key is written.
		redisUtil.del("ELSACCOUNT_SUBACCOUNT" + user.getElsAccount() + user.getSubAccount());
		insertRole(user, roles);
	}

	private void insertRole(ElsSubAccount user, String roles) {
		if(ConvertUtils.isNotEmpty(roles)){
			// Ids are taken exactly as split on commas; blanks from ",," or a trailing comma are
			// inserted as they are.
			String[] arr = roles.split(",");
			for(String roleId: arr){
				UserRole userRole = new UserRole(user.getId(), roleId);
				userRoleMapper.insert(userRole);
			}
		}
	}

	@Override
	public List<String> getRole(String elsAccount,String subAccount) {
		return userRoleMapper.getRoleByUserName(elsAccount,subAccount);
	}

	@Override
	public Set<String> getUserRolesSet(String elsAccount,String subAccount) {
		// 根据用户名查询相应的角色信息，并去重
		List<String> roles = userRoleMapper.getRoleByUserName(elsAccount,subAccount);
		log.info("-------通过数据库读取用户拥有的角色Rules------account： " + elsAccount+"_"+subAccount+",Roles size: "
				+ roles.size());
		return new HashSet<>(roles);
	}

	@Override
	public Set<String> getUserPermissionsSet(String elsAccount,String subAccount) {
		Set<String> permissionSet = new HashSet<>();
		List<PermissionVO> permissionList = permissionMapper.queryByAccount(elsAccount,subAccount,0);
		for (PermissionVO po : permissionList) {
			if (ConvertUtils.isNotEmpty(po.getPerms())) {
				permissionSet.add(po.getPerms());
			}
		}
		return permissionSet;
	}

	@Override
	public SysUserCacheInfo getCacheUser(String account) {
		SysUserCacheInfo info = new SysUserCacheInfo();
		// One-department mode is always set; when no user is found, the code, name and org fields
		// stay unset.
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
	    // Logically deleted users are left out by requiring deleted = "0".
	    lambdaQueryWrapper.eq(ElsSubAccount::getDeleted,"0");
	    // 部门id作为绑定参数传入子查询
	    lambdaQueryWrapper.apply("id IN (SELECT user_id FROM sys_user_depart WHERE dep_id = {0})", departId);
	    return userMapper.selectPage(page, lambdaQueryWrapper);
	}

	/**
	 * 根据角色id分页查询用户
	 */
	@Override
	public IPage<ElsSubAccount> getUserByRoleId(Page<ElsSubAccount> page, String roleId, String username) {
		return userMapper.getUserByRoleId(page,roleId,username);
	}

	@Override
	@CacheEvict(value = "sys:cache:user", key = "#username")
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

	/**
	 * 校验用户是否有效
	 * @param account
	 * @return
	 */
	@Override
	public Result<?> checkUserIsEffective(ElsSubAccount account) {
		// When every check passes, the returned result holds no error.
		Result<?> result = new Result();
		//情况1：根据用户信息查询，该用户不存在
		if (account == null) {
			result.error500("用户名或密码错误");
			baseAPI.addLog("用户名或密码错误！", 1, null);
			return result;
		}
		//情况2：根据用户信息查询，该用户已删除
		if(CommonConstant.DEL_FLAG_1.equals(account.getDeleted())){
			baseAPI.addLog("用户登录失败，用户名:"+account.getSubAccount()+"已注销！", 1, null);
			result.error500("该用户已注销");
			return result;
		}
		//情况3：根据用户信息查询，该用户已冻结
		if (CommonConstant.USER_FREEZE.equals(account.getStatus())) {
			baseAPI.addLog("用户登录失败，用户名:"+account.getSubAccount()+"已冻结！", 1, null);
			result.error500("该用户已冻结");
			return result;
		}
		return result;
	}

	@Override
	public ElsSubAccount getByAccount(String elsAccount, String subAccount) {
		return userMapper.getUserByAccount(elsAccount+"_"+subAccount);
	}

	@Override
	public Map<String, String> getLogoSetByElsAccount(String elsAccount) {
		return userMapper.getLogoSetByElsAccount(elsAccount);
	}

	/**
	 * 子账户转交
	 *
	 * @param sourceAccountId 源账户id
	 * @param targetAccountId 目标账户id
	 */
	@Override
    @SrmTransaction
	public void deliverTo(String sourceAccountId, String targetAccountId) {
		ElsSubAccount sourceAccount = this.getById(sourceAccountId);
		ElsSubAccount targetAccount = this.getById(targetAccountId);
		// Every AccountDeliverToService bean is called in turn inside one transaction, so an
		// exception from any of them rolls back the whole hand-over.
		String[] beans = SpringContextUtils.getApplicationContext().getBeanNamesForType(AccountDeliverToService.class);
		for (String bean : beans) {
			AccountDeliverToService service = SpringContextUtils.getBean(bean);
			service.deliverTo(sourceAccount, targetAccount);
		}
	}

	@Override
	public List<ElsSubAccount> getAccountListByElsSubAccountWithoutUser(List<String> elsSubAccountList) {
		return baseMapper.selectWithoutElsAccountByElsSubAccount(elsSubAccountList);
	}

	@Override
	public List<String> getAccountListByLeader(String elsAccount, String subAccount) {
		List<String> accounts = new ArrayList<>();
		for (ElsSubAccount account : this.lambdaQuery().eq(ElsSubAccount::getElsAccount, elsAccount)
				.eq(ElsSubAccount::getSuperiorLeader, subAccount).list()) {
			accounts.add(account.getSubAccount());
		}
		return accounts;
	}

	@Resource
	private SubAccountSapSyncService subAccountSapSyncService;

	/**
	 * 定时任务：从 SAP 全量拉取员工到采购方企业的子账号
	 */
	public void pullAccountSAP() {
		subAccountSapSyncService.pull(SysUtil.getPurchaseAccount(), false);
	}

	/**
	 * 定时任务：从 SAP 增量拉取企业前一天起变化的员工
	 */
	public void incrementalUserSAPJob(String elsAccount) {
		subAccountSapSyncService.pull(elsAccount, true);
	}
}
