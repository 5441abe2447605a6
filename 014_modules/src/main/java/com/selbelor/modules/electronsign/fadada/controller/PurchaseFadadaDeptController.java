/*
 * Serves the HTTP endpoints for PurchaseFadadaDept records: paged listing, add, edit, single and
 * batch delete, and lookup by id. Each handler is guarded by a Shiro permission string and hands
 * the real work to the injected service. The list and lookup handlers also limit rows to the
 * current tenant by matching the els_account column against TenantContext. Add echoes the
 * submitted object, while edit and delete reply with the inherited common success result.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaDept;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaDeptService;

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
 * @Description: 法大大部门（采方）
 */
@Tag(name = "法大大部门（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaDept")
public class PurchaseFadadaDeptController extends BaseController<PurchaseFadadaDept, PurchaseFadadaDeptService> {
    /**
     * Service the handlers call directly; it has the same type as the BaseController type
     * argument, so it is the same kind of service the base class works with.
     */
    @Autowired
    private PurchaseFadadaDeptService purchaseFadadaDeptService;

    /**
     * 分页列表查询
     *
     * @param purchaseFadadaDept
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("fadada#purchaseFadadaDept:list")
    public Result<?> queryPageList(PurchaseFadadaDept purchaseFadadaDept,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the bound entity fields and the raw request parameters, so
        // any field sent as a query parameter can narrow the list.
        QueryWrapper<PurchaseFadadaDept> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaDept, req.getParameterMap());
        // The tenant condition is appended after the generated ones, so every returned page is
        // limited to rows whose els_account equals the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The page number is 1-based, so pageNo 2 with pageSize 10 asks for the eleventh to
        // twentieth matching rows.
        Page<PurchaseFadadaDept> page = new Page<PurchaseFadadaDept>(pageNo, pageSize);
        IPage<PurchaseFadadaDept> pageList = purchaseFadadaDeptService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseFadadaDept
     * @return
     */
    @AutoLog(value = "法大大部门（采方）-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    @RequiresPermissions("fadada#purchaseFadadaDept:add")
    public Result<?> add(@RequestBody PurchaseFadadaDept purchaseFadadaDept) {
        purchaseFadadaDeptService.add(purchaseFadadaDept);
        // The same request object is returned after the service call, so any fields the service
        // set on it (such as a generated id) appear in the response.
        return Result.ok(purchaseFadadaDept);
    }

    /**
     * 编辑
     *
     * @param purchaseFadadaDept
     * @return
     */
    @AutoLog(value = "法大大部门（采方）-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("fadada#purchaseFadadaDept:edit")
    public Result<?> edit(@RequestBody PurchaseFadadaDept purchaseFadadaDept) {
        purchaseFadadaDeptService.edit(purchaseFadadaDept);
        // Only the inherited success result is returned, not the edited entity, so a caller must
        // query again to see stored values.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大部门（采方）-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("fadada#purchaseFadadaDept:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the id is passed on, and the controller adds no tenant condition here, unlike the
        // list and lookup handlers.
        purchaseFadadaDeptService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大部门（采方）-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("fadada#purchaseFadadaDept:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splitting "a,b,c" gives three ids; trailing empty pieces are dropped, but an empty
        // parameter still yields a single empty-string id. The list from Arrays.asList is
        // fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseFadadaDeptService.deleteBatch(idList);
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
    @RequiresPermissions("fadada#purchaseFadadaDept:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both id and els_account, so an id owned by another tenant finds no row and
        // the response data is null.
        PurchaseFadadaDept purchaseFadadaDept = (PurchaseFadadaDept) purchaseFadadaDeptService.getOne((Wrapper) ((QueryWrapper) new QueryWrapper()
                .eq("id", id)).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseFadadaDept);
    }

}
