/*
 * Imports sub-accounts for the current tenant from spreadsheet rows that arrive as maps of field
 * names to values. Each row becomes an account with a fresh id, the tenant's account, an
 * organization code looked up by name, a salted password hash and enabled status, plus one
 * user-role link found by role code. The batch is checked for repeated sub-account names, first
 * within the rows and then against the database, before anything is saved. Accounts are saved
 * before their role links, and a chat group is then set up for each new user id.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.AbstractExcelHandler;
import com.selbelor.modules.system.service.BaseImGroupService;
import com.selbelor.modules.system.service.ElsSubAccountOrgService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class ElsSubAccountExcelHandler extends AbstractExcelHandler {

	@Autowired
	private ElsSubAccountService elsSubAccountService;
	@Autowired
	private RoleService roleService;
	@Autowired
	private UserRoleService userRoleService;
	
	@Override
	public void importExcel(List<Map<String, Object>> dataList) {
		String elsAccount = TenantContext.getTenant();
		List<ElsSubAccount> accountList = new ArrayList<>();
		List<UserRole> userRoleList = new ArrayList<>();
		List<Role> roleList = roleService.list();
		// Role codes map to role ids; Collectors.toMap throws IllegalStateException if two roles
		// share a code.
		Map<String,String>roleMap = roleList.stream().collect(Collectors.toMap(Role::getRoleCode, Role::getId));
		ElsSubAccountOrgService elsSubAccountOrgService = (ElsSubAccountOrgService)SpringContextUtils.getBean("purchaseOrganizationInfoServiceImpl");
		Map<String, String> deptMap = elsSubAccountOrgService.getDeptOrganization(elsAccount);
		//循环解析数据并转化为实体对象
		for(Map<String, Object> data:dataList){
			ElsSubAccount account = JSON.parseObject(JSON.toJSONString(data), ElsSubAccount.class);
			String roleCode = (String)data.get("roleCode");
			//组织名称转编码
			String orgCode = account.getOrgCode();
			account.setId(IdWorker.getIdStr());
			account.setElsAccount(elsAccount);
			// The row's orgCode holds a department name here; it is swapped for the matching code
			// from deptMap, and a name with no entry leaves orgCode null.
			account.setOrgCode(deptMap.get(orgCode));
			String salt = ConvertUtils.randomGen(8);
			account.setSalt(salt);
			// A blank password falls back to the last six characters of the phone, e.g. phone
			// 13812345678 gives 345678; with a blank password, a phone shorter than six characters
			// makes substring throw.
			String password = StringUtils.isNotBlank(account.getPassword()) ? account.getPassword():account.getPhone().substring(account.getPhone().length() - 6);
			// The hash is keyed on tenant, underscore and sub-account with an 8-character random
			// salt per account, e.g. tenant 1000 and sub-account zhang give the key 1000_zhang.
			String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);			
			account.setPassword(passwordEncode);
			//状态默认设置成启用
			account.setStatus(1);
			account.setDeleted(0);
			accountList.add(account);
			// An unknown role code throws IllegalArgumentException and ends the import before
			// anything is written, since saving only happens after the loop.
			Assert.isTrue(roleMap.get(roleCode) != null, "角色编码错误：" + roleCode);
			UserRole userRole = new UserRole(account.getId(), roleMap.get(roleCode));
			userRoleList.add(userRole);
		}
		//验证数据中的子账号是否重复
		List<String> stringList = accountList.stream().map(ElsSubAccount::getSubAccount).collect(Collectors.toList());
		long count = stringList.stream().distinct().count();
		// A distinct count below the list size means a repeated sub-account, e.g. [a, b, a] gives
		// 2 against 3 and the import stops.
		Assert.isTrue(count == stringList.size(), "导入的数据有重复的子账号");
		//校验数据库中是否存在重复数据
		LambdaQueryWrapper<ElsSubAccount>queryWrapper = new LambdaQueryWrapper<ElsSubAccount>();
		queryWrapper.in(ElsSubAccount::getSubAccount, stringList);
		List<ElsSubAccount> checkList = elsSubAccountService.list(queryWrapper);
		Assert.isTrue(CollectionUtils.isEmpty(checkList), "系统中存在相同的子账号：" + checkList.toString());
		elsSubAccountService.saveBatch(accountList);
		userRoleService.saveBatch(userRoleList);
		BaseImGroupService baseImGroupService = (BaseImGroupService) SpringContextUtils.getBean("baseImGroupServiceImpl");
		List<String> userIdList = accountList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		//为所有用户初始化群组
		if(baseImGroupService != null) {
			baseImGroupService.initGroupBatch(userIdList);
		}
	}

}
