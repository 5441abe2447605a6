/*
 * REST endpoints under /elsPasswordSecurity for a tenant's password policy. Each handler takes the
 * tenant from getTenantId() and, where needed, the logged-in LoginUser from the Shiro subject, and
 * puts them on the request object or passes them as arguments. All storage and checks are left to
 * ElsPasswordSecurityService. Only add and edit carry a RequiresPermissions check, and both use
 * the same permission string; reading the policy and checking the change interval only need a
 * logged-in subject.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.system.entity.ElsPasswordSecurity;
import com.selbelor.modules.system.enums.i18n.I18nRecordOperaEnum;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.ElsPasswordSecurityVo;
import com.selbelor.modules.system.vo.ElsPwSecurityEditVo;
import com.selbelor.modules.system.vo.ElsPwSecuritySaveVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "密码策略信息")
@RestController
@RequestMapping("/elsPasswordSecurity")
public class ElsPasswordSecurityController extends BaseController<ElsPasswordSecurity, ElsPasswordSecurityService> {

    /**
     * Injected service that every handler here delegates to; it is the same service type that
     * BaseController is parameterised with.
     */
    @Autowired
    private ElsPasswordSecurityService elsPasswordSecurityService;

    /**
     * 添加密码策略信息
     * @param elsPwSecuritySaveVo
     * @return
     */
    @AutoLog("密码策略信息-添加")
    @ApiOperation(value = "添加密码策略信息", notes = "添加密码策略信息")
    @RequiresPermissions("els#passwordSecurity:editElsPwSecurity")
    @PostMapping("/addElsPwSecurity")
    public Result<?> add(@RequestBody @Valid ElsPwSecuritySaveVo elsPwSecuritySaveVo) {
        // The principal is cast straight to LoginUser and dereferenced on the next line, so a
        // request without a principal ends in a NullPointerException here.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // The tenant from getTenantId() replaces any elsAccount sent in the body. Both audit
        // fields get the caller's sub-account because this is a new record.
        elsPwSecuritySaveVo.setElsAccount(getTenantId())
                .setCreateBy(sysUser.getSubAccount())
                .setUpdateBy(sysUser.getSubAccount());
        // The response carries no data, so the client must call getElsPasswordSecurity to see what
        // was stored.
        elsPasswordSecurityService.saveElsPasswordSecurity(elsPwSecuritySaveVo);
        return Result.ok();
    }

    /**
     * 密码策略
     * @param elsPwSecurityEditVo
     * @return
     */
    @AutoLog("密码策略信息-编辑")
    @ApiOperation(value = "编辑密码策略信息", notes = "编辑密码策略信息")
    @RequiresPermissions("els#passwordSecurity:editElsPwSecurity")
    @PostMapping("/editElsPwSecurity")
    public Result<?> edit(@RequestBody @Valid ElsPwSecurityEditVo elsPwSecurityEditVo) {
        // A null, empty or whitespace-only id fails before the principal is read or the service is
        // called. Assert.isTrue then throws IllegalArgumentException with the translated message.
        Assert.isTrue(StringUtils.isNotBlank(elsPwSecurityEditVo.getId()),
                I18nUtil.translate(I18nRecordOperaEnum.I18N_NEED_RECORD_ID));
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // Only updateBy is stamped, so createBy from the first save stays as it was.
        elsPwSecurityEditVo.setElsAccount(getTenantId())
                .setUpdateBy(sysUser.getSubAccount());
        elsPasswordSecurityService.updateElsPasswordSecurity(elsPwSecurityEditVo);
        return commonSuccessResult(3);
    }

    /**
     * 获取密码策略记录信息
     * @return
     */
    @AutoLog("密码策略信息表")
    @ApiOperation("获取密码策略记录信息")
    @RequestMapping(value = "/getElsPasswordSecurity", method = RequestMethod.POST)
    public Result<?> getElsPasswordSecurity() {
        // The lookup is by tenant alone, so every sub-account in a tenant sees the same policy.
        ElsPasswordSecurityVo elsPasswordSecurityVo = elsPasswordSecurityService.getElsPasswordSecurity(this.getTenantId());
        return Result.ok(elsPasswordSecurityVo);
    }

    /**
     * 验证密码是否到期未修改
     * @return result
     */
    @AutoLog("验证密码是否到期未修改")
    @ApiOperation("验证密码是否到期未修改")
    @RequestMapping(value = "/verifyModifyInterval", method = RequestMethod.POST)
    public Result<Object> verifyModifyInterval() {
        String elsaAccount = this.getTenantId();
        // The sub-account is passed along with the tenant so the service can judge the interval
        // per user and not per tenant.
        String elsSubAccount = ((LoginUser) SecurityUtils.getSubject().getPrincipal()).getSubAccount();
        String result = elsPasswordSecurityService.verifyModifyInterval(elsaAccount, elsSubAccount);
        // The cast makes the compiler pick the ok overload that takes an Object, so the service's
        // string goes out as the result data.
        return Result.ok((Object) result);
    }
}
