/*
 * Serves the platform account's sub-account management: a paged list with credentials blanked,
 * adding an account, changing a password or phone number, and freezing or unfreezing. Each of the
 * five endpoints first calls checkPermission. That check passes only when the caller's ELS account
 * equals the configured purchase account, on top of the Shiro permission on each method. All data
 * work goes to ElsSubAccountService, and this controller holds no state of its own.
 */
package com.selbelor.modules.account.platform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.modules.account.platform.vo.ChangePhoneParamVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.ChangePasswordParamVO;
import com.selbelor.modules.system.vo.FrozenParamVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every route here sits under /base/platformAccount, and the base controller is typed to the same
 * entity and service used below.
 */
@Tag(name = "平台账号管理")
@RestController
@RequestMapping("/base/platformAccount")
public class PlatformAccountController extends BaseController<ElsSubAccount, ElsSubAccountService> {

	/**
	 * This injected service is the one every endpoint delegates to.
	 */
	@Resource
	private ElsSubAccountService  subAccountService;

	/**
	 * 分页列表查询
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("platformAccount:list")
	public Result<?> queryPageList(ElsSubAccount accountInfoVO,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
        // The account check runs before any query, so a caller without the purchase account gets
        // an exception and no data.
        checkPermission();
		// MyBatis-Plus pages are 1-based, so pageNo=2 and pageSize=10 ask for rows 11 to 20.
		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        // The filter is built from the fields bound onto the entity and from the raw request
        // parameter map.
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(accountInfoVO, req.getParameterMap());
		IPage<ElsSubAccount> pageList = subAccountService.page(page, queryWrapper);
		// The loop changes the same record objects that pageList holds, so the blanked values are
		// what the response carries.
		List<ElsSubAccount> accountInfoList = pageList.getRecords();
		// 不向前端返回密码、盐值和密钥
		for(ElsSubAccount info:accountInfoList){
			// This only clears the in-memory copies, because nothing is saved after the loop.
			info.setPassword(null);
			info.setSalt(null);
			info.setSecret(null);
		}
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 */
	@AutoLog(value = "平台账号管理-添加", operateType = 2)
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@RequiresPermissions("platformAccount:add")
	public Result<?> addOther(@RequestBody JSONObject jsonObject) {
        // The raw JSON body goes to the service unchanged, and the service's return value is
        // wrapped in the result.
        checkPermission();
		return Result.ok(subAccountService.addOther(jsonObject));
	}

	/**
	 * This is shared by every endpoint and is the only account-level gate in this controller.
	 */
	private void checkPermission() {
		// The current ELS account comes from the base controller. Any value other than the
		// configured purchase account raises an ELSBootException with the "no permission" message.
		if(!getElsAccount().equals(ConfigUtil.getPurchaseAccount())){
			throw new ELSBootException("当前ELS账号没有权限操作！");
		}
	}

	/**
	 * 更改密码
	 */
	@AutoLog(busModule = "平台账号管理", value = "更改密码")
	@Operation(summary="更改密码", description="更改密码")
	@PostMapping(value = "/changePassword")
	@RequiresPermissions("platformAccount:changePassword")
	public Result<?> changePassword(@RequestBody ChangePasswordParamVO paramVO) {
		// The check must come first so that no password change is attempted for a caller without
		// permission.
		checkPermission();
		subAccountService.changePassword(paramVO);
		return Result.ok();
	}

	/**
	 * 更改手机号
	 */
	@AutoLog(busModule = "平台账号管理", value = "更改手机号")
	@Operation(summary="更改手机号", description="更改手机号")
	@PostMapping(value = "/changePhone")
	@RequiresPermissions("platformAccount:changePhone")
	public Result<?> changePhone(@RequestBody ChangePhoneParamVO paramVO) {
		checkPermission();
		subAccountService.changePhone(paramVO);
		return Result.ok();
	}

	/**
	 * 冻结/解冻
	 */
	@AutoLog(busModule = "账号管理", value = "冻结/解冻")
	@Operation(summary="冻结/解冻", description="冻结/解冻")
	@PostMapping(value = "/frozen")
	@RequiresPermissions("platformAccount:frozen")
	public Result<?> frozen(@RequestBody FrozenParamVO paramVO) {
		// As in the other endpoints, the account check comes before the service changes the frozen
		// state.
		checkPermission();
		subAccountService.frozen(paramVO);
		// This endpoint builds its reply with the base controller's helper instead of Result.ok()
		// as the others do.
		return commonSuccessResult();
	}

}
