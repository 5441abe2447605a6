/*
 * Exposes HTTP endpoints under /account/elsTenant for managing tenant records: paged search,
 * create, edit, single and batch delete, lookup by id, switching a tenant between normal and
 * frozen status, initializing account permissions, and a lookup for the login page. Each handler
 * turns request data into one or two calls on ElsTenantService, or on PermissionService for
 * permission initialization, and wraps the outcome in a Result. Every endpoint except the
 * login-page lookup is guarded by a Shiro permission string. Each one that writes data is recorded
 * through AutoLog.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.vo.InitPermissionVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 租户管理
 */
@Tag(name = "租户管理")
@RestController
@RequestMapping("/account/elsTenant")
public class ElsTenantController extends BaseController<ElsTenant, ElsTenantService> {

    /**
     * Tenant persistence service used by every endpoint here except initPermission, which only
     * talks to PermissionService.
     */
    @Autowired
    private ElsTenantService elsTenantService;
    @Autowired
    private PermissionService permissionService;


    /**
     * 分页列表查询
     *
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tenant#tenant:list")
    public Result<?> queryPageList(ElsTenant elsTenant,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from both the bound entity fields and the raw request parameter map;
        // with no pageNo or pageSize the request gets page 1 with 10 rows.
        QueryWrapper<ElsTenant> queryWrapper = QueryGenerator.initQueryWrapper(elsTenant, req.getParameterMap());
        Page<ElsTenant> page = new Page<ElsTenant>(pageNo, pageSize);
        IPage<ElsTenant> pageList = elsTenantService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     */
    @SrmValidated
    @AutoLog(value = "租户管理-添加", operateType = 2, logType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> add(@RequestBody ElsTenant elsTenant) {
        // The status is forced to NORMAL whatever the client sent, so a newly added tenant always
        // starts unfrozen.
        elsTenant.setAccountStatus(AccountStatusEnum.NORMAL.getCode());
        elsTenantService.saveElsTenant(elsTenant);
        // The response carries the same object that was handed to saveElsTenant, so any field the
        // service sets on it while saving is visible to the caller.
        return Result.ok(elsTenant);
    }

    /**
     * 编辑
     *
     */
    @SrmValidated
    @AutoLog(value = "租户管理-编辑", operateType = 3, logType = 2)
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> edit(@RequestBody ElsTenant elsTenant) {
        // All persistence rules live in the service; the caller gets only the shared success
        // result built for code 3, not the updated record.
        elsTenantService.updateElsTenant(elsTenant);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     */
    @AutoLog(value = "租户管理-通过id删除", operateType = 4, logType = 2)
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletion is left entirely to the service; the response is the shared success result for
        // code 4, the same code the batch delete returns.
        elsTenantService.delElsTenant(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     */
    @AutoLog(value = "租户管理-批量删除", operateType = 4, logType = 2)
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splitting "a,b" gives two ids; String.split drops trailing empty pieces, so "a,b," also
        // gives two, while "a,,b" puts an empty id in the middle. Arrays.asList returns a
        // fixed-size list, so the service cannot add to it or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        elsTenantService.delBatchElsTenant(idList);
        return commonSuccessResult(4);
    }

    /**
     * 初始化权限
     *
     */
    @AutoLog("租户管理-初始化权限")
    @Operation(summary = "初始化权限", description = "初始化权限")
    @PostMapping(value = "/initPermission")
    @RequiresPermissions("tenant#tenant:init")
    public Result<?> initPermission(@RequestBody InitPermissionVO param) {
        List<String> arrayList = param.getElsAccountList();
        // A null or empty account list skips all work but still returns a success result.
        if (!CollectionUtils.isEmpty(arrayList)) {
            // The whole list is scanned before any initialization starts, so a single entry of
            // "100000" rejects the entire request and no account is touched.
            for (String elsAccount:arrayList) {
                if (elsAccount.equals("100000")) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_xOGKEWWWWWWybWW_c2ff09f4","不能初始化100000号权限！"));
                }
            }
            // The full account list and the one role from the request go to the service in a
            // single call.
            permissionService.initAccountPermissionList(arrayList, param.getRole());
        }
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        QueryWrapper<ElsTenant> queryWrapper = new QueryWrapper();
        // Filtering on els_account as well as id limits the lookup to the tenant held in
        // TenantContext; an id that belongs to another tenant yields an ok result with null data.
        queryWrapper.eq("id", id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        ElsTenant elsTenant = elsTenantService.getOne(queryWrapper);
        return Result.ok(elsTenant);
    }

    /**
     * 冻结/解冻
     *
     */
    @AutoLog(value = "租户管理-冻结/解冻", operateType = 3, logType = 2)
    @Operation(summary = "冻结/解冻", description = "冻结/解冻")
    @GetMapping(value = "/frozenOpt")
    @RequiresPermissions("tenant#tenant:frozenOpt")
    public Result<?> frozenOpt(@RequestParam(name = "id", required = true) String id) {
        // The row is loaded by id alone, without the tenant filter that queryById applies.
        ElsTenant elsTenant = elsTenantService.getById(id);
        // Toggle rule: a tenant that is currently NORMAL becomes FROZEN, and any other status,
        // including FROZEN or null, becomes NORMAL.
        String accountStatus = AccountStatusEnum.NORMAL.getCode();
        if (accountStatus.equals(elsTenant.getAccountStatus())) {
            accountStatus = AccountStatusEnum.FROZEN.getCode();
        }
        // A fresh entity carrying only the new status serves as the update payload, and the lambda
        // wrapper matches the target row by id.
        ElsTenant update = new ElsTenant();
        update.setAccountStatus(accountStatus);
        elsTenantService.update(update, new UpdateWrapper<ElsTenant>().lambda()
                .eq(ParentEntity::getId, id));
        // The returned entity is the one read before the update, so its accountStatus still shows
        // the value from before the toggle.
        return Result.ok(elsTenant);
    }


    /**
     * Used by the login page, so it has no permission check; a missing or blank elsAccount falls
     * back to the account returned by SysUtil.getPurchaseAccount.
     */
    @Operation(summary = "登录页查询租户信息", description = "登录页查询租户信息")
    @GetMapping(value="/noToken/queryByParam")
    public Result<?> queryByParam(@RequestParam(name = "elsAccount", required = false) String elsAccount) {
        String purchaseAccount = elsAccount;
        if(StrUtil.isBlank(purchaseAccount)){
            purchaseAccount = SysUtil.getPurchaseAccount();
        }
        ElsTenant tenant = elsTenantService.findTenant(purchaseAccount);
        return Result.ok(tenant);
    }


}
