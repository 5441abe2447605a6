/*
 * Serves the REST endpoints for POC records, each guarded by a Shiro permission, with the write
 * endpoints also marked for AutoLog. Every handler forwards to PocManagementService and wraps the
 * outcome in a Result: list and lookup return data, add returns the posted entity, and edit and
 * delete return base-controller success results.
 */
package com.selbelor.modules.opportunityManagement.poc.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.opportunityManagement.poc.entity.PocManagement;
import com.selbelor.modules.opportunityManagement.poc.service.PocManagementService;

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
 * @Description: poc管理
 */
@Api(tags = "poc管理")
@RestController
@RequestMapping("/opportunityManagement/pocManagement")
public class PocManagementController extends BaseController<PocManagement, PocManagementService> {
    @Autowired
    private PocManagementService pocManagementService;

    /**
     * 分页列表查询
     **/
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("opportunityManagement#pocManagement:list")
    public Result<?> queryPageList(PocManagement pocManagement,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from the bound entity and the whole request parameter map, pageNo
        // and pageSize included; which parameters become conditions is decided inside
        // QueryGenerator.
        QueryWrapper<PocManagement> queryWrapper = QueryGenerator.initQueryWrapper(pocManagement, req.getParameterMap());
        // MyBatis-Plus pages count from 1, so the defaults pageNo=1 and pageSize=10 fetch the
        // first ten matching rows, and page() returns them with the total count.
        Page<PocManagement> page = new Page<PocManagement>(pageNo, pageSize);
        IPage<PocManagement> pageList = pocManagementService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog("poc管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("opportunityManagement#pocManagement:add")
    public Result<?> add(@RequestBody PocManagement pocManagement) {
        pocManagementService.add(pocManagement);
        // Echoes back the same object that was passed to the insert, so any field the insert sets
        // on it appears in the response.
        return Result.ok(pocManagement);
    }

    @AutoLog("poc管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("opportunityManagement#pocManagement:edit")
    public Result<?> edit(@RequestBody PocManagement pocManagement) {
        pocManagementService.edit(pocManagement);
        // Reached only when the service returns normally; an update that changes no row throws
        // inside the service instead.
        return commonSuccessResult(3);
    }

    @AutoLog("poc管理-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("opportunityManagement#pocManagement:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The service does not report whether a row existed, so an unknown id still gets the
        // success result.
        pocManagementService.delete(id);
        return commonSuccessResult(4);
    }

    @AutoLog("poc管理-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("opportunityManagement#pocManagement:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is comma-separated, so "a,b,c" gives three ids; split drops trailing empty strings,
        // so "a,b," gives two.
        List<String> idList = Arrays.asList(ids.split(","));
        pocManagementService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("opportunityManagement#pocManagement:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // getById yields null when no row has this id, and that null is still wrapped in a success
        // result.
        PocManagement pocManagement = pocManagementService.getById(id);
        return Result.ok(pocManagement);
    }
}
