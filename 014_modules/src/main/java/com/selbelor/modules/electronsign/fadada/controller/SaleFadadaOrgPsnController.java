/*
 * Serves REST endpoints for SaleFadadaOrgPsn staff records: paged and single-record reads, create,
 * edit, delete, enable/disable, and a refresh keyed by id. Both paged lists and queryById filter
 * on els_account equal to the current TenantContext tenant. Writes are delegated to
 * SaleFadadaOrgPsnService with the request data unchanged. listEnableMember narrows the list to
 * members whose member_status is activated or enable. The status and enable endpoints share the
 * service method disabled and differ only in the action string passed to it.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgPsnService;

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
 * @description: 法大大机构员工（供方）
 */
@Tag(name = "法大大机构员工（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaOrgPsn")
public class SaleFadadaOrgPsnController extends BaseController<SaleFadadaOrgPsn, SaleFadadaOrgPsnService>{
    /**
     * Service that performs every query and change made by this controller.
     */
    @Autowired
    private SaleFadadaOrgPsnService saleFadadaOrgPsnService;

    /**
     * 分页列表查询
     *
     * @param saleFadadaOrgPsn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:list")
    public Result<?> queryPageList(SaleFadadaOrgPsn saleFadadaOrgPsn,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds filters from the bound entity and request parameters, then ANDs on the tenant
        // condition so results never leave the current tenant.
        QueryWrapper<SaleFadadaOrgPsn> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrgPsn, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Page numbers start at 1; for example pageNo=3 with pageSize=10 selects matching rows 21
        // to 30.
        Page<SaleFadadaOrgPsn> page = new Page<SaleFadadaOrgPsn>(pageNo, pageSize);
        IPage<SaleFadadaOrgPsn> pageList = saleFadadaOrgPsnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleFadadaOrgPsn
     * @return
     */
    @AutoLog(value = "法大大机构员工（供方）-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:add")
    public Result<?> add(@RequestBody SaleFadadaOrgPsn saleFadadaOrgPsn) {
        // Returns the same object the service received, including any values the service assigned
        // to it.
        saleFadadaOrgPsnService.add(saleFadadaOrgPsn);
        return Result.ok(saleFadadaOrgPsn);
    }

    /**
     * 编辑
     *
     * @param saleFadadaOrgPsn
     * @return
     */
    @AutoLog(value = "法大大机构员工（供方）-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:edit")
    public Result<?> edit(@RequestBody SaleFadadaOrgPsn saleFadadaOrgPsn) {
        // Unlike the organisation controller, edit echoes the submitted entity back rather than a
        // bare success result.
        saleFadadaOrgPsnService.edit(saleFadadaOrgPsn);
        return Result.ok(saleFadadaOrgPsn);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（供方）-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleFadadaOrgPsnService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大机构员工（供方）-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is comma-separated: "x,y" gives [x, y], and a trailing comma adds no element because
        // String.split drops trailing empty strings.
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaOrgPsnService.deleteBatch(idList);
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
    @RequiresPermissions("fadada#saleFadadaOrgPsn:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Combining id with tenant means a record from another tenant is not found, and the Result
        // then holds null.
        SaleFadadaOrgPsn saleFadadaOrgPsn = saleFadadaOrgPsnService.getOne(new QueryWrapper<SaleFadadaOrgPsn>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(saleFadadaOrgPsn);
    }

    /**
     * 禁用、启用
     *
     * @param id
     * @return
     */

    @AutoLog(value = "法大大机构员工（采方）-禁用")
    @Operation(summary = "禁用", description = "禁用")
    @GetMapping(value = "/disabled")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:status")
    public Result<?> status(@RequestParam(name = "id") String id) {
        // Passes the literal action "disable"; the enable endpoint below reuses this service
        // method with "enable".
        saleFadadaOrgPsnService.disabled(id, "disable");
        return super.commonSuccessResult(4);
    }

    /**
     * Enables a staff record by passing "enable" to the same disabled service method; it requires
     * the same status permission as disabling.
     */
    @AutoLog(value = "法大大机构员工（采方）-启用")
    @Operation(summary = "启用", description = "启用")
    @GetMapping(value = "/enable")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:status")
    public Result<?> enable(@RequestParam(name = "id") String id) {
        saleFadadaOrgPsnService.disabled(id,"enable");
        return super.commonSuccessResult(4);
    }

    /**
     * 获取员工列表(授权成功和启用)
     *
     * @param saleFadadaOrgPsn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/listEnableMember")
    public Result<?> listEnableMember(SaleFadadaOrgPsn saleFadadaOrgPsn,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<SaleFadadaOrgPsn> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrgPsn, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The OR pair sits inside a nested and(), giving tenant AND (member_status = 'activated'
        // OR member_status = 'enable'); a bare or() would attach to the tenant condition and could
        // return other tenants' rows.
        queryWrapper.and(wrapper -> wrapper.eq("member_status", "activated").or().eq("member_status", "enable"));
        Page<SaleFadadaOrgPsn> page = new Page<SaleFadadaOrgPsn>(pageNo, pageSize);
        // Paging runs over the already narrowed condition set, so the total count includes only
        // activated or enabled members.
        IPage<SaleFadadaOrgPsn> pageList = saleFadadaOrgPsnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 刷新企业员工列表
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-刷新企业员工列表")
    @Operation(summary = "刷新企业员工列表", description = "刷新企业员工列表")
    @GetMapping(value = "/refreshOrgPsnList")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:refreshOrgPsnList")
    public Result<?> refreshOrgPsnList(@RequestParam(name = "id") String id) {
        // The id is handed to the service as is; the response reports only success, so clients
        // must reload the list afterwards to see any changes.
        saleFadadaOrgPsnService.refreshOrgPsnList(id);
        return super.commonSuccessResult(4);
    }

}
