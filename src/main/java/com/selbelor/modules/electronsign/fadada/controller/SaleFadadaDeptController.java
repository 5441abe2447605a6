/*
 * Exposes REST endpoints under /electronsign/fadada/saleFadadaDept to page, add, edit, delete and
 * read SaleFadadaDept records. Each handler is guarded by a Shiro permission string and hands the
 * work to SaleFadadaDeptService. Both read endpoints add an els_account condition equal to
 * TenantContext.getTenant(), so they return only the current tenant's rows. The add, edit and
 * delete handlers are marked with AutoLog. They return either the posted entity or a shared
 * success result built by BaseController.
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
 * @Description: 法大大部门（供方）
 */
@Api(tags="法大大部门（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaDept")
public class SaleFadadaDeptController extends BaseController<SaleFadadaDept, SaleFadadaDeptService> {
	 /**
	  * Every handler here delegates to this service, including the page and getOne calls used for
	  * reads.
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
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("fadada#saleFadadaDept:list")
    public Result<?> queryPageList(SaleFadadaDept saleFadadaDept,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // QueryGenerator turns the fields bound onto saleFadadaDept and the raw request parameter
        // map into the starting conditions. Any filter the client sends is therefore already in
        // the wrapper when the tenant condition below is appended.
        QueryWrapper<SaleFadadaDept> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaDept, req.getParameterMap());
        //增加根据当前租户查询
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus pages start at 1, so the defaults fetch rows 1 to 10, and pageNo=3 with
        // pageSize=10 fetches rows 21 to 30.
        Page<SaleFadadaDept> page = new Page<SaleFadadaDept>(pageNo, pageSize);
        // Runs a count and a limited select with the combined conditions. The returned IPage holds
        // both the records and the total for the client's pager.
        IPage<SaleFadadaDept> pageList = saleFadadaDeptService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleFadadaDept
     * @return
     */
    @AutoLog(value = "法大大部门（供方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaDept:add")
    public Result<?> add(@RequestBody SaleFadadaDept saleFadadaDept) {
        // The response returns this same instance, so the client sees any fields the service set
        // on it during add.
        saleFadadaDeptService.add(saleFadadaDept);
        return Result.ok(saleFadadaDept);
    }

    /**
     * 编辑
     *
     * @param saleFadadaDept
     * @return
     */
    @AutoLog(value = "法大大部门（供方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaDept:edit")
    public Result<?> edit(@RequestBody SaleFadadaDept saleFadadaDept) {
        saleFadadaDeptService.edit(saleFadadaDept);
        // The response is BaseController's shared success result. The edit handlers here pass 3,
        // and the delete handlers pass 4.
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大部门（供方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#saleFadadaDept:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleFadadaDeptService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大部门（供方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaDept:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas without trimming, so "a,b" gives [a, b]. Trailing empty pieces, as in
        // "a,b,", are dropped by split, but "a,,b" keeps an empty id in the middle. Arrays.asList
        // returns a fixed-size list, so adding to it or removing from it throws.
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaDeptService.deleteBatch(idList);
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
    @RequiresPermissions("fadada#saleFadadaDept:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching on both the id and the current tenant means an id owned by another tenant finds
        // no row. getOne then yields null, and that null is passed to Result.ok.
        SaleFadadaDept saleFadadaDept = saleFadadaDeptService.getOne(new QueryWrapper<SaleFadadaDept>().eq("id", id).eq("els_account",TenantContext.getTenant()));
        return Result.ok(saleFadadaDept);
    }

}
