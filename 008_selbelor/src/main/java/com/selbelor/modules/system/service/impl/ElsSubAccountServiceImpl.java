/*
 * Manages tenant-scoped sub-account users through a MyBatis-Plus service. It covers password reset
 * and change with policy checks and audit rows, user creation with a generated avatar and role
 * links, role edits that keep a company admin, permission and role lookups, login validity checks,
 * and hand-over of an account's data. Several lookups build the login key as tenant + "_" +
 * subAccount, with the tenant taken from TenantContext, so the tenant must be set before calling
 * them. Password hashes are keyed by "elsAccount_subAccount" plus a per-user salt, and most
 * user-changing methods evict the whole "sys:cache:user" cache.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.SysUserCacheInfo;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.ImgCreatorUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;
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
import com.selbelor.modules.system.service.CompanyInterfaceConfigItemService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.util.PwVerifyUtil;
import com.selbelor.modules.system.vo.ElsPwComplexityAndMinLenVo;
import com.selbelor.modules.system.vo.PermissionVO;
import com.google.common.collect.Lists;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 用户表
 */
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
    @Autowired
    private CompanyInterfaceConfigItemService companyInterfaceConfigItemService;
    @Autowired
    private InterfaceUtil interfaceUtil;
	@Autowired
	private FileRpcService fileRpcService;

	/**
	 * Upload root from configuration; it prefixes the avatar upload destination and is stripped
	 * again from the returned path to build the stored avatar value.
	 */
	@Value("${els.path.upload}")
	private String uploadpath;

	/**
	 * Pattern for the per-day upload folder name, which is eight digits of year, month and day.
	 */
	private final static String STR_FORMAT = "yyyyMMdd";

	/**
	 * Applies the company's password rules to a plain password. If no complexity/min-length row
	 * exists, nothing is checked. A blank complexity skips only the complexity check, while the
	 * minimum length is always checked once a row exists. The complexity JSON is parsed into a map
	 * for PwVerifyUtil, which decides how a rejection is reported.
	 */
	private void pwComplexityAndLenVerify(String elsAccount,String pwString){
        ElsPwComplexityAndMinLenVo complexityAndMinLenVo = pwSecurityMapper.getComplexityAndMinLen(elsAccount);
        if (complexityAndMinLenVo==null)
            return;
        //密码复杂度校验
        if (StringUtils.isNotBlank(complexityAndMinLenVo.getComplexity()))
            PwVerifyUtil.pwComplexityVerify(JSONObject.parseObject(complexityAndMinLenVo.getComplexity(), HashMap.class), pwString);
        //密码长度校验
        PwVerifyUtil.pwMinLengthVerify(pwString, complexityAndMinLenVo.getMinLength());
    }

    /**
     * Writes one audit row per password change, with the operator as both creator and updater and
     * a single timestamp for both times.
     */
    private void addPwUpdateRecord(String elsAccount,String elsSubAccount,String userName,String loginSubAccount){
        ElsPasswordRecord elsPasswordRecord = new ElsPasswordRecord();
        Date now = new Date();
        elsPasswordRecord
                .setElsSubAccount(elsSubAccount)
                .setUserName(userName)
                .setElsAccount(elsAccount)
                .setCreateBy(loginSubAccount)
                .setUpdateBy(loginSubAccount)
                .setCreateTime(now)
                .setUpdateTime(now);
        pwRecordMapper.insert(elsPasswordRecord);
    }

    /**
     * Keeps a per-sub-account counter of password changes. If a row exists, its count goes up by
     * one and only the counter and update fields are written, through the same wrapper used for
     * the lookup. If not, a row is created with count 0 and the given password creation date. So
     * the first reset stores 0, and the second makes it 1.
     */
    private void updatePwPolicy(String elsAccount,String elsSubAccount,String userName,String loginSubAccount,Date pwCreateDate){
	    LambdaQueryWrapper<ElsPasswordPolicy> lambdaQueryWrapper = Wrappers.lambdaQuery();
	    lambdaQueryWrapper
                .eq(BaseEntity::getElsAccount, elsAccount)
                .eq(ElsPasswordPolicy::getElsSubAccount, elsSubAccount);
        ElsPasswordPolicy record = pwPolicyMapper.selectOne(lambdaQueryWrapper);
        ElsPasswordPolicy elsPasswordPolicy = new ElsPasswordPolicy();
        Date now = new Date();
        if (record!=null){
            // A null stored count counts as 0, so it becomes 1 rather than failing on unboxing.
            elsPasswordPolicy.setChangeTime((record.getChangeTime()==null?0:record.getChangeTime())+1)
                    .setUpdateBy(loginSubAccount)
                    .setUpdateTime(now);
            pwPolicyMapper.update(elsPasswordPolicy,lambdaQueryWrapper);
            return;
        }
	    elsPasswordPolicy.setElsSubAccount(elsSubAccount)
                .setUserName(userName)
                .setPasswordCreateDate(pwCreateDate)
                .setChangeTime(0)
                .setElsAccount(elsAccount)
                .setCreateBy(loginSubAccount)
                .setCreateTime(now)
                .setUpdateBy(loginSubAccount)
                .setUpdateTime(now);
	    pwPolicyMapper.insert(elsPasswordPolicy);
    }

	/**
	 * Checks the old password by hashing it with the stored salt and comparing it to the stored
	 * hash, before any check on the new one, so a wrong old password is reported first. Then the
	 * new password must be non-empty, differ from the old one, equal the confirmation and pass the
	 * policy. The audit row and policy counter are written before the new hash is saved.
	 */
	@SuppressWarnings("unchecked")
	@Override
	@CacheEvict(value={"sys:cache:user"}, allEntries=true)
	public Result<?> resetPassword(String subAccount, String oldpassword, String newpassword,String confirmpassword) {
		// The lookup key is tenant + "_" + subAccount; for tenant "100" and "jack" this is
		// "100_jack".
		ElsSubAccount user = userMapper.getUserByAccount(TenantContext.getTenant()+"_"+subAccount);
		String passwordEncode = PasswordUtil.encrypt(TenantContext.getTenant()+"_"+subAccount, oldpassword, user.getSalt());
		if (!user.getPassword().equals(passwordEncode)) {
			return Result.error(I18nUtil.translate("i18n_alert_OwoWNNSW_29bef277","旧密码输入错误!"));
		}
		if (ConvertUtils.isEmpty(newpassword)) {
			return Result.error(I18nUtil.translate("i18n_alert_VwoxiTLVW_5c8c5208","新密码不允许为空!"));
		}
        // Compares the raw strings, so resubmitting the current password is rejected here and
        // never reaches the policy check.
        if (oldpassword.equals(newpassword)){
            return Result.error(I18nUtil.translate("i18n_alert_VwoxOUOwoIRW_aaf98fe","新密码不能与旧密码一致!"));
        }
		if (!newpassword.equals(confirmpassword)){
			return Result.error(I18nUtil.translate("i18n_alert_RmWNwoxIR_5a67fad7","两次输入密码不一致!"));
		}
        //密码复杂度验证
        pwComplexityAndLenVerify(TenantContext.getTenant(),newpassword);

        // The operator is the current Shiro principal, which can differ from the sub-account being
        // reset; it is recorded as creator and updater.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        //保存密码更改记录
        addPwUpdateRecord(TenantContext.getTenant(),subAccount,user.getRealname(),sysUser.getSubAccount());
        updatePwPolicy(TenantContext.getTenant(),subAccount,user.getRealname(),sysUser.getSubAccount(),user.getCreateTime());

		// Reuses the stored salt, so only the hash changes.
		String password = PasswordUtil.encrypt(TenantContext.getTenant()+"_"+subAccount, newpassword, user.getSalt());
		// Updates by id with an entity that carries the new hash and the account's current
		// validity date.
		this.userMapper.update(new ElsSubAccount().setPassword(password).setAccountValidityDate(user.getAccountValidityDate()),new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getId,user.getId()));
		return Result.ok(I18nUtil.translate("i18n_alert_wosRLRW_ca627356","密码重置成功!"));
	}

	/**
	 * Checks the policy against the current tenant, then gives the account a fresh 8-character
	 * salt. The hash is keyed by the account's own elsAccount and subAccount rather than the
	 * tenant context. The caller's object is changed in place, so afterwards it holds the hash and
	 * the new salt. The whole entity is updated by id, so its other fields are written as well.
	 */
	@SuppressWarnings("unchecked")
	@Override
	@CacheEvict(value= {"sys:cache:user"},allEntries=true)
	@Transactional(rollbackFor=RuntimeException.class)
	public Result<?> changePassword(ElsSubAccount account) {
        //密码复杂度验证
	    pwComplexityAndLenVerify(TenantContext.getTenant(),account.getPassword());

		String salt = ConvertUtils.randomGen(8);
		account.setSalt(salt);
		String password = account.getPassword();
		String passwordEncode = PasswordUtil.encrypt(account.getElsAccount()+"_"+account.getSubAccount(), password, salt);
		account.setPassword(passwordEncode);
		this.userMapper.updateById(account);
		
		return Result.ok(I18nUtil.translate("i18n_alert_wocrLRW_1e3a7b4c","密码修改成功!"));
	}

	@Override
	@CacheEvict(value= {"sys:cache:user"},allEntries=true)
	@Transactional(rollbackFor=Exception.class)
	public boolean deleteUser(String userId) {
		//删除用户
		this.removeById(userId);
		// Returns false whatever removeById did.
		return false;
	}

	@Override
	@CacheEvict(value= {"sys:cache:user"},allEntries=true)
	@Transactional(rollbackFor=Exception.class)
	public boolean deleteBatchUsers(String userIds) {
		//删除用户
		this.removeByIds(Arrays.asList(userIds.split(",")));
		return false;
	}

	@Override
	public ElsSubAccount getUserBySubAccount(String subAccount) {
		// Looks the user up by the tenant_subAccount key, in the same form resetPassword uses.
		return this.userMapper.getUserByAccount(TenantContext.getTenant()+"_"+subAccount);
	}

	@Override
	public ElsSubAccount getUserByAccount(String account) {
		return this.userMapper.getUserByAccount(account);
	}

	@Override
	@Transactional
	public ElsSubAccount addUserWithRole(ElsSubAccount user, String roles) {
		// The user is saved first so that its generated id exists when the role links are inserted
		// from it.
		this.save(user);
		//处理用户角色
		insertRole(user, roles);
		return user;
	}

	@Override
	public ElsSubAccount saveUserWithRole(ElsSubAccount account, String roles) {
		// New accounts start with status 1 and deleted 0, and the plain password on the argument
		// is replaced by its hash with a fresh 8-character salt.
		account.setStatus(1);
		String salt = ConvertUtils.randomGen(8);
		account.setSalt(salt);
		String password = account.getPassword();
		String passwordEncode = PasswordUtil.encrypt(account.getElsAccount()+"_"+account.getSubAccount(), password, salt);
		account.setPassword(passwordEncode);
		account.setDeleted(0);
		// An avatar image is generated from the real name; when none comes back, the account keeps
		// whatever avatar it had.
		byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
		if (null != bytes) {
			// The name is the current millis plus ".jpg", and the path prefixes another millis
			// read, so with both reads at 1000 the file becomes "10001000.jpg" under the day
			// folder.
			String fileName = System.currentTimeMillis()+".jpg";
			String filePath = getFilePath() + File.separator + System.currentTimeMillis()+fileName;
			// Backslashes from a Windows separator are turned into "/" so the upload path has one
			// form on every platform.
			if(filePath.contains("\\")){
				filePath=filePath.replace("\\", "/");
			}
			String avatar = fileRpcService.uploadFiles(bytes, uploadpath+filePath, fileName);
			// The stored avatar is a fixed prefix plus the uploaded path with the upload root
			// removed.
			account.setAvatar("/opt/upFiles"+avatar.replace(uploadpath,""));
		}
		addUserWithRole(account,roles);
		// Returns null; the saved entity, including its generated id, is the argument itself.
		return null;
	}

	@Override
	@CacheEvict(value={"sys:cache:user"},allEntries=true)
	@Transactional
	public void editUserWithRole(ElsSubAccount user, String roles) {
		// The company must have a role with code companyAdmin, and the first match is used as the
		// admin role.
		List<Role> roleList = roleService.list(new QueryWrapper<Role>().lambda().eq(Role::getElsAccount,user.getElsAccount()).eq(Role::getRoleCode,"companyAdmin"));
		Assert.notEmpty(roleList,I18nUtil.translate("i18n_alert_AEslTMKRvjWWWWWWKy_325f6a36","企业中必须存在管理员角色") + "companyAdmin");
		String roleId = roleList.get(0).getId();
		//提交的角色中不含管理员角色时，需确认企业中仍有人拥有管理员角色
		if(!(","+roles+",").contains(","+roleId+",")){
			// Looks only at other users' assignments, since this user's rows are about to be
			// replaced by the submitted roles.
			List<UserRole> userRoles = userRoleMapper.selectList(new QueryWrapper<UserRole>().lambda().eq(UserRole::getRoleId,roleId).ne(UserRole::getUserId,user.getId()));
			//如果为空，说明该管理员角色无人赋予，则无法编辑该角色用户,可能删除，也可能移除该角色
			Assert.notEmpty(userRoles,I18nUtil.translate("i18n_alert_AEslTMKRvjWWWWWWKy_325f6a36","企业中必须存在管理员角色"));
		}
		// Order matters: the user is updated, all of its role links are deleted, the cached
		// account entry is dropped, and only then are the submitted roles inserted, so the user
		// never ends up with both old and new links.
		this.updateById(user);
		//先删后加
		this.userRoleMapper.delete(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId,user.getId()));
		//更新用户缓存
		redisUtil.del("ELSACCOUNT_SUBACCOUNT" + user.getElsAccount() + user.getSubAccount());
		insertRole(user,roles);
	}

	/**
	 * Inserts one user-role link per comma-separated id without removing existing ones, so callers
	 * that replace roles must delete first. Null or empty roles insert nothing, and a repeated id
	 * is inserted twice.
	 */
	private void insertRole(ElsSubAccount user, String roles){
		//处理用户角色 更新了不会删除之前的角色，需要手动删除用户-角色关系
		if (ConvertUtils.isNotEmpty(roles)) {
			String[] arr = roles.split(",");
			for (String roleId : arr) {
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
		// 查询用户拥有的角色集合

		List<String> roles = userRoleMapper.getRoleByUserName(elsAccount,subAccount);
		log.info("-------通过数据库读取用户拥有的角色Rules------"+ "account： "+elsAccount+"_"+subAccount+",Roles size: "+ roles.size() );
		// Copying into a set collapses role codes that the query returns more than once.
		return new HashSet<>(roles);
	}

	@Override
	public Set<String> getUserPermissionsSet(String account) {
		Set<String> permissionSet = new HashSet<>();
		// The account must be "elsAccount_subAccount": "100_jack" gives "100" and "jack". Without
		// an underscore, the [1] index throws, and any part after a second underscore is ignored.
		List<PermissionVO> permissionList = permissionMapper.queryByAccount(account.split("_")[0],account.split("_")[1],0);
		for (PermissionVO po : permissionList) {
			if(ConvertUtils.isNotEmpty(po.getPerms())){
				// A perms value like "a;b" adds both "a" and "b", a value without ";" is added
				// whole, and empty values are skipped.
				if(po.getPerms().contains(";")){
					List<String> itemList = Arrays.asList(po.getPerms().split(";"));
					permissionSet.addAll(itemList);
					continue;
				}
				permissionSet.add(po.getPerms());
			}
		}
		log.info("-------通过数据库读取用户拥有的权限Perms------"+ "account： "+account+",Perms size: "+ permissionSet.size() );
		return permissionSet;
	}

	@Override
	public SysUserCacheInfo getCacheUser(String account) {
		SysUserCacheInfo info = new SysUserCacheInfo();
		// The one-department flag is always true. When no user is found, that flag is the only
		// field set.
		info.setOneDepart(true);
		LoginUser user = baseAPI.getUserByAccount(account);
		if(user!=null) {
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
	public IPage<ElsSubAccount> getUserByDepartIdAndQueryWrapper(Page<ElsSubAccount> page,String departId,QueryWrapper<ElsSubAccount> queryWrapper){
		LambdaQueryWrapper<ElsSubAccount> lambdaQueryWrapper = queryWrapper.lambda();
		// This changes the caller's wrapper, adding a not-deleted filter and a department
		// subquery.
		lambdaQueryWrapper.eq(ElsSubAccount::getDeleted,"0");
		// departId 以绑定参数方式传入 SQL
		lambdaQueryWrapper.apply("id IN (SELECT user_id FROM sys_user_depart WHERE dep_id = {0})", departId);
		return userMapper.selectPage(page, lambdaQueryWrapper);
	}

	@Override
	public IPage<ElsSubAccount> getUserByRoleId(Page<ElsSubAccount> page, String roleId, String username) {
		return userMapper.getUserByRoleId(page, roleId, username);
	}

	@Override
	@CacheEvict(value= {"sys:cache:user"}, key="#username")
	public void updateUserDepart(String username, String orgCode) {
		baseMapper.updateUserDepart(username, orgCode);
	}

	@Override
	public ElsSubAccount getUserByPhone(String phone){
		return userMapper.getUserByPhone(phone);
	}

	@Override
	public ElsSubAccount getBindPhoneByPhoneAndAccount(String elsAccount, String subAccount, String phone) {
		return userMapper.getBindPhoneByPhoneAndAccount(elsAccount,subAccount,phone);
	}

	@Override
	public ElsSubAccount getUserByEmail(String email) {
		return userMapper.getUserByEmail(email);
	}

	@Override
	public ElsSubAccount getBindEmailByEmailAndAccount(String elsAccount, String subAccount, String email) {
		return userMapper.getBindEmailByEmailAndAccount(elsAccount,subAccount,email);
	}

	/**
	 * 检查用户是否有效
	 * @param account
	 * @return
	 */
	@Override
	public Result<?> checkUserIsEffective(ElsSubAccount account){
		Result<?> result = new Result<Object>();
		//情况1：根据用户信息查询，该用户不存在
		if (account == null) {
			result.error500(I18nUtil.translate("i18n_alert_rjDxMKWVdi_533e2538","该用户不存在，请注册"));
			baseAPI.addLog("用户登录失败，用户不存在！", 1, null);
			return result;
		}
		//情况2：根据用户信息查询，该用户已注销
		if (CommonConstant.DEL_FLAG_1.equals(account.getDeleted())) {
			baseAPI.addLog("用户登录失败，用户名:" + account.getSubAccount() + "已注销！", 1, null);
			result.error500(I18nUtil.translate("i18n_alert_rjDIdXW_d3c8a06b","该用户已注销"));
			return result;
		}
		//情况3：根据用户信息查询，该用户已冻结
		if (CommonConstant.USER_FREEZE.equals(account.getStatus())) {
			baseAPI.addLog("用户登录失败，用户名:" + account.getSubAccount() + "已冻结！", 1, null);
			result.error500(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b","该用户已注销"));
			return result;
		}
		//情况4：根据用户信息查询，该用户不在有效期限内
		if (null != account.getAccountValidityDate() && System.currentTimeMillis() > account.getAccountValidityDate().getTime()) {
			baseAPI.addLog("用户登录失败，用户名:" + account.getSubAccount() + "已过有效期限！", 1, null);
			result.error500(I18nUtil.translate("i18n_alert_LjeDIRjXAWWdVVKHRvjW_2e44c8f3","您的账户已过有效期限，详情请联系管理员！"));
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

	@Override
	@Transactional
	public void deliverTo(String sourceAccountId, String targetAccountId) {
		// Loads both accounts by id and passes each bean of type AccountDeliverToService both of
		// them, in the order of the bean names, within one transaction.
		ElsSubAccount sourceAccount = getById(sourceAccountId);
		ElsSubAccount targetAccount = getById(targetAccountId);
		String[] beans = SpringContextUtils.getApplicationContext().getBeanNamesForType(AccountDeliverToService.class);
		for(String bean:beans){
			AccountDeliverToService deliverToService = (AccountDeliverToService) SpringContextUtils.getBean(bean);
			deliverToService.deliverTo(sourceAccount, targetAccount);
		}
	}

	@Override
	public boolean createUserIfNotExist(ElsSubAccount account) {
		// Remembers the caller's tenant, switches to the account's company for the lookup and
		// insert, and in the finally block restores it, or clears it when it was blank.
		String tenant = TenantContext.getTenant();
		try {
			TenantContext.setTenant(account.getElsAccount());
			LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
			// Only the id is selected, with "limit 1", since the check needs just existence and
			// the id.
			wrapper.select(ElsSubAccount::getId);
			wrapper.eq(BaseEntity::getElsAccount, account.getElsAccount())
					.eq(ElsSubAccount::getSubAccount, account.getSubAccount()).last(" limit 1");
			ElsSubAccount elsSubAccount = baseMapper.selectOne(wrapper);
			// Returns true when the account already exists, after copying its id into the
			// argument; it returns false after inserting a new one.
			if (null != elsSubAccount) {
				account.setId(elsSubAccount.getId());
				return true;
			}
			save(account);
			return false;
		} finally {
			if (StrUtil.isNotBlank(tenant)) {
				TenantContext.setTenant(tenant);
			} else {
				TenantContext.clear();
			}
		}
	}

	@Override
	public List<ElsSubAccount> getAccountListByElsSubAccountWithoutUser(List<String> elsSubAccountList) {
		// A null or empty list returns a new empty list without querying.
		if (CollUtil.isEmpty(elsSubAccountList)) {
			return Lists.newArrayList();
		}

		return baseMapper.selectWithoutElsAccountByElsSubAccount(elsSubAccountList);
	}

	@Override
	public List<ElsSubAccount> getAccountList(String elsAccount, List<String> subAccounts) {
		// Matches the given sub-accounts within one company.
		return baseMapper.selectList(new LambdaQueryWrapper<ElsSubAccount>()
				.eq(ElsSubAccount::getElsAccount, elsAccount)
				.in(ElsSubAccount::getSubAccount, subAccounts)
		);
	}

	@Override
	public void getSubAccountFormERP() {
		// Collects the interface configs for the code "getAccount" for the current tenant and
		// returns early if there are none. Each config item then triggers one call, with the
		// tenant as bus_account and the item's interface code. The same custom object carrying
		// elsAccount is shared by every call.
		String elsAccount = TenantContext.getTenant();
		List<String> codes = Arrays.asList("getAccount");
        List<CompanyInterfaceConfigItem> configItemList = new ArrayList<>();

        for (String code : codes) {
            configItemList.addAll(companyInterfaceConfigItemService.getConfig(elsAccount, code));
        }
		if (CollectionUtils.isEmpty(configItemList)) {
			return;
		}
		JSONObject custom = new JSONObject();
		custom.put("elsAccount", elsAccount);
		for (CompanyInterfaceConfigItem item : configItemList) {
			JSONObject param = new JSONObject();
			param.put("bus_account", elsAccount);
			param.put("srm_interface_code",item.getSrmInterfaceCode());
			interfaceUtil.callInterface(elsAccount, item.getCompanyCode(), param, custom);
		}
	}

	@Override
	public List<ElsSubAccount> findAccountByElsAccountId(String elsAccount, String sourceSystem) {
		LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(BaseEntity::getElsAccount, elsAccount);
		// A blank sourceSystem selects accounts with a non-null, non-empty sourceId; otherwise
		// only accounts with that exact source system match.
		if (StringUtils.isBlank(sourceSystem)) {
			//sourceId不为空
			wrapper.isNotNull(ElsSubAccount::getSourceId);
			wrapper.ne(ElsSubAccount::getSourceId,"");
		} else {
			wrapper.eq(ElsSubAccount::getSourceSystem, sourceSystem);
		}

		return this.list(wrapper);
	}

	@Override
	public List<String> findSupplierAccounts(String elsAccount) {
		List<String> supplierAccounts = userMapper.findSupplierAccounts(elsAccount);
		return supplierAccounts;
	}

	/**
	 * Builds the relative folder separator + "files" + separator + tenant + separator + day, which
	 * the avatar upload places under the upload root.
	 */
	private String getFilePath() {
		String bizPath = "files";
		LocalDateTime time = LocalDateTime.now();
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
		String nowDay = dtf.format(time);
		String elsAccount = TenantContext.getTenant();
		return File.separator +bizPath+File.separator+elsAccount+File.separator+nowDay ;
	}

}
