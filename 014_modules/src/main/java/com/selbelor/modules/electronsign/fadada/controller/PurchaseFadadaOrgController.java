/*
 * Serves the HTTP endpoints for PurchaseFadadaOrg records: the same paged list, add, edit, delete
 * and id lookup as the department controller, plus authorization actions and a list of authorized
 * orgs. Most handlers check a Shiro permission and delegate to the injected service. Queries are
 * limited to the current tenant through the els_account column. The auth, status refresh and
 * auth-info handlers pass the request body to the service and reply only with the shared success
 * result. The listOrg handler returns only rows with a non-blank open_corp_id and raises an error
 * when the tenant has none.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 法大大机构（采方）
 */
@Tag(name = "法大大机构（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaOrg")
public class PurchaseFadadaOrgController extends BaseController<PurchaseFadadaOrg, PurchaseFadadaOrgService> {
    /**
     * Service that every handler here delegates to; its type matches the BaseController type
     * argument.
     */
    @Autowired
    private PurchaseFadadaOrgService purchaseFadadaOrgService;

    /**
     * 分页列表查询
     *
     * @param purchaseFadadaOrg
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("fadada#purchaseFadadaOrg:list")
    public Result<?> queryPageList(PurchaseFadadaOrg purchaseFadadaOrg,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions are generated from bound entity fields and request parameters, then narrowed
        // to the caller's tenant on the next line.
        QueryWrapper<PurchaseFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaOrg, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<PurchaseFadadaOrg> page = new Page<PurchaseFadadaOrg>(pageNo, pageSize);
        // Page is 1-based: pageNo 3 with pageSize 10 returns the twenty-first to thirtieth
        // matching rows, plus the total count.
        IPage<PurchaseFadadaOrg> pageList = purchaseFadadaOrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（采方）-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    @RequiresPermissions("fadada#purchaseFadadaOrg:add")
    public Result<?> add(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
        purchaseFadadaOrgService.add(purchaseFadadaOrg);
        // Returns the request object itself, so fields the service assigns during add show up in
        // the reply.
        return Result.ok(purchaseFadadaOrg);
    }

    /**
     * 编辑
     *
     * @param purchaseFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（采方）-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("fadada#purchaseFadadaOrg:edit")
    public Result<?> edit(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
        purchaseFadadaOrgService.edit(purchaseFadadaOrg);
        // The reply carries no entity data, only the inherited success result.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构（采方）-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("fadada#purchaseFadadaOrg:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the id reaches the service; no tenant condition is built here.
        purchaseFadadaOrgService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大机构（采方）-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("fadada#purchaseFadadaOrg:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // "x,y" becomes ["x","y"]; a value ending in a comma drops the trailing empty piece, while
        // an empty value gives one empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseFadadaOrgService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("fadada#purchaseFadadaOrg:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both id and tenant must match; a foreign or unknown id gives null data rather than an
        // error.
        PurchaseFadadaOrg purchaseFadadaOrg = (PurchaseFadadaOrg) purchaseFadadaOrgService.getOne((Wrapper) ((QueryWrapper) new QueryWrapper()
                .eq("id", id)).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseFadadaOrg);
    }

    /**
     * 授权认证
     *
     * @param purchaseFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（采方）-授权认证")
    @Operation(summary = "授权认证", description = "授权认证")
    @PostMapping("/auth")
    @RequiresPermissions("fadada#purchaseFadadaOrg:auth")
    public Result<?> auth(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
        // Whatever the service does with the submitted org, the caller receives only the common
        // success result.
        purchaseFadadaOrgService.auth(purchaseFadadaOrg);
        return commonSuccessResult(3);
    }

    /**
     * 刷新授权认证状态
     *
     * @param purchaseFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（采方）-刷新授权认证状态")
    @Operation(summary = "刷新授权认证状态", description = "刷新授权认证状态")
    @PostMapping("/updateAuthStatus")
    @RequiresPermissions("fadada#purchaseFadadaOrg:updateAuthStatus")
    public Result<?> updateAuthStatus(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
        // The body identifies the org whose status the service refreshes; no refreshed data is
        // returned here, so clients reload to see it.
        purchaseFadadaOrgService.updateAuthStatus(purchaseFadadaOrg);
        return commonSuccessResult(3);
    }

    /**
     * 分页查询已完成授权认证（有 open_corp_id）的机构
     */
    @GetMapping("/listOrg")
    public Result<?> listMember(PurchaseFadadaOrg purchaseFadadaOrg,
                            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                            HttpServletRequest req) {
        // Same generated filter as queryPageList, so caller parameters can still narrow the
        // authorized orgs.
        QueryWrapper<PurchaseFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaOrg, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Excludes both null and empty open_corp_id values; the empty-string check is nested in
        // its own AND group.
        queryWrapper.isNotNull("open_corp_id").and(wrapper -> wrapper.ne("open_corp_id", ""));
        // Fetches every matching row, unpaged, only to test whether the tenant has any authorized
        // org at all.
        List<PurchaseFadadaOrg> orgList = purchaseFadadaOrgService.list(queryWrapper);
        if (orgList.isEmpty()) {
            // An empty result becomes an exception telling the user to create and authorize an org
            // first, not an empty page.
            throw new ELSBootException("先在【企业授权认证】菜单中创建一个机构并进行授权认证");
        }
        Page<PurchaseFadadaOrg> page = new Page<PurchaseFadadaOrg>(pageNo, pageSize);
        // Runs the same wrapper a second time with paging. Because the emptiness test used the
        // full list, requesting a page past the end still returns an empty page instead of the
        // error.
        IPage<PurchaseFadadaOrg> pageList = purchaseFadadaOrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取企业授权认证信息
     *
     * @param purchaseFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大个人（菜方）-获取企业授权认证信息")
    @Operation(summary = "获取企业授权认证信息", description = "获取企业授权认证信息")
    @PostMapping("/getAuthInfo")
    @RequiresPermissions("fadada#purchaseFadadaOrg:getAuthInfo")
    public Result<?> getAuthInfo(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
        // The service result is discarded here; the response is only the common success result, so
        // any fetched information must reach the client another way, such as through the stored
        // record.
        purchaseFadadaOrgService.getAuthInfo(purchaseFadadaOrg);
        return commonSuccessResult(3);
    }

}
