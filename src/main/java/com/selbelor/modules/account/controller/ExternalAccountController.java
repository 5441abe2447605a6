/*
 * REST endpoints under /base/externalAccount list, add, edit, delete and fetch records binding an
 * external account to an account, each gated by its own Shiro permission. The list and
 * single-record reads add an equality condition on the caller's elsAccount from getElsAccount().
 * Add, edit and delete pass the body or id straight to ExternalAccountService. Edit returns its
 * result by re-reading the row through queryById, so the response carries the stored row as the
 * current account sees it.
 */
package com.selbelor.modules.account.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.account.entity.ExternalAccount;
import com.selbelor.modules.account.service.ExternalAccountService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 外部账号跟SRM账号绑定关系表
 */
@Tag(name = "外部账号跟SRM账号绑定关系表")
@RestController
@RequestMapping("/base/externalAccount")
public class ExternalAccountController extends BaseController<ExternalAccount, ExternalAccountService> {
    @Autowired
    private ExternalAccountService externalAccountService;

    /**
     * 分页列表查询
     *
     * @param externalAccount 外部账号跟SRM账号绑定关系表
     * @param pageNo          当前页
     * @param pageSize        每页条数
     * @param req             请求
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("externalAccount:list")
    public Result<?> queryPageList(ExternalAccount externalAccount,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity fields plus the raw request parameter map, so
        // extra query-string parameters can also shape the filter.
        QueryWrapper<ExternalAccount> queryWrapper = QueryGenerator.initQueryWrapper(externalAccount, req.getParameterMap());
        // Appended after the generated conditions, so results stay limited to the caller's
        // elsAccount whatever the request supplies.
        queryWrapper.lambda().eq(ExternalAccount::getElsAccount, getElsAccount());
        // Pages are 1-based; with pageNo=3 and pageSize=10 the query returns rows 21 to 30.
        Page<ExternalAccount> page = new Page<ExternalAccount>(pageNo, pageSize);
        // The returned page carries both the matching records and the total count for the same
        // wrapper.
        IPage<ExternalAccount> pageList = externalAccountService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param externalAccount 外部账号跟SRM账号绑定关系表
     */
    @AutoLog(value = "添加", busModule = "外部账号跟SRM账号绑定关系")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("externalAccount:add")
    public Result<?> add(@RequestBody ExternalAccount externalAccount) {
        // Responds with the same object that was passed in, including any fields the service set
        // on it during the insert.
        externalAccountService.add(externalAccount);
        return Result.ok(externalAccount);
    }

    /**
     * 编辑
     *
     * @param externalAccount 外部账号跟SRM账号绑定关系表
     */
    @AutoLog(value = "编辑", busModule = "外部账号跟SRM账号绑定关系")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("externalAccount:edit")
    public Result<?> edit(@RequestBody ExternalAccount externalAccount) {
        externalAccountService.edit(externalAccount);
        // The re-read matches on both id and elsAccount, so an id outside the caller's account
        // yields a success result with null data.
        return queryById(externalAccount.getId());
    }

    /**
     * 通过id删除
     *
     * @param id id
     */
    @AutoLog(value = "通过id删除", busModule = "外部账号跟SRM账号绑定关系")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("externalAccount:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the id is passed; no elsAccount condition is added at this layer.
        externalAccountService.delete(id);
        return commonSuccessResult();
    }

    /**
     * 通过id查询
     *
     * @param id id
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("externalAccount:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getOne returns null when no row matches both conditions, and the null is still wrapped
        // in Result.ok.
        ExternalAccount externalAccount = externalAccountService.getOne(
                new LambdaQueryWrapper<ExternalAccount>().eq(ExternalAccount::getId, id)
                        .eq(ExternalAccount::getElsAccount, getElsAccount()));
        return Result.ok(externalAccount);
    }

}
