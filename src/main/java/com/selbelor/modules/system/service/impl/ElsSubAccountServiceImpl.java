/*
 * Manages tenant sub-accounts: password reset and change with policy checks and change records,
 * role links, lookups by the composite key elsAccount + "_" + subAccount, account hand-over,
 * freezing and account-count limits, and inbound user sync from ESB-style payloads, identity-sync
 * records and open API calls. Many methods read the thread-bound tenant from TenantContext, and
 * createUserIfNotExist and saveBimUser switch it to another account and restore it in a finally
 * block. Most write methods clear the whole "sys:cache:user" cache so that later lookups reload
 * the changed rows. Password hashes always take the composite key, the plain password and a
 * per-account salt, so a salt and hash written together must stay together.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.api.service.BusinessDeliverToRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.platform.vo.ChangePhoneParamVO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.common.util.PanshiUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubaccountPost;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.service.ElsSubaccountPostService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.vo.ChangePasswordParamVO;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.modules.system.vo.FrozenParamVO;
import com.selbelor.modules.system.vo.UserUpdateDTO;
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
import com.selbelor.common.system.query.QueryGenerator;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Service for ElsSubAccount rows on top of the MyBatis-Plus base service, so baseMapper, save,
 * updateById and lambdaQuery work on the same table as userMapper's custom queries.
 */
@Service
public class ElsSubAccountServiceImpl extends ServiceImpl<ElsSubAccountMapper, ElsSubAccount> implements ElsSubAccountService {
	private static final Logger log = LoggerFactory.getLogger(ElsSubAccountServiceImpl.class);

	/**
	 * Provides the custom sub-account queries, such as lookup by composite key, phone, email,
	 * department or role.
	 */
	@Resource
	private ElsSubAccountMapper userMapper;
	@Resource
	private PermissionMapper permissionMapper;
	@Resource
	private UserRoleMapper userRoleMapper;
	/**
	 * Reads the tenant's password complexity and minimum length for pwComplexityAndLenVerify.
	 */
	@Resource
	private ElsPasswordSecurityMapper pwSecurityMapper;
	@Resource
	private ElsPasswordRecordMapper pwRecordMapper;
	/**
	 * Holds one policy row per tenant and sub-account, with its change counter, written by
	 * updatePwPolicy.
	 */
	@Resource
	private ElsPasswordPolicyMapper pwPolicyMapper;
	@Autowired
	private RoleService roleService;
	@Autowired
	private ISysBaseAPI baseAPI;
	/**
	 * Used to delete single cached user keys directly, outside the Spring cache annotations.
	 */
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
		// Writes one history row per password change, with the same instant for create and update
		// time and the same operator for both audit fields.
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
		// The lookup expects at most one policy row per tenant and sub-account, and the same
		// wrapper is reused for the update below.
		ElsPasswordPolicy record = pwPolicyMapper.selectOne(lambdaQueryWrapper);

		ElsPasswordPolicy elsPasswordPolicy = new ElsPasswordPolicy();
		Date now = new Date();
		if (record != null) {
			// A null change count is treated as 0, so the first update after such a row stores 1.
			elsPasswordPolicy.setChangeTime((record.getChangeTime() == null ? 0 : record.getChangeTime()) + 1)
					.setUpdateBy(loginSubAccount).setUpdateTime(now);
			// Only the counter and audit fields are set on the update entity, so a row with
			// changeTime 3 becomes 4 and its creation date stays as it is.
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
		// The policy is read for the current tenant, and a failed complexity or length check
		// throws before either row below is written.
		pwComplexityAndLenVerify(TenantContext.getTenant(), newpassword);
		// A logged-in subject is required; the principal is used as creator and updater of the
		// record and the policy row.
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		// The change record is written before the policy counter; both carry the tenant from
		// TenantContext and the logged-in sub-account as operator.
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
		// Comparing the freshly computed hash with the stored one is the only proof of the old
		// password; a null stored password would throw here.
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
		// The update entity carries only the new hash, and the row is matched by id, so the stored
		// salt and other columns are left as they are.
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
		// updateById writes the fields set on the argument, including the new salt and hash, so a
		// caller that passes a partly filled entity changes only those fields.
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
		// Builds the composite key from the current tenant, so this finds users of the tenant on
		// the current thread only.
		return userMapper.getUserByAccount(TenantContext.getTenant()+"_"+subAccount);
	}

	@Override
	public ElsSubAccount getUserByAccount(String account) {
		// Expects the full composite key, for example "100_alice", and does not add the tenant.
		return userMapper.getUserByAccount(account);
	}

