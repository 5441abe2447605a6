/*
 * Manages platform tenants: creating a tenant together with its first admin sub-account, plus
 * simple lookups, updates, deletes and a login validity check. Creation in saveElsTenant runs in
 * order: validate, save the tenant, save an admin role, build a sub-account with a random
 * password, link account and role, then seed notification settings and default menus. The database
 * writes share one transaction. The new credentials are then mailed, and mail errors do not undo
 * the tenant. createIfNotExistElsTenant is a lighter path that inserts only the tenant row when
 * none exists.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.EmailSendUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.mapper.ElsTenantMapper;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.util.DefaultUtils;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ElsTenantServiceImpl extends ServiceImpl<ElsTenantMapper, ElsTenant> implements  ElsTenantService {

	private static final Logger log = LoggerFactory.getLogger(ElsTenantServiceImpl.class);

	/**
	 * fromEmail and emailUsername both read spring.mail.username, so the sender address and the
	 * SMTP login are the same value.
	 */
	@Value("${spring.mail.username}")
	private String fromEmail;
	@Value("${spring.mail.username}")
	private String emailUsername;
	@Value("${spring.mail.host}")
	private String emailHost;
	@Value("${spring.mail.password}")
	private String emailPassword;
	@Value("${spring.mail.type}")
	private String type;
	@Value("${spring.mail.protocol}")
	private String protocol;
	@Value("${spring.mail.emailPort}")
	private String emailPort;
	@Autowired
	private ISysBaseAPI sysBaseAPI ;
	@Resource
	private RoleService roleService;
	@Resource
	private ElsSubAccountService elsSubAccountService ;
	@Resource
	private PersonalSettingService personalSettingService;
	@Resource
	private PermissionService permissionService;
	@Resource
	private RolePermissionService rolePermissionService;
	@Resource
	private InvokeBaseRpcService baseDubboService;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveElsTenant(ElsTenant elsTenant) {

		//(1)校验入参参数
		checkParam(elsTenant);

		//去除空格
		elsTenant.setElsAccount(elsTenant.getElsAccount().trim());

		//（2）保存平台租户
		saveElsTenantInfo(elsTenant);

		//（3）创建租户管理角色
		String tenantAccount = elsTenant.getElsAccount();
		// The role is saved here so that its id is available when the account is linked to it and
		// when role-permission rows are built in setPermission.
		Role role = creatElsAccountRole(tenantAccount);

		//（4）生成初始密码
		String password = ConvertUtils.randomGen(10);
		//（5）创建租户子账户
		ElsSubAccount account = creatElsSubAccount(elsTenant,tenantAccount, password);
		//（6）保存平台、子账户、角色三者关系
		elsSubAccountService.addUserWithRole(account, role.getId());
		//增加默认个人配置
		savePersonalSetting(tenantAccount,account.getSubAccount());
		//增加默认的配置菜单
		setPermission(tenantAccount, role);


		//（7）发送邮件
		if(StringUtils.isNotBlank(elsTenant.getEmail())) {
			// Any exception from sending is caught and logged, so it never leaves this method and
			// the transaction still commits; a tenant can therefore exist even if no mail arrived.
			try {
				EmailSendUtil.sendMail(
						elsTenant.getEmail(),
						"Demo 接口平台账号",
						fromEmail,
						null,
						null,
						"Demo 接口平台账号已为您申请成功,访问链接为："+ SpringContextUtils.getBean(StaticConfig.class).getConfig().get("service.address") +"。"
								+ "租户名：" + elsTenant.getCompanyName() + " 账号："
								+ elsTenant.getElsAccount() + "  " + "子账号："
								+ account.getSubAccount() + " 初始密码：" + password,
						emailUsername, emailPassword, emailHost, type, protocol,
						emailPort);
				// A second copy of the same credentials goes to a fixed admin mailbox with the
				// company name in the subject; it is sent only when the tenant has an email,
				// because it sits inside the same if block.
				EmailSendUtil.sendMail(
						"admin@company.example",
						elsTenant.getCompanyName() + "  " +"接口平台账号信息",
						fromEmail,
						null,
						null,
						"接口平台访问链接为："+ SpringContextUtils.getBean(StaticConfig.class).getConfig().get("service.address") +"。"
								+ "租户名：" + elsTenant.getCompanyName() + " 账号："
								+ elsTenant.getElsAccount() + "  " + "子账号："
								+ account.getSubAccount() + " 初始密码：" + password,
						emailUsername, emailPassword, emailHost, type, protocol,
						emailPort);
			}catch (Exception e){
				log.error("邮件发送失败:", e);
			}
		}
	}

	/**
	 * 校验入参参数
	 *
	 * @param elsTenant
	 */
	private void checkParam(ElsTenant elsTenant) {

		// Runs before the trim below, so a blank or whitespace-only account is rejected before the
		// uniqueness query trims it.
		Assert.isNotBlank(elsTenant.getElsAccount(), "租户账号不能为空!");

		QueryWrapper<ElsTenant> wrapper = new QueryWrapper();
		// The lookup uses the trimmed account, which matches the value saveElsTenant stores after
		// trimming, so " acme " collides with an existing "acme".
		wrapper.eq("els_account", elsTenant.getElsAccount().trim());
		// selectOne in MyBatis-Plus fails if more than one row matches, so duplicate rows already
		// in the table would surface here as an error.
		ElsTenant tenant = baseMapper.selectOne(wrapper);
		Assert.isNull(tenant, "租户账号已经存在!");
	}

	// 保存平台信息
	private void saveElsTenantInfo(ElsTenant elsTenant) {
		elsTenant.setAccountStatus(AccountStatusEnum.NORMAL.getCode());
		try {
			// The expiry date is a fixed literal; if parsing failed, the tenant would be saved
			// with no expiry date, which checkTenantIsEffective later compares against.
			elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		this.save(elsTenant);
	}

	// 创建平台角色
	private Role creatElsAccountRole(String tenantAccount) {
		Role role = new Role();
		role.setElsAccount(tenantAccount);
		role.setRoleName("企业管理员");
		role.setRoleCode("companyAdmin");
		roleService.save(role);
		return role;
	}

	// 创建平台子账号
	private ElsSubAccount creatElsSubAccount(ElsTenant elsTenant, String tenantAccount, String password) {
		ElsSubAccount account=new ElsSubAccount();
		account.setElsAccount(tenantAccount);
		// The sub-account name is derived from the tenant account, e.g. tenant "acme" becomes
		// "APIacme", so each tenant gets exactly one such admin login.
		account.setSubAccount("API" + tenantAccount);
		account.setRealname(elsTenant.getLinkman());
		account.setPhone(elsTenant.getPhone());
		account.setStatus(1);
		account.setEmail(elsTenant.getEmail());

		//设置密码盐
		String salt = ConvertUtils.randomGen(8);
		account.setSalt(salt);

		//设置密码
		String passwordEncode = PasswordUtil.encrypt(tenantAccount+"_"+account.getSubAccount(), password, salt);
		account.setPassword(passwordEncode);
		account.setDeleted(0);
		return account;
	}

	/**
	 * 创建 默认个人通信配置
	 * @param elsAccount
	 * @param subaccount
	 */
	public void savePersonalSetting(String elsAccount, String subaccount) {
		   // One setting row is created for each of these six channels, all with isReceive 0.
		   List<String> list = Arrays.asList("EMAIL","NEWS","VOICE","MSG","WECHAT","DINGTALK");
		   List<PersonalSetting> personalSettings=new ArrayList<>();
		   for (String receiveType: list){
			   PersonalSetting personalSetting=new PersonalSetting();
			   // The id is a UUID with its dashes removed, giving 32 hex characters.
			   personalSetting.setId(UUID.randomUUID().toString().replace("-",""));
			   personalSetting.setElsAccount(elsAccount);
			   personalSetting.setSubAccount(subaccount);
			   personalSetting.setCreateBy("1001");
			   personalSetting.setCreateTime(new Date());
			   personalSetting.setUpdateBy("1001");
			   personalSetting.setUpdateTime(new Date());
			   personalSetting.setReceiveType(receiveType);
			   personalSetting.setIsReceive(0);
			   personalSettings.add(personalSetting);
		   }
		   personalSettingService.saveBatch(personalSettings);
	}

	/**
	 * 子账号 
	 * 默认目录 新增
	 * @param elsAccount
	 * @param role
	 */
	public void setPermission(String elsAccount,Role role) {
		//关联权限   配置默认菜单
		List<CompanyPermission> companyPermissions=new ArrayList<>();
		// Template menus are the permissions flagged as default that belong to the fixed account
		// value below; each one becomes a tenant-owned copy.
		QueryWrapper<Permission> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("is_default_menu","1");
		queryWrapper.eq("els_account","100000");
		List<Permission> list = permissionService.list(queryWrapper);
		if (list!=null){
			for (Permission permission:list){
				CompanyPermission companyPermission = new CompanyPermission();
				// Each copy gets a fresh id, but permissionId keeps pointing at the template
				// permission. The role link below uses that template id rather than the copy's id.
				companyPermission.setId(IdWorker.getIdStr());
				companyPermission.setElsAccount(elsAccount);
				companyPermission.setPermissionId(permission.getId());
				companyPermission.setName(permission.getName());
				companyPermission.setSortNo(permission.getSortNo());
				companyPermission.setIcon(permission.getIcon());
				companyPermission.setIconColor(permission.getIconColor());
				companyPermission.setRuleFlag(permission.getRuleFlag());
				companyPermission.setStatus(permission.getStatus());
				companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
				companyPermission.setUpdateTime(new Date());
				companyPermissions.add(companyPermission);
			}
		}
		// With no template menus, nothing is inserted and the role gets no permissions.
		if (!companyPermissions.isEmpty()) {
			// Company menus are inserted before the role-permission rows that refer to the same
			// permission ids.
			permissionService.insertCompanyMeunBatch(companyPermissions);
			//构造完整的关联关系
			List<RolePermission> companyPermissionList = Lists.newArrayList();
			for (CompanyPermission companyPermission : companyPermissions) {
				//同步权限角色对应表
				RolePermission rolePermission = new RolePermission();
				rolePermission.setElsAccount(elsAccount);
				rolePermission.setRoleId(role.getId());
				rolePermission.setPermissionId(companyPermission.getPermissionId());
				companyPermissionList.add(rolePermission);
			}
			if (CollUtil.isNotEmpty(companyPermissionList)) {
				rolePermissionService.saveBatch(companyPermissionList);
			}
		}
	}

	@Override
	public void updateElsTenant(ElsTenant elsTenant) {
		// updateById writes the entity's non-null fields by primary key; the account is not
		// re-checked for uniqueness here.
		baseMapper.updateById(elsTenant);
	}

	@Override
	public void delElsTenant(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchElsTenant(List<String> idList) {
		// Removes all rows whose ids are in the list in one statement.
		baseMapper.deleteBatchIds(idList);
	}


	@Override
	public Result<JSONObject> checkTenantIsEffective(String elsAccount) {
		// Checks run in this order: unknown account, then frozen status, then expiry. The first
		// failure sets a 500 error, writes a log, and returns.
		QueryWrapper<ElsTenant> wrapper = new QueryWrapper();
		wrapper.eq("els_account", elsAccount);
		ElsTenant tenant = baseMapper.selectOne(wrapper);
		Result<JSONObject> result = new Result();
		if(tenant==null) {
			// An unknown account gets the same wording as a bad password, while the log records
			// the real reason.
			result.error500("用户名或密码错误");
			sysBaseAPI.addLog("用户登录失败，ELS账号不存在！", 1,null);
			return result;
		}
		if(AccountStatusEnum.FROZEN.getCode().equals(tenant.getAccountStatus())){
			sysBaseAPI.addLog("用户登录失败，ELS账号:" + elsAccount + "已冻结！", 1,null);
			result.error500("该ELS账号已冻结，请联系管理员");
			return result;
		}
		// Expiry is compared with the current time, so an account stays valid until the stored
		// expiry instant passes.
		if((new Date()).after(tenant.getExpiryDate())){
			sysBaseAPI.addLog("用户登录失败，ELS账号:" + elsAccount + "已失效！", 1,null);
			result.error500("该ELS账号已过有效日期，请联系管理员");
			return result;
		}
		// A valid tenant returns the Result as constructed, with no error set; callers treat that
		// as success.
		return result;
	}

	@Override
	public ElsTenant selectElsTenantInfo(String elsAccount) {
		QueryWrapper<ElsTenant> wrapper = new QueryWrapper();
		wrapper.eq("els_account", elsAccount);
		// Returns null when no tenant has this account; the match is exact with no trimming.
		ElsTenant tenant = baseMapper.selectOne(wrapper);
		return tenant;
	}

	@Override
	public List<ElsTenant> selectElsTenantInfoList() {
		QueryWrapper<ElsTenant> wrapper = new QueryWrapper();
		// Only rows whose is_deleted equals DEL_FLAG_0 are returned.
		wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		List<ElsTenant> tenantList = baseMapper.selectList(wrapper);
		return tenantList;
	}

	@Override
	public ElsTenant createIfNotExistElsTenant(String elsAccount, String companyName) {
		// "limit 1" keeps getOne from failing when duplicate rows exist; the first row returned is
		// used.
		ElsTenant elsTenant = this.getOne(new QueryWrapper<ElsTenant>().eq("els_account", elsAccount).last("limit 1"));
		if (elsTenant == null) {
			elsTenant = new ElsTenant();
			// Only the tenant row is created here: no role, sub-account, settings or menus, unlike
			// saveElsTenant.
			elsTenant.setAccountStatus("1");
			elsTenant.setElsAccount(elsAccount);
			elsTenant.setCompanyName(companyName);
			elsTenant.setSourceType("2");
			try {
				elsTenant.setExpiryDate(DefaultUtils.getExpiryDate());
			} catch (ParseException e) {
				// If the default date cannot be parsed, the tenant is still saved, but with no
				// expiry date.
				log.warn("default expiry date of tenant {} not set", elsAccount);
			}
			this.save(elsTenant);
		}
		// Returns either the existing row or the newly saved one, so repeated calls with the same
		// account do not insert again.
		return elsTenant;
	}
}
