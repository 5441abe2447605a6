/*
 * Serves REST endpoints for SaleFadadaOrg records: paged and single-record reads, create, edit,
 * delete, and the authorisation calls (auth, updateAuthStatus, getAuthInfo). All three reads
 * (list, queryById, listOrg) add an equality condition on els_account with the tenant from
 * TenantContext, so they only return the current tenant's rows. Each write and authorisation step
 * is delegated unchanged to SaleFadadaOrgService, and the controller only wraps the outcome in a
 * Result. listOrg returns only organisations that have a non-empty open_corp_id and fails when
 * there are none.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgService;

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
 * @description: 法大大机构（供方）
 */

@Tag(name = "法大大机构（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaOrg")
public class SaleFadadaOrgController extends BaseController<SaleFadadaOrg, SaleFadadaOrgService>{

    /**
     * Service that carries out every read and write here; it is injected separately from whatever
     * service the BaseController generic parameter provides.
     */
    @Autowired
    private SaleFadadaOrgService saleFadadaOrgService;

    /**
     * 分页列表查询
     *
     * @param saleFadadaOrg
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#saleFadadaOrg:list")
    public Result<?> queryPageList(SaleFadadaOrg saleFadadaOrg,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into conditions;
        // the tenant condition is added after it and ANDed on, so no filter parameter can widen
        // the result beyond the current tenant.
        QueryWrapper<SaleFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrg, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // pageNo is 1-based; with pageNo=2 and pageSize=10 the page covers matching rows 11 to 20,
        // and the returned IPage also carries the total count.
        Page<SaleFadadaOrg> page = new Page<SaleFadadaOrg>(pageNo, pageSize);
        IPage<SaleFadadaOrg> pageList = saleFadadaOrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（供方）-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaOrg:add")
    public Result<?> add(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // The request object is echoed after the service call, so any fields the service sets on
        // it appear in the response.
        saleFadadaOrgService.add(saleFadadaOrg);
        return Result.ok(saleFadadaOrg);
    }

    /**
     * 编辑
     *
     * @param saleFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（供方）-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaOrg:edit")
    public Result<?> edit(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // Unlike add, the edited entity is not returned; the caller receives only the shared
        // success result.
        saleFadadaOrgService.edit(saleFadadaOrg);
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构（供方）-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#saleFadadaOrg:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleFadadaOrgService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大机构（供方）-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaOrg:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the comma-separated ids: "a,b,c" gives [a, b, c], "a,,b" gives [a, "", b], and
        // "a,b," gives [a, b] because String.split drops trailing empty strings; the list is
        // fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaOrgService.deleteBatch(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#saleFadadaOrg:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both id and tenant, so an id that belongs to another tenant yields a null
        // record inside an ok Result rather than an error.
        SaleFadadaOrg saleFadadaOrg = saleFadadaOrgService.getOne(new QueryWrapper<SaleFadadaOrg>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(saleFadadaOrg);
    }


    /**
     * 授权认证
     *
     * @param saleFadadaOrg
     * @return Result
     */
    @AutoLog(value = "法大大机构（采方）-授权认证")
    @Operation(summary = "授权认证", description = "授权认证")
    @PostMapping(value = "/auth")
    @RequiresPermissions("fadada#saleFadadaOrg:auth")
    public Result<?> auth(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // Passes the submitted organisation straight to the service; the response carries no data,
        // so callers must use queryById or list to see any updated state.
        saleFadadaOrgService.auth(saleFadadaOrg);
        return super.commonSuccessResult(3);
    }

    /**
     * 刷新授权认证状态
     *
     * @param saleFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大机构（采方）-刷新授权认证状态")
    @Operation(summary = "刷新授权认证状态", description = "刷新授权认证状态")
    @PostMapping(value = "/updateAuthStatus")
    @RequiresPermissions("fadada#saleFadadaOrg:updateAuthStatus")
    public Result<?> updateAuthStatus(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // Same pattern as auth: the service does all the work, and the client must query again to
        // see the refreshed status.
        saleFadadaOrgService.updateAuthStatus(saleFadadaOrg);
        return super.commonSuccessResult(3);
    }

    /**
     * 获取列表（已授权认证完成）
     *
     * @param saleFadadaOrg
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */

    @GetMapping(value = "/listOrg")
    public Result<?> listMember(SaleFadadaOrg saleFadadaOrg,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        QueryWrapper<SaleFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrg, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Both conditions are needed: the first excludes NULL and the second excludes empty
        // strings, so only organisations with a real open_corp_id count as authorised.
        queryWrapper.isNotNull("open_corp_id")
                .and(e -> e.ne("open_corp_id", ""));
        // Fetches every matching row, not just one page, so the emptiness check covers all of the
        // tenant's authorised organisations.
        List<SaleFadadaOrg> list = saleFadadaOrgService.list(queryWrapper);
        if (list.isEmpty()) {
            // Fails the request with guidance to first create and authorise an organisation in the
            // enterprise authorisation menu, instead of returning an empty page.
            throw new ELSBootException("先在【企业授权认证】菜单中创建一个机构并进行授权认证");
        }
        Page<SaleFadadaOrg> page = new Page<SaleFadadaOrg>(pageNo, pageSize);
        // Runs the same wrapper a second time as a paged query; a pageNo past the last page
        // therefore returns an empty page instead of raising the error above.
        IPage<SaleFadadaOrg> pageList = saleFadadaOrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取企业授权认证信息
     *
     * @param saleFadadaOrg
     * @return
     */
    @AutoLog(value = "法大大个人（供方）-获取企业授权认证信息")
    @Operation(summary = "获取企业授权认证信息", description = "获取企业授权认证信息")
    @PostMapping(value = "/getAuthInfo")
    @RequiresPermissions("fadada#saleFadadaOrg:getAuthInfo")
    public Result<?> getAuthInfo(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // The service is called for its effect only, and the returned Result carries no
        // authorisation data.
        saleFadadaOrgService.getAuthInfo(saleFadadaOrg);
        return super.commonSuccessResult(3);
    }

}