	@Override
	@SrmTransaction
	public void addUserWithRole(ElsSubAccount user, String roles) {
		// The user is saved first so that its generated id exists when insertRole writes the
		// links.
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
					.eq(UserRole::getRoleId, roleId).ne(UserRole::getUserId, user.getId()));
			// Only other users' links count, because this user's links are replaced further down.
			Assert.notEmpty(userRoles, I18nUtil.translate("", "企业中必须存在管理员角色"));
		}
		//更新用户
		updateById(user);
		//先删后加
		userRoleMapper.delete(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, user.getId()));
		// The key joins elsAccount and subAccount with no separator, so it must match the form
		// used wherever this key is written.
		redisUtil.del("ELSACCOUNT_SUBACCOUNT" + user.getElsAccount() + user.getSubAccount());
		// New links are written only after the old ones are deleted and the cached key is removed;
		// an empty roles string leaves the user with no role links, which the admin check above
		// allows only when another user still holds companyAdmin.
		insertRole(user, roles);
	}

	/**
	 * Writes one user-role link per comma-separated id; null or empty roles writes nothing, and no
	 * duplicate check is made against existing links.
	 */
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
		// Copying into a HashSet drops role codes that appear more than once, so the set can be
		// smaller than the logged list size.
		return new HashSet<>(roles);
	}

	@Override
	public Set<String> getUserPermissionsSet(String elsAccount,String subAccount) {
		Set<String> permissionSet = new HashSet<>();
		// The third argument 0 is passed to the mapper query as it stands.
		List<PermissionVO> permissionList = permissionMapper.queryByAccount(elsAccount,subAccount,0);
		for (PermissionVO po : permissionList) {
			// Entries with empty perms are skipped, and duplicate perms collapse into one set
			// element.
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
		// The user is fetched through the system API rather than this mapper, so its result
		// decides whether the code, name and org fields are filled.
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
		// Only the cache entry keyed by the given username is cleared here, unlike the other write
		// methods, which clear the whole cache.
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
			// The checks run in a fixed order, missing, deleted, then frozen; the first match logs
			// with type 1, sets a 500 error on the result and returns, so a deleted and frozen
			// account reports only the deletion.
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
		// Joins the two parts with "_", so elsAccount "100" and subAccount "alice" look up
		// "100_alice".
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
		// Both accounts are read by id and passed on as read; an unknown id yields null, which is
		// handed to each service.
		ElsSubAccount sourceAccount = this.getById(sourceAccountId);
		ElsSubAccount targetAccount = this.getById(targetAccountId);
		// Every AccountDeliverToService bean is called in turn inside one transaction, so an
		// exception from any of them rolls back the whole hand-over.
		String[] beans = SpringContextUtils.getApplicationContext().getBeanNamesForType(AccountDeliverToService.class);
		// Beans are found by type at call time, so every AccountDeliverToService in the context
		// takes part without being listed here.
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
		// Collects the sub-account names of every user in the tenant whose superiorLeader equals
		// the given subAccount, in query order.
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
		// Starts a pull for the purchase account with false as the second argument, while
		// incrementalUserSAPJob passes true for the given account.
		subAccountSapSyncService.pull(SysUtil.getPurchaseAccount(), false);
	}

	/**
	 * 定时任务：从 SAP 增量拉取企业前一天起变化的员工
	 */
	public void incrementalUserSAPJob(String elsAccount) {
		// The account to pull comes from the caller, unlike pullAccountSAP, which always uses the
		// purchase account.
		subAccountSapSyncService.pull(elsAccount, true);
	}

	// ---- members the callers of the other copies use (006, 008, 017, 018, 031, 041) ----

	private static final String DELIVER_TO_TODO = "todo";

	/**
	 * These four dependencies are injected lazily, so Spring resolves the real bean only on first
	 * use.
	 */
	@Lazy
	@Autowired
	private InterfaceUtil interfaceUtil;
	@Lazy
	@Autowired
	private PersonalSettingService personalSettingService;
	@Lazy
	@Autowired
	private ElsSubaccountPostService elsSubaccountPostService;
	@Lazy
	@Autowired
	private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

	/**
	 * 子账户转交：每个业务类型（逗号分隔）一次。"todo" 交给所有 AccountDeliverToService（待办），
	 * 其余类型为 BusinessDeliverToRpcService 实现的 Bean 名。
	 */
	@Override
	@SrmTransaction
	public void deliverTo(String sourceAccountId, String targetAccountId, String businessDeliverToType) {
		if (StringUtils.isBlank(businessDeliverToType)) {
			deliverTo(sourceAccountId, targetAccountId);
			return;
		}
		for (String type : businessDeliverToType.split(",")) {
			if (StringUtils.isBlank(type)) {
				continue;
			}
			if (DELIVER_TO_TODO.equals(type.trim())) {
				deliverTo(sourceAccountId, targetAccountId);
				continue;
			}
			// The trimmed type is used as the bean name, so an unknown name fails inside
			// SrmRpcUtil and, inside the transaction, rolls back the types already handled.
			BusinessDeliverToRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(type.trim(), BusinessDeliverToRpcService.class);
			rpcService.workDeliverTo(sourceAccountId, targetAccountId);
		}
	}

	@Override
	public List<ElsSubAccount> getAccountByRoles(String elsAccount, List<String> roles) {
		if (roles == null || roles.isEmpty()) {
			return Collections.emptyList();
		}
		// Role codes are turned into user ids first, and an empty list of ids returns an empty
		// list without a second query.
		List<String> userIds = roleService.loadUserIdByElsAccountAndRoleCode(elsAccount, roles);
		if (userIds == null || userIds.isEmpty()) {
			return Collections.emptyList();
		}
		// The accounts are loaded by id, so this step does not filter by elsAccount again.
		return this.lambdaQuery().in(ElsSubAccount::getId, userIds).list();
	}

	@Override
	public List<ElsSubAccount> getAccountList(String elsAccount, List<String> subAccounts) {
		if (subAccounts == null || subAccounts.isEmpty()) {
			return Collections.emptyList();
		}
		// An empty subAccounts list returns early, so no query with an empty IN list is built.
		return this.lambdaQuery().eq(ElsSubAccount::getElsAccount, elsAccount)
				.in(ElsSubAccount::getSubAccount, subAccounts).list();
	}

	@Override
	public ElsSubAccount getByAccountName(String elsAccount, String subAccount) {
		return this.getByAccount(elsAccount, subAccount);
	}

	@Override
	public ElsSubAccount getUserByAccountNo(String workNo) {
		if (StringUtils.isBlank(workNo)) {
			return null;
		}
		// If several accounts share the work number, only the first row the database returns is
		// used.
		return this.lambdaQuery().eq(ElsSubAccount::getWorkNo, workNo).last("limit 1").one();
	}

	@Override
	public ElsSubAccount getSubAccountById(String id) {
		return this.getById(id);
	}

	@Override
	public LoginUserDTO getLoginUserByAccount(String elsAccount, String subAccount) {
		ElsSubAccount account = this.getByAccount(elsAccount, subAccount);
		if (account == null) {
			return null;
		}
		LoginUserDTO loginUser = new LoginUserDTO();
		// Bean properties with matching names are copied, so the DTO gets the account's fields
		// before the company fields are added.
		BeanUtils.copyProperties(account, loginUser);
		try {
			// A failed enterprise lookup is logged and skipped, leaving the company fields unset
			// while the rest of the result is still returned.
			ElsEnterpriseInfoDTO enterpriseInfo = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(elsAccount);
			if (enterpriseInfo != null) {
				loginUser.setCompanyName(enterpriseInfo.getName());
				loginUser.setCompanyLogo(enterpriseInfo.getEnterpriseLogo());
				loginUser.setEnterpriseName(enterpriseInfo.getName());
				loginUser.setCompanyShortName(enterpriseInfo.getAlias());
			}
		} catch (Exception e) {
			log.error("get enterprise info of {} failed", elsAccount, e);
		}
		// This call is outside the try block, so a failure here propagates to the caller.
		loginUser.setCompanySet(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getParamObj(elsAccount));
		return loginUser;
	}

	/**
	 * 在当前租户下按 user 的非空字段查询（ELS 账号取当前租户），结果去掉密码与盐
	 */
	@Override
	public List<LoginUserDTO> chatBiListAccount(LoginUserDTO user) {
		// The caller's DTO is changed in place: its elsAccount is overwritten with the current
		// tenant before being copied into the query condition.
		user.setElsAccount(TenantContext.getTenant());
		ElsSubAccount condition = new ElsSubAccount();
		BeanUtils.copyProperties(user, condition);
		List<LoginUserDTO> result = new ArrayList<>();
		// The query is built from the condition entity with an empty parameter map.
		for (ElsSubAccount account : this.list(QueryGenerator.initQueryWrapper(condition, new HashMap<>()))) {
			LoginUserDTO dto = new LoginUserDTO();
			BeanUtils.copyProperties(account, dto);
			// Password and salt are cleared on each returned DTO, never on the stored rows.
			dto.setPassword(null);
			dto.setSalt(null);
			result.add(dto);
		}
		return result;
	}

	@Override
	public List<String> queryAllSubAccount(List<String> elsAccounts) {
		if (elsAccounts == null || elsAccounts.isEmpty()) {
			return Collections.emptyList();
		}
		// Only elsAccount and subAccount are selected for accounts with status 1, and the keys are
		// joined with "_" and deduplicated, so two rows for "100" and "alice" give one
		// "100_alice".
		return this.lambdaQuery().select(ElsSubAccount::getElsAccount, ElsSubAccount::getSubAccount)
				.in(ElsSubAccount::getElsAccount, elsAccounts).eq(ElsSubAccount::getStatus, 1).list()
				.stream().map(x -> x.getElsAccount() + "_" + x.getSubAccount()).distinct().collect(Collectors.toList());
	}

	@Override
	public void accountFreezeJob() {
		Date now = new Date();
		// The cache keys are computed from the same condition before the update, for example
		// "sys:cache:user::100_alice" for account 100 and sub-account alice.
		String[] accounts = this.lambdaQuery().isNotNull(ElsSubAccount::getAccountValidityDate)
				.le(ElsSubAccount::getAccountValidityDate, now).list().stream()
				.map(x -> String.format("%s::%s", "sys:cache:user", x.getElsAccount() + "_" + x.getSubAccount()))
				.toArray(String[]::new);
		// Every account whose validity date is at or before now gets status 2, including accounts
		// already at that status.
		this.lambdaUpdate().set(ElsSubAccount::getStatus, 2)
				.isNotNull(ElsSubAccount::getAccountValidityDate)
				.le(ElsSubAccount::getAccountValidityDate, now)
				.update(new ElsSubAccount());
		// The login check reads the cached user, so the frozen status applies at the next request.
		if (accounts.length > 0) {
			redisUtil.del(accounts);
		}
	}

	/**
	 * 本地部署不限；否则向运营平台取租户参数 SubAccountLimitCount（"unlimit" 或数量），
	 * 已启用账号数加 count 超出时拒绝。
	 */
	@Override
	public void checkTanentParam(String elsAccount, Integer count) {
		// A "local" deploy way skips the limit check altogether.
		if ("local".equals(SysUtil.getDeployWay())) {
			return;
		}
		JSONObject body = new JSONObject();
		body.put("elsAccount", elsAccount);
		body.put("paramCode", "SubAccountLimitCount");
		JSONObject result = SpringContextUtils.getBean(PanshiUtil.class).callPanshi("getTenantParam", body);
		// A missing reply or any code other than 200 also skips the check, so the operation goes
		// ahead.
		if (result == null || result.getIntValue("code") != 200) {
			return;
		}
		String checkParam = result.getString("result");
		// A blank value or "unlimit" means there is no limit; any other value must parse as an
		// integer or parseInt throws.
		if (StringUtils.isBlank(checkParam) || "unlimit".equals(checkParam)) {
			return;
		}
		// Active accounts have status 1, and a null count adds nothing.
		long currentCount = this.lambdaQuery().eq(ElsSubAccount::getElsAccount, elsAccount)
				.eq(ElsSubAccount::getStatus, 1).count() + (count == null ? 0 : count);
		int limitCount = Integer.parseInt(checkParam.trim());
		// Reaching the limit is allowed and only going over it fails: with limit 10 and 9 active
		// accounts, count 1 gives 10 and passes, count 2 gives 11 and throws.
		if (currentCount > limitCount) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_tkKmAPqjeyWRBGefeyWWRefeyWL0_958deb38",
					"操作失败！当前可用账号数量超出最大账号数限制，最大账号数为：${0}", String.valueOf(limitCount)));
		}
	}

	@Override
	public boolean createUserIfNotExist(ElsSubAccount account) {
		String tenant = TenantContext.getTenant();
		try {
			// The tenant is switched to the account's own elsAccount so that the lookup and save
			// run under that tenant.
			TenantContext.setTenant(account.getElsAccount());
			ElsSubAccount exist = this.lambdaQuery().select(ElsSubAccount::getId)
					.eq(ElsSubAccount::getElsAccount, account.getElsAccount())
					.eq(ElsSubAccount::getSubAccount, account.getSubAccount()).last("limit 1").one();
			// An existing row returns true and copies its id onto the argument, so the caller can
			// use the id in either case.
			if (exist != null) {
				account.setId(exist.getId());
				return true;
			}
			// A new row returns false; the generated id is set on the argument by save.
			this.save(account);
			return false;
		} finally {
			// A blank previous tenant clears the context instead of setting a blank value.
			if (StringUtils.isNotBlank(tenant)) {
				TenantContext.setTenant(tenant);
			} else {
				TenantContext.clear();
			}
		}
	}

	@Override
	public IPage<ElsSubAccount> pageWithUserId(Page<ElsSubAccount> page, QueryWrapper<ElsSubAccount> queryWrapper, String selectedroles) {
		if (StringUtils.isBlank(selectedroles)) {
			return this.page(page, queryWrapper);
		}
		// User ids are collected from links to any of the selected role ids and deduplicated
		// before they filter the page.
		List<String> userIds = userRoleMapper.selectList(new LambdaQueryWrapper<UserRole>()
						.in(UserRole::getRoleId, Arrays.asList(selectedroles.split(","))))
				.stream().map(UserRole::getUserId).distinct().collect(Collectors.toList());
		if (userIds.isEmpty()) {
			// When no user holds those roles, an empty page with the requested current page and
			// size is returned without querying users.
			return new Page<>(page.getCurrent(), page.getSize());
		}
		queryWrapper.lambda().in(ElsSubAccount::getId, userIds);
		return this.page(page, queryWrapper);
	}

	@Override
	public IPage<ElsSubAccount> getUserNotInRoleId(Page<ElsSubAccount> page, String roleId, String subAccount) {
		LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<ElsSubAccount>()
				.eq(ElsSubAccount::getElsAccount, TenantContext.getTenant())
				.like(StringUtils.isNotBlank(subAccount), ElsSubAccount::getSubAccount, subAccount);
		List<String> userIds = userRoleMapper.selectList(new LambdaQueryWrapper<UserRole>().eq(UserRole::getRoleId, roleId))
				.stream().map(UserRole::getUserId).distinct().collect(Collectors.toList());
		// The NOT IN filter is added only when the role has holders; with none, every tenant user
		// matching the name filter is returned.
		wrapper.notIn(!userIds.isEmpty(), ElsSubAccount::getId, userIds);
		return this.page(page, wrapper);
	}

	@Override
	public IPage<ElsSubAccountVO> selectSubAccountAndEnterprisePage(Page<ElsSubAccountVO> page, QueryWrapper<ElsSubAccountVO> queryWrapper) {
		return userMapper.selectSubAccountAndEnterprisePage(page, queryWrapper);
	}

	@Override
	public IPage<ElsSubAccount> selectWithoutElsAccountToSelectSubAccount(QueryWrapper<ElsSubAccount> queryWrapper, Integer pageNo, Integer pageSize) {
		// The delete flag is added to the caller's wrapper, which is changed in place.
		queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		return userMapper.selectWithoutElsAccountPage(new Page<>(pageNo, pageSize), queryWrapper);
	}

	@Override
	public void getDataByErp() {
		// Calls the "getAccount" interface for the current tenant with an empty JSON body.
		interfaceUtil.callInterface(TenantContext.getTenant(), "getAccount", new JSONObject());
	}

	@Override
	public void pushDataToErp(String ids) {
		String elsAccount = TenantContext.getTenant();
		for (ElsSubAccount account : this.listByIds(Arrays.asList(ids.split(",")))) {
			// Accounts whose returnState is "1" are skipped; each other account is pushed one by
			// one with the tenant read once at the start.
			if (!"1".equals(account.getReturnState())) {
				interfaceUtil.callInterface(elsAccount, "pushAccount", account);
			}
		}
	}

	/**
	 * 平台为其他 ELS 账号新增子账号：校验账号数、同 ELS 账号下不重复，加盐加密密码，启用，
	 * 写角色与个人消息设置。
	 */
	@Override
	@SrmTransaction
	public ElsSubAccount addOther(UserUpdateDTO userUpdateDTO) {
		String elsAccount = userUpdateDTO.getElsAccount();
		// The limit check counts the one account about to be added, and a failure throws before
		// anything is written.
		this.checkTanentParam(elsAccount, 1);
		ElsSubAccount user = new ElsSubAccount();
		BeanUtils.copyProperties(userUpdateDTO, user);
		// The duplicate check uses the DTO's elsAccount and sub-account, so the same sub-account
		// may exist under another ELS account.
		if (this.getByAccount(elsAccount, user.getSubAccount()) != null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyIOMKW_d8bcd3b3", "子账号已经存在！"));
		}
		String salt = ConvertUtils.randomGen(8);
		user.setSalt(salt);
		// The plain password copied from the DTO is replaced by its hash before the row is saved.
		user.setPassword(PasswordUtil.encrypt(elsAccount + "_" + user.getSubAccount(), user.getPassword(), salt));
		user.setStatus(1);
		this.addUserWithRole(user, userUpdateDTO.getSelectedroles());
		List<PersonalSetting> settings = new ArrayList<>();
		// One setting per receive type is created with isReceive 0 for the new user, six rows in
		// all.
		for (String receiveType : Arrays.asList("EMAIL", "NEWS", "VOICE", "MSG", "WECHAT", "DINGTALK")) {
			PersonalSetting setting = new PersonalSetting();
			setting.setElsAccount(user.getElsAccount());
			setting.setSubAccount(user.getSubAccount());
			setting.setReceiveType(receiveType);
			setting.setIsReceive(0);
			settings.add(setting);
		}
		personalSettingService.saveBatch(settings);
		return user;
	}

	/**
	 * 平台修改子账号密码：密码策略校验，以原有的盐加密，记密码变更记录。
	 */
	@Override
	@CacheEvict(value = {"sys:cache:user"}, allEntries = true)
	public void changePassword(ChangePasswordParamVO paramVO) {
		// The account must match both the id and the elsAccount, so an id from another ELS account
		// is rejected.
		ElsSubAccount account = this.lambdaQuery().eq(ElsSubAccount::getId, paramVO.getId())
				.eq(ElsSubAccount::getElsAccount, paramVO.getElsAccount()).one();
		if (account == null) {
			throw new ELSBootException("操作错误，请检查输入参数！");
		}
		// The policy of the account's own ELS account is checked against the confirm password,
		// which is the value stored.
		pwComplexityAndLenVerify(account.getElsAccount(), paramVO.getConfirmPassword());
		String password = PasswordUtil.encrypt(account.getElsAccount() + "_" + account.getSubAccount(), paramVO.getConfirmPassword(), account.getSalt());
		ElsSubAccount update = new ElsSubAccount();
		update.setId(account.getId());
		update.setPassword(password);
		this.updateById(update);
		// When no user is logged in, the account itself is recorded as operator; the record and
		// counter are written after the password row is updated.
		String operator = SysUtil.getLoginUser() == null ? account.getSubAccount() : SysUtil.getLoginUser().getSubAccount();
		addPwUpdateRecord(account.getElsAccount(), account.getSubAccount(), account.getRealname(), operator);
		updatePwPolicy(account.getElsAccount(), account.getSubAccount(), account.getRealname(), operator, account.getCreateTime());
	}

	@Override
	@CacheEvict(value = {"sys:cache:user"}, allEntries = true)
	public void frozen(FrozenParamVO paramVO) {
		LoginUser loginUser = SysUtil.getLoginUser();
		// Only the id of the logged-in user is compared, so freezing another account of the same
		// person is not blocked here.
		if (loginUser != null && paramVO.getId().equals(loginUser.getId())) {
			throw new ELSBootException("不能对自己账号进行冻结/解冻操作！");
		}
		// As in changePassword, the id must belong to the given elsAccount or the call throws.
		ElsSubAccount account = this.lambdaQuery().eq(ElsSubAccount::getId, paramVO.getId())
				.eq(ElsSubAccount::getElsAccount, paramVO.getElsAccount()).one();
		if (account == null) {
			throw new ELSBootException("操作错误，请检查输入参数！");
		}
		ElsSubAccount update = new ElsSubAccount();
		update.setId(account.getId());
		update.setStatus(paramVO.getStatus());
		this.updateById(update);
	}

	@Override
	@CacheEvict(value = {"sys:cache:user"}, allEntries = true)
	public void changePhone(ChangePhoneParamVO paramVO) {
		// Only the id and the new phone are set on the update entity.
		ElsSubAccount account = this.lambdaQuery().eq(ElsSubAccount::getId, paramVO.getId())
				.eq(ElsSubAccount::getElsAccount, paramVO.getElsAccount()).one();
		if (account == null) {
			throw new ELSBootException("操作错误，请检查输入参数！");
		}
		ElsSubAccount update = new ElsSubAccount();
		update.setId(account.getId());
		update.setPhone(paramVO.getMobilePhone());
		this.updateById(update);
	}

	/**
	 * 用户下发：ESB.DATA.DATAINFOS.DATAINFO 的每行是采购方的一个员工（EMP_NUMBER 为子账号与工号，
	 * DEPT_ID 为组织编码）。新账号为随机密码，得基础角色 basicRole；岗位记入子账号岗位表。
	 * 每行的结果（SYNSTATUS 0 成功 / 1 失败）按报文格式返回。
	 */
	@Override
	public JSONObject saveElsSubAccount(JSONObject jsonObject) {
		// The rows are read from ESB.DATA.DATAINFOS.DATAINFO, and PUUID from the same DATAINFOS
		// object is echoed in every reply.
		JSONObject body = jsonObject.getJSONObject("ESB").getJSONObject("DATA").getJSONObject("DATAINFOS");
		JSONArray rows = body.getJSONArray("DATAINFO");
		JSONArray resultRows = new JSONArray();
		String elsAccount = SysUtil.getPurchaseAccount();
		// A missing or empty row list replies with a single failure row and writes nothing.
		if (rows == null || rows.isEmpty()) {
			JSONObject row = new JSONObject();
			row.put("SYNSTATUS", "1");
			row.put("SYNRESULT", "数据为空");
			resultRows.add(row);
			return esbResult(body.getString("PUUID"), resultRows);
		}
		// The tenant is set to the purchase account for the queries and saves below.
		TenantContext.setTenant(elsAccount);
		// Existing accounts are indexed by sub-account; if two rows share a sub-account the first
		// one is kept.
		Map<String, ElsSubAccount> existing = this.lambdaQuery().eq(ElsSubAccount::getElsAccount, elsAccount).list()
				.stream().collect(Collectors.toMap(ElsSubAccount::getSubAccount, a -> a, (a, b) -> a));
		List<String> orgCodes = new ArrayList<>();
		for (int i = 0; i < rows.size(); i++) {
			orgCodes.add(rows.getJSONObject(i).getString("DEPT_ID"));
		}
		Map<String, PurchaseOrganizationInfoDTO> orgs = new HashMap<>();
		// All DEPT_ID values are sent in one remote call and the results are indexed by orgCode;
		// an unknown code leaves the account's orgCode null.
		List<PurchaseOrganizationInfoDTO> orgList = purchaseOrganizationInfoRpcService.listByElsAccountAndCode(elsAccount, orgCodes);
		if (orgList != null) {
			for (PurchaseOrganizationInfoDTO org : orgList) {
				orgs.put(org.getOrgCode(), org);
			}
		}
		// A missing basicRole gives null roles, so insertRole adds no links for new accounts.
		Role basicRole = roleService.getRoleByElsAccountAndSysCode(elsAccount, "basicRole");
		for (int i = 0; i < rows.size(); i++) {
			JSONObject row = rows.getJSONObject(i);
			JSONObject result = new JSONObject();
			result.put("CODE", row.getString("CODE"));
			result.put("UUID", row.getString("UUID"));
			try {
				ElsSubAccount account = new ElsSubAccount();
				account.setElsAccount(elsAccount);
				account.setSubAccount(row.getString("EMP_NUMBER"));
				account.setWorkNo(row.getString("EMP_NUMBER"));
				account.setRealname(row.getString("EMP_NAME"));
				account.setFullName(row.getString("EMP_NAME"));
				account.setPhone(row.getString("MOBILE"));
				account.setEmail(row.getString("MAIL"));
				account.setFbk1(row.getString("ACCOUNT"));
				account.setSuperiorLeader(row.getString("EMP_DEF3"));
				account.setStation(row.getString("POSITION"));
				PurchaseOrganizationInfoDTO org = orgs.get(row.getString("DEPT_ID"));
				account.setOrgCode(org == null ? null : org.getId());
				// EMP_NUMBER is both the sub-account and the work number, so it decides whether
				// the row creates or updates.
				ElsSubAccount old = existing.get(account.getSubAccount());
				if (old == null) {
					String salt = ConvertUtils.randomGen(8);
					account.setSalt(salt);
					account.setPassword(PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), PasswordUtil.getPasswords(), salt));
					account.setStatus(1);
					this.addUserWithRole(account, basicRole == null ? null : basicRole.getId());
					// The new account is added to the index, so a later row with the same
					// EMP_NUMBER in this payload updates it instead of inserting again.
					existing.put(account.getSubAccount(), account);
				} else {
					// An existing row is updated by id from the row's values and keeps its salt
					// and password, which are not set here.
					account.setId(old.getId());
					this.updateById(account);
				}
				// The post is saved after the account so that account.getId() is set on both
				// paths.
				savePost(account, row, org);
				result.put("SYNSTATUS", "0");
				result.put("SYNRESULT", "成功");
			} catch (Exception e) {
				log.error("用户下发异常：【{}】", e.getMessage(), e);
				result.put("SYNSTATUS", "1");
				result.put("SYNRESULT", e.getMessage());
			}
			resultRows.add(result);
		}
		return esbResult(body.getString("PUUID"), resultRows);
	}

	private void savePost(ElsSubAccount account, JSONObject row, PurchaseOrganizationInfoDTO org) {
		String postNo = row.getString("POSTCODE");
		// Posts are matched by user id and post number, so a new POSTCODE for the same user adds
		// another post row instead of replacing the old one.
		ElsSubaccountPost post = elsSubaccountPostService.lambdaQuery().eq(ElsSubaccountPost::getUserId, account.getId())
				.eq(ElsSubaccountPost::getFdPostNo, postNo).last("limit 1").one();
		if (post == null) {
			post = new ElsSubaccountPost();
		}
		post.setUserId(account.getId());
		post.setUserName(account.getFullName());
		post.setFdPersonNo(account.getWorkNo());
		post.setFdPersonName(account.getFullName());
		post.setFdPostNo(postNo);
		post.setFdPostName(account.getStation());
		post.setFdHrDeptNo(row.getString("DEPT_ID"));
		post.setFdHrDeptName(org == null ? null : org.getOrgName());
		// Every post written here is marked as default with "1".
		post.setIsDefault("1");
		elsSubaccountPostService.saveOrUpdate(post);
	}

	private JSONObject esbResult(String puuid, JSONArray rows) {
		JSONObject datainfos = new JSONObject();
		datainfos.put("PUUID", puuid);
		datainfos.put("DATAINFO", rows);
		JSONObject data = new JSONObject();
		data.put("DATAINFOS", datainfos);
		JSONObject esb = new JSONObject();
		// The envelope always reports RESULT "S"; failures show only in each row's SYNSTATUS and
		// SYNRESULT.
		esb.put("RESULT", "S");
		esb.put("DESC", "成功");
		esb.put("DATA", data);
		JSONObject result = new JSONObject();
		result.put("ESB", esb);
		return result;
	}

	/**
	 * 批量重置密码：elsAccount 不空时采购方的账号，toElsAccount 不空时其他企业的账号，subAccount 不空时仅该子账号；
	 * 只改启用的账号，新密码为 passWord（缺省为随机密码），每个账号新的盐。
	 */
	@Override
	@CacheEvict(value = {"sys:cache:user"}, allEntries = true)
	public JSONObject updatePasswordAll(JSONObject jsonObject) {
		String subAccount = jsonObject.getString("subAccount");
		// When passWord is blank, one generated password is shared by every account changed in
		// this call.
		String password = StringUtils.defaultIfBlank(jsonObject.getString("passWord"), PasswordUtil.getPasswords());
		String purchaseAccount = SysUtil.getPurchaseAccount();
		// A non-blank elsAccount limits to the purchase account and a non-blank toElsAccount
		// excludes it, whatever value either flag holds; with both blank, active accounts of every
		// ELS account are selected.
		List<ElsSubAccount> accounts = this.lambdaQuery()
				.eq(StringUtils.isNotBlank(jsonObject.getString("elsAccount")), ElsSubAccount::getElsAccount, purchaseAccount)
				.ne(StringUtils.isNotBlank(jsonObject.getString("toElsAccount")), ElsSubAccount::getElsAccount, purchaseAccount)
				.eq(StringUtils.isNotBlank(subAccount), ElsSubAccount::getSubAccount, subAccount)
				.eq(ElsSubAccount::getStatus, 1).list();
		List<ElsSubAccount> updates = new ArrayList<>();
		for (ElsSubAccount account : accounts) {
			ElsSubAccount update = new ElsSubAccount();
			// Each account gets its own salt, so accounts given the same password still store
			// different hashes.
			String salt = ConvertUtils.randomGen(8);
			update.setId(account.getId());
			update.setSalt(salt);
			update.setPassword(PasswordUtil.encrypt(account.getElsAccount() + "_" + account.getSubAccount(), password, salt));
			updates.add(update);
		}
		this.updateBatchById(updates);
		JSONObject result = new JSONObject();
		// The count is the number of active accounts matched, each of which is in the batch
		// update.
		result.put("count", updates.size());
		return result;
	}

	/**
	 * 统一身份（BIM）用户同步，账号属于采购方（或 elsAccount）；bimUid 为账号 id。
	 */
	@Override
	@CacheEvict(value = {"sys:cache:user"}, allEntries = true)
	public JSONObject saveBimUser(JSONObject object) {
		String action = object.getString("action");
		// A blank elsAccount falls back to the purchase account, and the tenant is switched to it
		// for the whole action.
		String elsAccount = StringUtils.defaultIfBlank(object.getString("elsAccount"), SysUtil.getPurchaseAccount());
		JSONObject result = new JSONObject();
		result.put("bimRequestId", object.getString("bimRequestId"));
		result.put("resultCode", "0");
		result.put("message", "success");
		String tenant = TenantContext.getTenant();
		TenantContext.setTenant(elsAccount);
		try {
			if ("Create".equals(action) || "Update".equals(action)) {
				// A non-blank bimUid is read as the account id; otherwise the account is looked up
				// by sub-account within elsAccount.
				ElsSubAccount account = StringUtils.isNotBlank(object.getString("bimUid"))
						? this.getById(object.getString("bimUid"))
						: this.getByAccount(elsAccount, object.getString("subAccount"));
				ElsSubAccount values = bimValues(object);
				if (account == null) {
					values.setElsAccount(elsAccount);
					String salt = ConvertUtils.randomGen(8);
					values.setSalt(salt);
					values.setPassword(PasswordUtil.encrypt(elsAccount + "_" + values.getSubAccount(),
							StringUtils.defaultIfBlank(object.getString("password"), PasswordUtil.getPasswords()), salt));
					if (values.getStatus() == null) {
						values.setStatus(1);
					}
					this.addUserWithRole(values, object.getString("selectedroles"));
					account = values;
				} else {
					values.setId(account.getId());
					// The sub-account is cleared so that an update never renames it; the composite
					// key for a new password comes from the stored account.
					values.setSubAccount(null);
					// The password, and with it a new salt, is changed only when a password is
					// given; otherwise both stored values stay.
					if (StringUtils.isNotBlank(object.getString("password"))) {
						String salt = ConvertUtils.randomGen(8);
						values.setSalt(salt);
						values.setPassword(PasswordUtil.encrypt(account.getElsAccount() + "_" + account.getSubAccount(), object.getString("password"), salt));
					}
					this.updateById(values);
				}
				result.put("uid", account.getId());
			} else if ("Delete".equals(action)) {
				String id = object.getString("bimUid");
				this.removeById(id);
				// Role links of the deleted id are removed as well, so no links point to the
				// removed account.
				userRoleMapper.delete(new LambdaQueryWrapper<UserRole>().eq(UserRole::getUserId, id));
			} else if ("QueryAllUserIds".equals(action)) {
				result.put("userIdList", this.lambdaQuery().select(ElsSubAccount::getId)
						.eq(ElsSubAccount::getElsAccount, elsAccount).list()
						.stream().map(ElsSubAccount::getId).collect(Collectors.toList()));
			} else if ("QueryUserById".equals(action)) {
				ElsSubAccount account = this.getById(object.getString("bimUid"));
				if (account == null) {
					throw new ELSBootException("账号不存在：" + object.getString("bimUid"));
				}
				result.put("account", toOpenJson(account));
			} else {
				// An unknown action throws after the finally block restores the tenant, so the
				// default success result is never returned for it.
				throw new ELSBootException("不支持的 action：" + action);
			}
		} finally {
			// The tenant seen before the call is put back, or cleared if there was none, even when
			// an action throws.
			if (StringUtils.isNotBlank(tenant)) {
				TenantContext.setTenant(tenant);
			} else {
				TenantContext.clear();
			}
		}
		return result;
	}

	/** the account fields of a BIM record (names as in AccountSchema) */
	private ElsSubAccount bimValues(JSONObject object) {
		ElsSubAccount values = new ElsSubAccount();
		values.setSubAccount(object.getString("subAccount"));
		values.setRealname(object.getString("realname"));
		// realname fills both realname and fullName.
		values.setFullName(object.getString("realname"));
		values.setBirthday(object.getDate("birthday"));
		values.setSex(object.getInteger("sex"));
		values.setEmail(object.getString("email"));
		values.setOrgCode(object.getString("orgCode"));
		values.setStatus(object.getInteger("status"));
		values.setPost(object.getString("post"));
		values.setTelephone(object.getString("telephone"));
		// telephone fills both telephone and phone.
		values.setPhone(object.getString("telephone"));
		values.setPostcode(object.getString("postcode"));
		values.setAddress(object.getString("address"));
		values.setWorkNo(object.getString("workNo"));
		return values;
	}

	/**
	 * persons 为审批人子账号（逗号分隔，可带 “elsAccount_” 前缀；不带时用 jsonObject 的 elsAccount 或当前租户）。
	 */
	@Override
	public List<String> getAuditSubAccountId(JSONObject jsonObject, String persons) {
		List<String> ids = new ArrayList<>();
		if (StringUtils.isBlank(persons)) {
			return ids;
		}
		// The ELS account for plain names comes from jsonObject, then the current tenant if that
		// is blank.
		String elsAccount = jsonObject == null ? null : jsonObject.getString("elsAccount");
		if (StringUtils.isBlank(elsAccount)) {
			elsAccount = TenantContext.getTenant();
		}
		for (String person : persons.split(",")) {
			String key = person.trim();
			if (key.isEmpty()) {
				continue;
			}
			// A name containing "_" is used as the full key: for persons "100_a, b" under tenant
			// "200" the lookups are "100_a" and "200_b".
			ElsSubAccount account = key.contains("_") ? userMapper.getUserByAccount(key) : this.getByAccount(elsAccount, key);
			// Unknown names are skipped and repeated accounts appear once, in their first
			// position.
			if (account != null && !ids.contains(account.getId())) {
				ids.add(account.getId());
			}
		}
		return ids;
	}

	/** the account that an open API call names: id, or elsAccount (default: tenant) and subAccount */
	private ElsSubAccount findForOpenApi(JSONObject param) {
		ElsSubAccount account = null;
		// A non-blank id wins over subAccount; with neither given, or no match, the call throws.
		if (StringUtils.isNotBlank(param.getString("id"))) {
			account = this.getById(param.getString("id"));
		} else if (StringUtils.isNotBlank(param.getString("subAccount"))) {
			account = this.getByAccount(StringUtils.defaultIfBlank(param.getString("elsAccount"), TenantContext.getTenant()),
					param.getString("subAccount"));
		}
		if (account == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_eyxMK_a03c8815", "账号不存在！"));
		}
		return account;
	}

	private JSONObject toOpenJson(ElsSubAccount account) {
		// The account is converted to a JSON object and the password, salt and secret keys are
		// removed from it.
		JSONObject json = (JSONObject) JSON.toJSON(account);
		json.remove("password");
		json.remove("salt");
		json.remove("secret");
		return json;
	}

	@Override
	public JSONObject queryByOpenApi(JSONObject param) {
		return toOpenJson(findForOpenApi(param));
	}

	/**
	 * 其余字段为新值；ELS 账号与子账号不可改；password 给出时以新的盐加密；selectedroles 给出时重设角色。
	 */
	@Override
	@CacheEvict(value = {"sys:cache:user"}, allEntries = true)
	@SrmTransaction
	public JSONObject updateByOpenApi(JSONObject param) {
		ElsSubAccount account = findForOpenApi(param);
		// Every key in param that matches an entity property becomes an update value, so fields
		// not sent stay null.
		ElsSubAccount values = param.toJavaObject(ElsSubAccount.class);
		values.setId(account.getId());
		// The ELS account, sub-account, salt and password from param are discarded so they can
		// change only through the password branch below.
		values.setElsAccount(null);
		values.setSubAccount(null);
		values.setSalt(null);
		values.setPassword(null);
		if (StringUtils.isNotBlank(param.getString("password"))) {
			String salt = ConvertUtils.randomGen(8);
			values.setSalt(salt);
			values.setPassword(PasswordUtil.encrypt(account.getElsAccount() + "_" + account.getSubAccount(), param.getString("password"), salt));
		}
		this.updateById(values);
		// The presence of the key triggers the reset, so an empty selectedroles removes every role
		// link and adds none.
		if (param.containsKey("selectedroles")) {
			userRoleMapper.delete(new LambdaQueryWrapper<UserRole>().eq(UserRole::getUserId, account.getId()));
			insertRole(account, param.getString("selectedroles"));
		}
		return toOpenJson(this.getById(account.getId()));
	}

	@Override
	@CacheEvict(value = {"sys:cache:user"}, allEntries = true)
	@SrmTransaction
	public JSONObject deleteByOpenApi(JSONObject param) {
		ElsSubAccount account = findForOpenApi(param);
		// The row is removed by id and its role links are deleted; the reply echoes the identity
		// read before removal.
		this.removeById(account.getId());
		userRoleMapper.delete(new LambdaQueryWrapper<UserRole>().eq(UserRole::getUserId, account.getId()));
		JSONObject result = new JSONObject();
		result.put("id", account.getId());
		result.put("elsAccount", account.getElsAccount());
		result.put("subAccount", account.getSubAccount());
		result.put("deleted", true);
		return result;
	}
}
