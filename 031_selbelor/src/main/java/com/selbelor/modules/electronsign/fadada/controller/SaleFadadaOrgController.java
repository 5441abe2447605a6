/*
 * REST endpoints under /electronsign/fadada/saleFadadaOrg for supply-side organisation records.
 * They offer paged listing, create, edit, delete and lookup by id, plus authorisation actions that
 * are handed to SaleFadadaOrgService. Each read adds an els_account equality on
 * TenantContext.getTenant(), so results stay within the caller's tenant. Writes pass the request
 * body straight to the service. Every mapping except listOrg carries a Shiro permission check, and
 * listOrg fails with a message when no organisation holds an open_corp_id.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 法大大机构（供方）
 */
@Api(tags = "法大大机构（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaOrg")
public class SaleFadadaOrgController extends BaseController<SaleFadadaOrg, SaleFadadaOrgService> {
    /**
     * All service calls in this controller go through this field.
     */
    @Autowired
    private SaleFadadaOrgService saleFadadaOrgService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("fadada#saleFadadaOrg:list")
    public Result<?> queryPageList(SaleFadadaOrg saleFadadaOrg,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator gets both the entity bound from query parameters and the full parameter
        // map, and the tenant condition below is ANDed on after whatever filters the caller sends.
        QueryWrapper<SaleFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrg, req.getParameterMap());
        // Keeps the page to the caller's tenant; without it rows of every tenant would be paged.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus pages start at 1, so the defaults give the first 10 matching rows.
        Page<SaleFadadaOrg> page = new Page<SaleFadadaOrg>(pageNo, pageSize);
        IPage<SaleFadadaOrg> pageList = saleFadadaOrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog("法大大机构（供方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("fadada#saleFadadaOrg:add")
    public Result<?> add(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // The same object handed to the service is returned, so any fields the service sets on it
        // reach the client, unlike edit and delete which return only a common result.
        saleFadadaOrgService.add(saleFadadaOrg);
        return Result.ok(saleFadadaOrg);
    }

    /**
     * 编辑
     */
    @AutoLog("法大大机构（供方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("fadada#saleFadadaOrg:edit")
    public Result<?> edit(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        saleFadadaOrgService.edit(saleFadadaOrg);
        // commonSuccessResult takes a numeric code; edit, auth, updateAuthStatus and getAuthInfo
        // pass 3, while both deletes pass 4.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog("法大大机构（供方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("fadada#saleFadadaOrg:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal by id is left entirely to the service.
        saleFadadaOrgService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog("法大大机构（供方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaOrg:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // String.split on commas turns "a,b" into [a, b] and drops trailing empties, so "a,b,"
        // also gives two ids, while an empty string gives one empty id; Arrays.asList yields a
        // fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaOrgService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("fadada#saleFadadaOrg:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching both id and els_account means an id from another tenant finds nothing, and
        // Result.ok then carries null.
        SaleFadadaOrg saleFadadaOrg = saleFadadaOrgService.getOne(new QueryWrapper<SaleFadadaOrg>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(saleFadadaOrg);
    }

    /**
     * 授权认证
     */
    @AutoLog("法大大机构（采方）-授权认证")
    @ApiOperation(value = "授权认证", notes = "授权认证")
    @PostMapping("/auth")
    @RequiresPermissions("fadada#saleFadadaOrg:auth")
    public Result<?> auth(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // The outcome of the authorisation call is not put in the response; the client gets only
        // the common success result.
        saleFadadaOrgService.auth(saleFadadaOrg);
        return commonSuccessResult(3);
    }

    /**
     * 刷新授权认证状态
     */
    @AutoLog("法大大机构（采方）-刷新授权认证状态")
    @ApiOperation(value = "刷新授权认证状态", notes = "刷新授权认证状态")
    @PostMapping("/updateAuthStatus")
    @RequiresPermissions("fadada#saleFadadaOrg:updateAuthStatus")
    public Result<?> updateAuthStatus(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        saleFadadaOrgService.updateAuthStatus(saleFadadaOrg);
        return commonSuccessResult(3);
    }

    /**
     * 机构列表
     */
    @GetMapping(value = "/listOrg")
    public Result<?> listMember(SaleFadadaOrg saleFadadaOrg,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // Same tenant-scoped base filter as queryPageList.
        QueryWrapper<SaleFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrg, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // and(...) nests the inner condition in parentheses, giving open_corp_id IS NOT NULL AND
        // (open_corp_id <> ''), so only organisations holding a non-blank open_corp_id are listed.
        queryWrapper.isNotNull("open_corp_id").and(wrapper -> {
            wrapper.ne("open_corp_id", "");
        });
        // A full unpaged list is loaded only to test for emptiness; the page query below runs the
        // same wrapper again.
        List<SaleFadadaOrg> resultList = saleFadadaOrgService.list(queryWrapper);
        // An empty result becomes an ELSBootException telling the user to create and authorise an
        // organisation under the enterprise authorisation menu first, instead of returning an
        // empty page.
        if (resultList.isEmpty()) {
            throw new ELSBootException("先在【企业授权认证】菜单中创建一个机构并进行授权认证");
        }
        // Paging uses the same conditions, so pageNo 2 with pageSize 10 returns rows 11 to 20 of
        // the filtered set.
        Page<SaleFadadaOrg> page = new Page<SaleFadadaOrg>(pageNo, pageSize);
        IPage<SaleFadadaOrg> pageList = saleFadadaOrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取授权认证信息
     */
    @AutoLog("法大大个人（供方）-获取企业授权认证信息")
    @ApiOperation(value = "获取企业授权认证信息", notes = "获取企业授权认证信息")
    @PostMapping("/getAuthInfo")
    @RequiresPermissions("fadada#saleFadadaOrg:getAuthInfo")
    public Result<?> getAuthInfo(@RequestBody SaleFadadaOrg saleFadadaOrg) {
        // As with auth, only the success code is returned, not data produced by the service.
        saleFadadaOrgService.getAuthInfo(saleFadadaOrg);
        return commonSuccessResult(3);
    }

}
