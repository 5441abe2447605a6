/*
 * Exposes REST endpoints that add, edit and fetch a tenant's password policy, and that check
 * whether the calling user's password has gone past its modification interval. Each handler takes
 * the tenant from getTenantId() inherited from BaseController and, where it needs a user, casts
 * the Shiro principal to LoginUserDTO. Tenant and audit fields are written onto the request VO
 * before the call is passed to ElsPasswordSecurityService. Add, edit and fetch are guarded by the
 * same permission string, while the interval check uses its own.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.ElsPasswordSecurity;
import com.selbelor.modules.system.enums.i18n.I18nRecordOperaEnum;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.modules.system.vo.ElsPasswordSecurityVo;
import com.selbelor.modules.system.vo.ElsPwSecurityEditVo;
import com.selbelor.modules.system.vo.ElsPwSecuritySaveVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Relies on BaseController for getTenantId and commonSuccessResult, so the tenant always comes
 * from the session side rather than from the request body.
 */
@Api(tags = "密码策略信息")
@RestController
@RequestMapping("/account/elsPasswordSecurity")
public class ElsPasswordSecurityController extends BaseController<ElsPasswordSecurity, ElsPasswordSecurityService>{

	@Autowired
	private ElsPasswordSecurityService elsPasswordSecurityService;

	/**
	 * 添加密码策略信息
	 * @param elsPwSecuritySaveVo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "密码策略信息-添加")
	@ApiOperation(value = "添加密码策略信息", notes = "添加密码策略信息")
	@PostMapping(value = "/addElsPwSecurity")
	@RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
	@PermissionDataOpt(businessType = "passwordSecurity", beanClass = ElsPasswordSecurityService.class)
	public Result<?> add(@RequestBody @Valid ElsPwSecuritySaveVo elsPwSecuritySaveVo){
		// The cast assumes an authenticated subject whose principal is a LoginUserDTO; the same
		// sub-account is written as both creator and last updater of the new record.
		LoginUserDTO sysUser = (LoginUserDTO) SecurityUtils.getSubject().getPrincipal();
		// Any elsAccount sent by the client is replaced with the session tenant before saving.
		elsPwSecuritySaveVo.setElsAccount(getTenantId());
		elsPwSecuritySaveVo.setCreateBy(sysUser.getSubAccount());
		elsPwSecuritySaveVo.setUpdateBy(sysUser.getSubAccount());
		elsPasswordSecurityService.saveElsPasswordSecurity(elsPwSecuritySaveVo);
		return Result.ok();
	}
	
	/**
	 * 编辑密码策略信息
	 * @param elsPwSecurityEditVo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "密码策略信息-编辑")
	@ApiOperation(value = "编辑密码策略信息", notes = "编辑密码策略信息")
	@PostMapping(value = "/editElsPwSecurity")
	@RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
	@PermissionDataOpt(businessType = "passwordSecurity", beanClass = ElsPasswordSecurityService.class)
	public Result<?> edit(@RequestBody @Valid ElsPwSecurityEditVo elsPwSecurityEditVo){
		AssertI18nUtil.isTrue(StrUtil.isBlank(elsPwSecurityEditVo.getId()), I18nRecordOperaEnum.I18N_NEED_RECORD_ID);
		LoginUserDTO sysUser = (LoginUserDTO) SecurityUtils.getSubject().getPrincipal();
		// On edit only updateBy is stamped and createBy on the VO is not touched here; the tenant
		// again replaces whatever the client sent.
		elsPwSecurityEditVo.setElsAccount(getTenantId());
		elsPwSecurityEditVo.setUpdateBy(sysUser.getSubAccount());
		elsPasswordSecurityService.updateElsPasswordSecurity(elsPwSecurityEditVo);
		return commonSuccessResult(3);
	}
	
	@AutoLog(value = "密码策略信息表")
    @ApiOperation(value = "获取密码策略记录信息")
    @RequestMapping(value = "/getElsPasswordSecurity", method = RequestMethod.POST)
	@RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
    public Result<?> getElsPasswordSecurity() {
    	// The lookup takes only the tenant id; no record id is read from the request.
    	ElsPasswordSecurityVo elsPasswordSecurityVo = elsPasswordSecurityService.getElsPasswordSecurity(getTenantId());
        return Result.ok(elsPasswordSecurityVo);
    }

	@AutoLog(value = "验证密码是否到期未修改")
	@ApiOperation(value = "验证密码是否到期未修改")
	@RequiresPermissions("elsPwSecurityEdit#ElsPwSecurity:verifyModifyInterval")
	@RequestMapping(value = "/verifyModifyInterval", method = RequestMethod.POST)
	public Result<Object> verifyModifyInterval() {
		// The check is scoped to the caller: the tenant plus the sub-account of the Shiro
		// principal go to the service, and its string answer becomes the result data.
		String elsaAccount = getTenantId();
		String elsSubAccount = ((LoginUserDTO)SecurityUtils.getSubject().getPrincipal()).getSubAccount();
		String result =  elsPasswordSecurityService.verifyModifyInterval(elsaAccount, elsSubAccount);
		return Result.ok((Object) result);
	}
}
