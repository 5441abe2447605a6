/*
 * Exposes REST endpoints for listing, adding, editing, deleting and fetching
 * ElsPermissionReplenish records, each guarded by a Shiro permission string. The handlers do
 * almost no work themselves: they pass the bound entity or ids to the injected service and wrap
 * the outcome in a Result. The add, edit and delete handlers carry @AutoLog, while the two read
 * handlers do not. Edit and both deletes build their responses with commonSuccessResult from the
 * base controller instead of returning a record.
 */
package com.selbelor.modules.permission.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.permission.entity.ElsPermissionReplenish;
import com.selbelor.modules.permission.service.ElsPermissionReplenishService;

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
 * @Description: 权限补充表
 */
@Api(tags = "权限补充表")
@RestController
@RequestMapping("/permission/elsPermissionReplenish")
public class ElsPermissionReplenishController extends BaseController<ElsPermissionReplenish, ElsPermissionReplenishService> {

    /**
     * Every handler below reaches the data layer through this field.
     */
    @Autowired
    private ElsPermissionReplenishService elsPermissionReplenishService;

    /**
     * 分页列表查询
     *
     * @param elsPermissionReplenish
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("permission#elsPermissionReplenish:list")
    public Result<?> queryPageList(ElsPermissionReplenish elsPermissionReplenish,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator gets both the entity that Spring bound from request parameters whose
        // names match its fields and the full parameter map, so filters can come from either one;
        // pageNo and pageSize are also in that map.
        QueryWrapper<ElsPermissionReplenish> queryWrapper = QueryGenerator.initQueryWrapper(elsPermissionReplenish, req.getParameterMap());
        // MyBatis-Plus pages start at 1, so the defaults request the first 10 rows, and pageNo=3
        // with pageSize=10 requests rows 21 to 30.
        Page<ElsPermissionReplenish> page = new Page<ElsPermissionReplenish>(pageNo, pageSize);
        // The returned page carries both the matching records and the total count that the client
        // needs for paging.
        IPage<ElsPermissionReplenish> pageList = elsPermissionReplenishService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsPermissionReplenish
     * @return
     */
    @AutoLog(value = "权限补充表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("permission#elsPermissionReplenish:add")
    public Result<?> add(@RequestBody ElsPermissionReplenish elsPermissionReplenish) {
        elsPermissionReplenishService.add(elsPermissionReplenish);
        // The response is the same object that was handed to the service, so any field the service
        // sets on it during insert appears in the reply.
        return Result.ok(elsPermissionReplenish);
    }

    /**
     * 编辑
     *
     * @param elsPermissionReplenish
     * @return
     */
    @AutoLog(value = "权限补充表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("permission#elsPermissionReplenish:edit")
    public Result<?> edit(@RequestBody ElsPermissionReplenish elsPermissionReplenish) {
        elsPermissionReplenishService.edit(elsPermissionReplenish);
        // Unlike add, edit sends back no record, only the base controller's common success result.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "权限补充表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("permission#elsPermissionReplenish:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        elsPermissionReplenishService.delete(id);
        // Single and batch deletion produce the same response.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "权限补充表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("permission#elsPermissionReplenish:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas without trimming: "a,b" gives [a, b], "a, b" gives [a, " b"], a
        // trailing comma as in "a,b," is dropped, and an empty string gives one empty id; the list
        // from Arrays.asList has a fixed size.
        List<String> idList = Arrays.asList(ids.split(","));
        // Batch deletion is checked against the same permission as single deletion.
        elsPermissionReplenishService.deleteBatch(idList);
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
    @RequiresPermissions("permission#elsPermissionReplenish:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById returns null when no row has this id, and that null is passed to Result.ok
        // rather than turned into an error.
        ElsPermissionReplenish elsPermissionReplenish = elsPermissionReplenishService.getById(id);
        return Result.ok(elsPermissionReplenish);
    }

}
