/*
 * Offers the same account lookups as the HTTP controller to Dubbo consumers, registered through
 * @DubboService. Where a service returns entities, each one is copied into a fresh DTO with
 * Spring's BeanUtils.copyProperties, so consumers receive only DTO types. Role and permission sets
 * pass through untouched. The methods are independent and keep no state between calls.
 */
package com.selbelor.modules.system.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.service.AccountDubboService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.ThirdAccountService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanUtils;

@DubboService
public class AccountDubboServiceImpl implements AccountDubboService {

	@Resource
	private ElsSubAccountService elsSubAccountService;
	@Resource
	private RoleService roleService;
	@Resource
	private PermissionService permissionService;
	@Resource
	private ISysBaseAPI sysBaseAPI;
	@Resource
	private PermissionDataService permissionDataService;
	@Resource
	private ThirdAccountService thirdAccountService;
	@Resource
	private PersonalSettingService personalSettingService;

	@Override
	public List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType) {
		// This uses the same filter as the HTTP endpoint: user_id and third_type must both match.
		List<ThirdAccount> list = thirdAccountService.list(new QueryWrapper<ThirdAccount>().eq("user_id", accountId).eq("third_type", thirdType));
		List<ThirdAccountDTO> resultList  = new ArrayList<>();
		// copyProperties copies only properties whose names and types line up between entity and
		// DTO, and the rest keep the DTO's defaults. Mapping one element at a time preserves order
		// and size, so an empty query result yields an empty list, never null.
		for (ThirdAccount thirdAccount : list) {
			ThirdAccountDTO thirdAccountDTO = new ThirdAccountDTO();
			BeanUtils.copyProperties(thirdAccount,thirdAccountDTO);
			resultList.add(thirdAccountDTO);
		}
		return resultList;
	}

	@Override
	public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
		LambdaQueryWrapper<PersonalSetting> query = new LambdaQueryWrapper<PersonalSetting>();
		query.eq(PersonalSetting::getElsAccount, elsAccount);
		query.eq(PersonalSetting::getSubAccount, subAccount);
		// As in the HTTP endpoint, only rows whose isReceive value is the string "0" are kept.
		query.eq(PersonalSetting::getIsReceive,"0");
		List<PersonalSetting> personalSettings = personalSettingService.list(query);
		List<PersonalSettingDTO> resultList  = new ArrayList<>();
		for (PersonalSetting personalSetting : personalSettings) {
			PersonalSettingDTO personalSettingDTO = new PersonalSettingDTO();
			BeanUtils.copyProperties(personalSetting,personalSettingDTO);
			resultList.add(personalSettingDTO);
		}
		return resultList;
	}

	@Override
	public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
		ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount,subAccount);
		ElsSubAccountDTO elsSubAccountDTO = new ElsSubAccountDTO();
		// Spring's copyProperties asserts a non-null source, so when getByAccount returns null
		// this line throws instead of returning an empty DTO.
		BeanUtils.copyProperties(elsSubAccount,elsSubAccountDTO);
		return elsSubAccountDTO;
	}

	@Override
	public LoginUserDTO getLoginUser(String account) {
		LoginUser loginUser = sysBaseAPI.getUserByAccount(account);
		LoginUserDTO loginUserDTO = new LoginUserDTO();
		// The same rule applies to the LoginUser from getUserByAccount: a null user ends in an
		// exception from copyProperties.
		BeanUtils.copyProperties(loginUser,loginUserDTO);
		return loginUserDTO;
	}

	@Override
	public Set<String> getUserRolesSet(String elsAccount, String subAccount) {
		// The Set is returned without copying, so the caller gets the exact instance the service
		// produced.
		Set<String> roleSet = elsSubAccountService.getUserRolesSet(elsAccount,subAccount);
		return roleSet;
	}

	@Override
	public Set<String> getUserPermissionsSet(String elsAccount, String subAccount) {
		Set<String> permissionSet = elsSubAccountService.getUserPermissionsSet(elsAccount,subAccount);
		return permissionSet;
	}

	@Override
	public Set<String> getAllOptPermission() {
		// The permission set from PermissionService is returned directly, with no account filter.
		Set<String> permissionSet = permissionService.getAllOptPermission();
		return permissionSet;
	}

	@Override
	public List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType) {
		List<PermissionData> dataList = permissionDataService.getPermissionDataList(elsAccount,subAccount,businessType);
		List<PermissionDataDTO> resultList = new ArrayList<>();
		// Each PermissionData becomes a new PermissionDataDTO, kept in query order.
		for (PermissionData permissionData : dataList) {
			PermissionDataDTO permissionDataDTO = new PermissionDataDTO();
			BeanUtils.copyProperties(permissionData,permissionDataDTO);
			resultList.add(permissionDataDTO);
		}
		return resultList;
	}
}
