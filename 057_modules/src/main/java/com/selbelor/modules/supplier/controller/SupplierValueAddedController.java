/*
 * Exposes HTTP endpoints for listing, creating, editing, deleting and fetching supplier
 * value-added service records, all under one base path and each guarded by a Shiro permission
 * string. Each endpoint passes its work to SupplierValueAddedService and wraps the outcome in
 * Result. The two list endpoints build a query wrapper from the bound entity and the raw request
 * parameters, then page it. Edit ends by calling queryById, so its reply is the record as read
 * back for the current tenant.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierValueAdded;
import com.selbelor.modules.supplier.service.SupplierValueAddedService;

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
 * @Description: 供应商增值服务
 */
@Api(tags = "供应商增值服务")
@RestController
@RequestMapping("/supplier/supplierValueAdded")
public class SupplierValueAddedController extends BaseController<SupplierValueAdded, SupplierValueAddedService> {
    /**
     * Injected service of the same type as the base controller's service type parameter; every
     * endpoint here calls it directly.
     */
    @Autowired
    private SupplierValueAddedService supplierValueAddedService;

    /**
     * 分页列表查询
     *
     * @param supplierValueAdded
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("supplier#supplierValueAdded:list")
    public Result<?> queryPageList(SupplierValueAdded supplierValueAdded,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the fields bound onto the entity and from the full request
        // parameter map, so extra query parameters can also shape the conditions.
        QueryWrapper<SupplierValueAdded> queryWrapper = QueryGenerator.initQueryWrapper(supplierValueAdded, req.getParameterMap());
        // Page numbers start at 1; with pageNo 3 and pageSize 10 the page covers rows 21 to 30 of
        // the filtered result.
        Page<SupplierValueAdded> page = new Page<SupplierValueAdded>(pageNo, pageSize);
        // Uses the generic paged query, so only the wrapper's conditions limit the rows.
        IPage<SupplierValueAdded> pageList = supplierValueAddedService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 用户自定义列表查询
     *
     * @param supplierValueAdded
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "用户自定义列表查询", notes = "用户自定义列表查询")
    @GetMapping(value = "/queryUserList")
    @RequiresPermissions("supplier#supplierValueAdded:list")
    public Result<?> queryUserList(SupplierValueAdded supplierValueAdded,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SupplierValueAdded> queryWrapper = QueryGenerator.initQueryWrapper(supplierValueAdded, req.getParameterMap());
        Page<SupplierValueAdded> page = new Page<SupplierValueAdded>(pageNo, pageSize);
        // Same wrapper and page as queryPageList, but the rows come from the service's own
        // getPageUserList query instead of the generic page call.
        IPage<SupplierValueAdded> pageList = supplierValueAddedService.getPageUserList(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param supplierValueAdded
     * @return
     */
    @SrmValidated
    @AutoLog("供应商增值服务-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("supplier#supplierValueAdded:add")
    public Result<?> add(@RequestBody SupplierValueAdded supplierValueAdded) {
        // The reply echoes the request object after the save call rather than reloading it from
        // the database.
        supplierValueAddedService.saveSupplierValueAdded(supplierValueAdded);
        return Result.ok(supplierValueAdded);
    }

    /**
     * 编辑
     *
     * @param supplierValueAdded
     * @return
     */
    @SrmValidated
    @AutoLog("供应商增值服务-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("supplier#supplierValueAdded:edit")
    public Result<?> edit(@RequestBody SupplierValueAdded supplierValueAdded) {
        // After the update, the record is read back through queryById, so the reply holds the
        // stored row, filtered by the current tenant.
        supplierValueAddedService.updateSupplierValueAdded(supplierValueAdded);
        String id = supplierValueAdded.getId();
        // If the id is null or belongs to another tenant, the lookup finds no row and the result
        // carries no record.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("供应商增值服务-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("supplier#supplierValueAdded:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        supplierValueAddedService.delSupplierValueAdded(id);
        // Replies with the base class's shared success result built from the argument 4, not with
        // the deleted record.
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("供应商增值服务-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplier#supplierValueAdded:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas: "a,b" gives ["a","b"], "a,,b" keeps an empty id between them, trailing
        // commas are dropped, and the list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        supplierValueAddedService.delBatchSupplierValueAdded(idList);
        return super.commonSuccessResult(4);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("supplier#supplierValueAdded:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both the id and the els_account column equal to the current tenant, so a
        // caller cannot read another tenant's record by guessing its id.
        SupplierValueAdded supplierValueAdded = supplierValueAddedService.getOne(new QueryWrapper<SupplierValueAdded>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(supplierValueAdded);
    }
}
