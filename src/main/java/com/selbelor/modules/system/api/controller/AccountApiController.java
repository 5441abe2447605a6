/*
 * Serves account, role, permission and personal-setting lookups over HTTP under /accountApi. Each
 * handler reads its request parameters, calls one injected service and wraps that service's return
 * value in Result.ok. The handlers share no state beyond the injected services, so they can be
 * called in any order. Every path under /noToken takes only query parameters.
 * getPermissionDataList sits outside that prefix, and roleInsert is the only handler that writes,
 * taking a Role from the JSON body.
 */
package com.selbelor.modules.system.api.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.ThirdAccountService;

import io.swagger.annotations.Api;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "账号模块服务")
@RestController
@RequestMapping("/accountApi")
public class AccountApiController  {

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
	
	@GetMapping("/noToken/getThirdAccount")
    Result<?> getThirdAccount(@RequestParam(name= "accountId") String accountId,
    						  @RequestParam(name= "thirdType") String thirdType ) {
		// The column names user_id and third_type are matched against accountId and thirdType with
		// AND, so a row is returned only when both match. When nothing matches, an empty list is
		// still wrapped in ok.
		List<ThirdAccount> list = thirdAccountService.list(new QueryWrapper<ThirdAccount>().eq("user_id", accountId).eq("third_type", thirdType));
		return Result.ok(list);
    }
	
	@GetMapping("/noToken/getPersonalSetting")
    Result<?> getPersonalSetting(@RequestParam(name= "elsAccount") String elsAccount,
    						  @RequestParam(name= "subAccount") String subAccount) {
		LambdaQueryWrapper<PersonalSetting> query = new LambdaQueryWrapper<PersonalSetting>();
		query.eq(PersonalSetting::getElsAccount, elsAccount);
		query.eq(PersonalSetting::getSubAccount, subAccount);
		// On top of the two account filters, only rows whose isReceive column equals the string
		// "0" are kept.
		query.eq(PersonalSetting::getIsReceive,"0");
		List<PersonalSetting> personalSettings = personalSettingService.list(query);
		return Result.ok(personalSettings);
    }
	
	@GetMapping("/noToken/getAccount")
    Result<?> getAccount(@RequestParam(name= "elsAccount") String elsAccount,
    						  @RequestParam(name= "subAccount") String subAccount) {
		// Whatever getByAccount returns, null included, is handed to Result.ok unchanged.
		ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount,subAccount);
		return Result.ok(elsSubAccount);
    }
	
	@GetMapping("/noToken/getLoginUser")
    Result<?> getLoginUser(@RequestParam(name= "account") String account) {
		LoginUser loginUser = sysBaseAPI.getUserByAccount(account);
		return Result.ok(loginUser);
    }
	
	@GetMapping("/noToken/getUserRolesSet")
    Result<?> getUserRolesSet(@RequestParam(name= "elsAccount") String elsAccount,
    						  @RequestParam(name= "subAccount") String subAccount) {
		// The service's set is returned as is, so its iteration order is whatever that Set
		// implementation gives.
		Set<String> roleSet = elsSubAccountService.getUserRolesSet(elsAccount,subAccount);
		return Result.ok(roleSet);
    }
	
	@GetMapping("/noToken/getUserPermissionsSet")
    Result<?> getUserPermissionsSet(@RequestParam(name= "elsAccount") String elsAccount,
    							   @RequestParam(name= "subAccount") String subAccount) {
		Set<String> permissionSet = elsSubAccountService.getUserPermissionsSet(elsAccount,subAccount);
		return Result.ok(permissionSet);
    }
	
	/**
	 * 获取所有的按钮权限、url权限
	 * @return
	 */
	@GetMapping("/noToken/getAllOptPermission")
    Result<?> getAllOptPermission() {
		// This takes no parameters, so every caller receives the same permission set regardless of
		// account.
		Set<String> permissionSet = permissionService.getAllOptPermission();
		return Result.ok(permissionSet);
    }
	
	/**
	 * 获取用户数据权限
	 *
	 * @return
	 */
	@GetMapping("/getPermissionDataList")
	Result<?> getPermissionDataList(@RequestParam(name= "elsAccount") String elsAccount,
									@RequestParam(name= "subAccount") String subAccount,
									@RequestParam(name= "businessType") String businessType) {
		// businessType narrows the data permissions for the given elsAccount and subAccount pair
		// to one business type.
		List<PermissionData> dataList = permissionDataService.getPermissionDataList(elsAccount,subAccount,businessType);
		return Result.ok(dataList);
	}
	
	@PostMapping("/role/insert")
	Result<?> roleInsert(@RequestBody Role role) {
		// The Role is bound from the JSON request body. save inserts it, and the handler answers
		// ok without returning the saved entity.
		roleService.save(role);
		return Result.ok();
	}
	
}
