/*
 * Serves the REST endpoints for tenant records: paged listing, add, edit, single and batch delete,
 * lookup by id, freeze/unfreeze toggling, permission initialization for accounts, and a lookup for
 * the login page. Each handler hands persistence to ElsTenantService, except permission
 * initialization, which goes to PermissionService. Every handler except the noToken lookup is
 * guarded by a Shiro permission string. Responses are wrapped in Result, and write handlers answer
 * with commonSuccessResult, passing the same code as their AutoLog operateType.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.vo.InitPermissionVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "租户管理")
@RestController
@RequestMapping("/account/elsTenant")
public class ElsTenantController extends BaseController<ElsTenant, ElsTenantService> {

    @Autowired
    private ElsTenantService elsTenantService;

    @Autowired
    private PermissionService permissionService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tenant#tenant:list")
    public Result<?> queryPageList(ElsTenant elsTenant,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // QueryGenerator builds the filter conditions from the fields bound onto elsTenant and
        // from the raw request parameter map, so request parameters beyond pageNo and pageSize can
        // narrow the result.
        QueryWrapper<ElsTenant> queryWrapper = QueryGenerator.initQueryWrapper(elsTenant, req.getParameterMap());
        // pageNo is 1-based. With pageNo=2 and pageSize=10, MyBatis-Plus paging returns rows 11 to
        // 20 of the filtered set.
        Page<ElsTenant> page = new Page<ElsTenant>(pageNo, pageSize);
        IPage<ElsTenant> pageList = elsTenantService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsTenant
     * @return
     */
    @SrmValidated
    @AutoLog(value = "租户管理-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> add(@RequestBody ElsTenant elsTenant) {
        // The client's accountStatus is overwritten with NORMAL, so a newly added tenant always
        // starts unfrozen.
        elsTenant.setAccountStatus(AccountStatusEnum.NORMAL.getCode());
        elsTenantService.saveElsTenant(elsTenant);
        // The response carries the same object that was passed to saveElsTenant, so it shows
        // whatever state the service left on it.
        return Result.ok(elsTenant);
    }

    /**
     * 编辑
     *
     * @param elsTenant
     * @return
     */
    @SrmValidated
    @AutoLog(value = "租户管理-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> edit(@RequestBody ElsTenant elsTenant) {
        // Unlike add, this handler does not reset accountStatus; the request body goes to
        // updateElsTenant as received.
        elsTenantService.updateElsTenant(elsTenant);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "租户管理-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        elsTenantService.delElsTenant(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "租户管理-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids are split on commas without trimming. For example, "a,b" gives ["a","b"], "a, b"
        // keeps the leading space in " b", and String.split drops trailing empty segments.
        List<String> idList = Arrays.asList(ids.split(","));
        elsTenantService.delBatchElsTenant(idList);
        return commonSuccessResult(4);
    }

    /**
     * 初始化权限
     *
     * @param initPermissionVO
     * @return
     */
    @AutoLog(value = "租户管理-初始化权限")
    @ApiOperation(value = "初始化权限", notes = "初始化权限")
    @PostMapping(value = "/initPermission")
    @RequiresPermissions("tenant#tenant:init")
    public Result<?> initPermission(@RequestBody InitPermissionVO initPermissionVO) {
        // A null or empty account list skips both the check and the initialization, yet still
        // returns success.
        List<String> elsAccountList = initPermissionVO.getElsAccountList();
        if (!CollectionUtils.isEmpty(elsAccountList)) {
            for (String elsAccount : elsAccountList) {
                // Every account is checked before initialization starts. A single "100000" entry
                // therefore aborts the whole request, and none of the accounts are initialized.
                if (elsAccount.equals("100000")){
                    throw new ELSBootException(
                            I18nUtil.translate("i18n_alert_xOGKEWWWWWWybWW_c2ff09f4",
                            "不能初始化100000号权限！"));
                }
            }
            // The same role from the request is applied to every account in the list.
            permissionService.initAccountPermissionList(elsAccountList, initPermissionVO.getRole());
        }
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tenant#tenant:edit")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Besides the id, the lookup also matches els_account against the current tenant context.
        // A record belonging to another tenant yields a null payload instead of the record.
        ElsTenant elsTenant = elsTenantService.getOne(new QueryWrapper<ElsTenant>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        return Result.ok(elsTenant);
    }

    /**
     * 冻结/解冻
     *
     * @param id
     * @return
     */
    @AutoLog(value = "租户管理-冻结/解冻", logType = 2, operateType = 3)
    @ApiOperation(value = "冻结/解冻", notes = "冻结/解冻")
    @GetMapping(value = "/frozenOpt")
    @RequiresPermissions("tenant#tenant:frozenOpt")
    public Result<?> frozenOpt(@RequestParam(name = "id", required = true) String id) {
        // The toggle reads the current status first, then writes the opposite one.
        ElsTenant tenant = elsTenantService.getById(id);
        // NORMAL is the default target. Only a tenant that is currently NORMAL is switched to
        // FROZEN, so FROZEN, or any other status including null, becomes NORMAL.
        String frozenType = AccountStatusEnum.NORMAL.getCode();
        if (frozenType.equals(tenant.getAccountStatus())) {
            frozenType = AccountStatusEnum.FROZEN.getCode();
        }
        // The update sets accountStatus on the row whose id matches, using a fresh entity that
        // carries only the new status.
        elsTenantService.update(new ElsTenant().setAccountStatus(frozenType), new UpdateWrapper<ElsTenant>().lambda()
                .eq(BaseEntity::getId, id));
        // The returned tenant was loaded before the update, so its accountStatus shows the
        // previous value, not the one just written.
        return Result.ok(tenant);
    }

    /**
     * 登录页查询租户信息
     *
     * @param elsAccount
     * @return
     */
    @ApiOperation(value = "登录页查询租户信息", notes = "登录页查询租户信息")
    @GetMapping(value = "/noToken/queryByParam")
    public Result<?> queryByParam(@RequestParam(name = "elsAccount", required = false) String elsAccount) {
        // When elsAccount is missing or blank, the handler falls back to
        // SysUtil.getPurchaseAccount() and looks up that tenant instead.
        if (StringUtils.isBlank(elsAccount)) {
            elsAccount = SysUtil.getPurchaseAccount();
        }
        ElsTenant tenant = elsTenantService.findTenant(elsAccount);
        return Result.ok(tenant);
    }
}
