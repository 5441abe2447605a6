/*
 * Provides list, add, edit, delete, batch-delete and lookup endpoints over supplier-side
 * department records. Each endpoint is guarded by a Shiro permission and delegates to
 * SaleFadadaDeptService. The two read endpoints add an els_account condition equal to
 * TenantContext.getTenant(), so they return only the current tenant's rows. Writes pass their
 * input to the service unchanged, and the controller keeps no state apart from the injected
 * service.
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
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaDept;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaDeptService;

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
 * @Description: 法大大部门（供方）
 */
@Tag(name="法大大部门（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaDept")
public class SaleFadadaDeptController extends BaseController<SaleFadadaDept, SaleFadadaDeptService> {
    /**
     * The service every endpoint here calls, injected by field alongside the one BaseController is
     * typed with.
     */
    @Autowired
    private SaleFadadaDeptService saleFadadaDeptService;

    /**
     * 分页列表查询
     *
     * @param saleFadadaDept
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#saleFadadaDept:list")
    public Result<?> queryPageList(SaleFadadaDept saleFadadaDept,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator receives the bound entity and the full request parameter map to build the
        // base conditions.
        QueryWrapper<SaleFadadaDept> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaDept, req.getParameterMap());
        // Added after the generated conditions and ANDed with them, so even a request that names
        // its own els_account only ever gets rows of the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Page numbers start at 1. The defaults of 1 and 10 return the first ten matches, and
        // pageNo=4 gives matches 31 to 40.
        Page<SaleFadadaDept> page = new Page<>(pageNo, pageSize);
        IPage<SaleFadadaDept> pageList = saleFadadaDeptService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "法大大部门（供方）-添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaDept:add")
    public Result<?> add(@RequestBody SaleFadadaDept saleFadadaDept) {
        // Returns the request object itself after the service call, so anything the service set on
        // it shows in the response.
        saleFadadaDeptService.add(saleFadadaDept);
        return Result.ok(saleFadadaDept);
    }

    @AutoLog(value = "法大大部门（供方）-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaDept:edit")
    public Result<?> edit(@RequestBody SaleFadadaDept saleFadadaDept) {
        // Edit replies with commonSuccessResult(3) rather than the updated entity.
        saleFadadaDeptService.edit(saleFadadaDept);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "法大大部门（供方）-通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#saleFadadaDept:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        saleFadadaDeptService.delete(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "法大大部门（供方）-批量删除")
    @Operation(summary="批量删除", description="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaDept:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Splitting "d1,d2" yields [d1, d2]. Spaces are kept, trailing empty pieces are dropped,
        // and the resulting list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaDeptService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#saleFadadaDept:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Requires both the id and the tenant to match, so an unknown id, or one from another
        // tenant, produces an ok result with null data.
        QueryWrapper<SaleFadadaDept> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        SaleFadadaDept saleFadadaDept = (SaleFadadaDept) saleFadadaDeptService.getOne(queryWrapper);
        return Result.ok(saleFadadaDept);
    }
}
