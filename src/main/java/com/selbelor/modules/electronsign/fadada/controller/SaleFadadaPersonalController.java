/*
 * Serves REST endpoints for personal signer records (SaleFadadaPersonal). They cover listing,
 * adding, editing and deleting records, plus starting authorisation, refreshing its status and
 * fetching its details through SaleFadadaPersonalService. The list queries and the single-record
 * lookup filter on els_account equal to TenantContext.getTenant(). Write and authorisation calls
 * pass the request entity or ids to the service unchanged. The member list, which has no
 * permission annotation, differs from the others: it first checks that the tenant has at least one
 * record with a non-empty open_user_id, and fails with a message asking the user to create and
 * authorise one.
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
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaPersonalService;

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
 * 法大大个人（供方）
 */
@Api(tags="法大大个人（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaPersonal")
public class SaleFadadaPersonalController extends BaseController<SaleFadadaPersonal, SaleFadadaPersonalService> {
    /**
     * This injected service carries every read, write and authorisation call made by the handlers
     * below.
     */
    @Autowired
    private SaleFadadaPersonalService saleFadadaPersonalService;

    /**
     * 获取分页列表
     *
     * @param saleFadadaPersonal 实体类
     * @param pageNo             页码
     * @param pageSize           分页大小
     * @param req                请求信息
     * @return 返回分页列表
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#saleFadadaPersonal:list")
    public Result<?> queryPageList(SaleFadadaPersonal saleFadadaPersonal,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // The wrapper is built from the bound entity fields and the raw request parameters, so
        // client-supplied filters shape the query.
        QueryWrapper<SaleFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaPersonal, req.getParameterMap());
        // This is appended with AND after the generated conditions, keeping every listed row
        // inside the caller's tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());

        // With the defaults of page 1 and size 10, the first ten matching rows come back together
        // with the total count.
        Page<SaleFadadaPersonal> page = new Page<>(pageNo, pageSize);
        IPage<SaleFadadaPersonal> pageList = saleFadadaPersonalService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（供方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaPersonal:add")
    public Result<?> add(@RequestBody SaleFadadaPersonal saleFadadaPersonal) {

        // The same request object is returned, so values the service writes onto it appear in the
        // response.
        saleFadadaPersonalService.add(saleFadadaPersonal);

        return Result.ok(saleFadadaPersonal);
    }

    /**
     * 编辑个人
     *
     * @param saleFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（供方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaPersonal:edit")
    public Result<?> edit(@RequestBody SaleFadadaPersonal saleFadadaPersonal) {

        // Unlike add, edit returns BaseController's generic success result built from argument 3,
        // not the entity.
        saleFadadaPersonalService.edit(saleFadadaPersonal);

        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大个人（供方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#saleFadadaPersonal:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {

        // Only the id is passed. The service decides what else a delete involves.
        saleFadadaPersonalService.delete(id);

        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大个人（供方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaPersonal:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {

        // For example, "x,y" becomes [x, y]. Empty pieces between commas are kept, trailing ones
        // are dropped, and the list cannot be resized.
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaPersonalService.deleteBatch(idList);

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
    @RequiresPermissions("fadada#saleFadadaPersonal:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {

        // An id belonging to another tenant gives null, which is still returned in a success
        // Result. MyBatis-Plus getOne throws if several rows match.
        SaleFadadaPersonal saleFadadaPersonal = saleFadadaPersonalService.getOne(new QueryWrapper<SaleFadadaPersonal>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));

        return Result.ok(saleFadadaPersonal);
    }

    /**
     * 授权认证
     *
     * @param saleFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（供方）-授权认证")
    @ApiOperation(value = "授权认证", notes = "授权认证")
    @PostMapping(value = "/auth")
    @RequiresPermissions("fadada#saleFadadaPersonal:auth")
    public Result<?> auth(@RequestBody SaleFadadaPersonal saleFadadaPersonal) {
        // The whole posted entity goes to the service, which decides which fields the
        // authorisation step reads. The response does not carry the service's outcome.
        saleFadadaPersonalService.auth(saleFadadaPersonal);

        return commonSuccessResult(3);
    }

    /**
     * 刷新个人授权认证状态
     *
     * @param purchaseFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（供方）-刷新授权认证状态")
    @ApiOperation(value = "刷新授权认证状态", notes = "刷新授权认证状态")
    @PostMapping(value = "/updateAuthStatus")
    @RequiresPermissions("fadada#saleFadadaPersonal:updateAuthStatus")
    public Result<?> updateAuthStatus(@RequestBody SaleFadadaPersonal purchaseFadadaPersonal) {
        // 查询、刷新授权认证状态信息
        saleFadadaPersonalService.updateAuthStatus(purchaseFadadaPersonal);

        // The service may update the record, but the client gets only the generic success result
        // and must query again to see the new status.
        return commonSuccessResult(3);
    }

    /**
     * 获取分页列表（只查询已有openUserId的个人）
     *
     * @param purchaseFadadaPersonal 实体类
     * @param pageNo                 页码
     * @param pageSize               分页大小
     * @param req                    请求信息
     * @return 返回分页列表
     */
    @GetMapping(value = "/listMember")
    public Result<?> listMember(SaleFadadaPersonal purchaseFadadaPersonal,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {

        // The entity is bound from query parameters, not the body. The name purchaseFadadaPersonal
        // is kept as it stands.
        QueryWrapper<SaleFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaPersonal, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());

        // Both the null check and the inequality are needed. A row with open_user_id set to ""
        // passes isNotNull, and only the ne condition excludes it.
        queryWrapper.isNotNull("open_user_id").and(entity -> entity.ne("open_user_id", ""));

        // This loads every matching row only to test for emptiness, and then the page query runs
        // as a second query. Because client filters are part of the wrapper, a filter that matches
        // nothing also raises the exception below.
        List<SaleFadadaPersonal> list = saleFadadaPersonalService.list(queryWrapper);
        if (list.isEmpty()) {
            // The message asks the user to first create a personal user in the personal
            // authorisation menu and authorise it. Through the shared exception type it reaches
            // the client as an error instead of an empty page.
            throw new ELSBootException("先在【个人授权认证】菜单中创建一个个人用户并进行授权认证");
        }

        // This runs against the same wrapper used for the emptiness check, so the page only covers
        // rows that passed that check.
        Page<SaleFadadaPersonal> page = new Page<>(pageNo, pageSize);
        IPage<SaleFadadaPersonal> pageList = saleFadadaPersonalService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取个人授权认证信息
     *
     * @param saleFadadaPersonal
     * @return
     */
    @AutoLog(value = "法大大个人（供方）-获取个人授权认证信息")
    @ApiOperation(value = "获取个人授权认证信息", notes = "获取个人授权认证信息")
    @PostMapping(value = "/getAuthInfo")
    @RequiresPermissions("fadada#saleFadadaPersonal:getAuthInfo")
    public Result<?> getAuthInfo(@RequestBody SaleFadadaPersonal saleFadadaPersonal) {
        // Whatever the service returns is discarded, and the handler replies with the generic
        // success result built from argument 3.
        saleFadadaPersonalService.getAuthInfo(saleFadadaPersonal);
        return commonSuccessResult(3);
    }
}
