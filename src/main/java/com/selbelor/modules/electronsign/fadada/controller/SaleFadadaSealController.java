/*
 * Exposes HTTP endpoints for a tenant's electronic-signature seal records on the supply side:
 * paged listing, add, edit and delete, enable and disable, seal creation, free-sign setup and seal
 * list refresh. Each handler is a thin layer that delegates to SaleFadadaSealService, and most of
 * them first require a Shiro permission string. Reads add an els_account filter taken from
 * TenantContext, so queries only see rows of the current tenant. The detail lookup replaces the
 * stored picture path with a temporary presigned link before the record is returned. The
 * controller keeps no state of its own beyond the injected services.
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
import com.selbelor.modules.ecloud.ECloudS3Service;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealStatusEnum;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 法大大印章（供方）
 */
@Api(tags = "法大大印章（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaSeal")
public class SaleFadadaSealController extends BaseController<SaleFadadaSeal, SaleFadadaSealService> {

    @Autowired
    private SaleFadadaSealService saleFadadaSealService;
    /**
     * Used only by queryById, to turn a stored picture path into a temporary access link.
     */
    @Autowired
    ECloudS3Service eCloudS3Service;


    /**
     * 分页列表查询
     *
     * @param saleFadadaSeal
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#saleFadadaSeal:list")
    public Result<?> queryPageList(SaleFadadaSeal saleFadadaSeal,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds conditions from the bound entity fields and the raw request parameters; the
        // tenant filter below is appended afterwards, so request parameters cannot widen the
        // result beyond the caller's account.
        QueryWrapper<SaleFadadaSeal> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaSeal, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Pages are 1-based: with pageNo=3 and pageSize=10 the service returns rows 21 to 30 of
        // the filtered set, plus the total count.
        Page<SaleFadadaSeal> page = new Page<>(pageNo, pageSize);
        IPage<SaleFadadaSeal> pageList = saleFadadaSealService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param saleFadadaSeal
     * @return
     */
    @AutoLog(value = "法大大印章（供方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaSeal:add")
    public Result<?> add(@RequestBody SaleFadadaSeal saleFadadaSeal) {
        // The request object itself is passed to the service and then echoed back, so any field
        // the service writes onto it appears in the response.
        saleFadadaSealService.add(saleFadadaSeal);
        return Result.ok(saleFadadaSeal);
    }

    /**
     * 编辑
     *
     * @param saleFadadaSeal
     * @return
     */
    @AutoLog(value = "法大大印章（供方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaSeal:edit")
    public Result<?> edit(@RequestBody SaleFadadaSeal saleFadadaSeal) {
        // Unlike add, the edited entity is not returned; the client only gets the base
        // controller's standard success result.
        saleFadadaSealService.edit(saleFadadaSeal);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大印章（供方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#saleFadadaSeal:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleFadadaSealService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大印章（供方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaSeal:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas with no trimming, so "a,b" yields ids "a" and "b", while "a, b" yields
        // "a" and " b".
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaSealService.deleteBatch(idList);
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
    @RequiresPermissions("fadada#saleFadadaSeal:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching on both id and tenant means an id that belongs to another account finds no row.
        SaleFadadaSeal saleFadadaSeal = saleFadadaSealService.getOne(new QueryWrapper<SaleFadadaSeal>().
                eq("id", id).
                eq("els_account", TenantContext.getTenant()));
        //获取图片临时访问链接
        String picFileUrl = saleFadadaSeal.getPicFileUrl();
        if (StringUtils.isNotEmpty(picFileUrl)) {
            // The presigned link is set on the returned object only; nothing here saves it, so the
            // stored value stays the original path.
            URL url = eCloudS3Service.generatePresignedUrl(picFileUrl);
            saleFadadaSeal.setPicFileUrl(url.toString());
        }
        return Result.ok(saleFadadaSeal);
    }

    /**
     * 获取印章创建链接
     *
     * @param saleFadadaSeal
     * @return
     */
    @AutoLog(value = "法大大印章（供方）-获取印章创建链接")
    @ApiOperation(value = "获取印章创建链接", notes = "获取印章创建链接")
    @PostMapping(value = "/getCreateUrl")
    @RequiresPermissions("fadada#saleFadadaSeal:create")
    public Result<?> create(@RequestBody SaleFadadaSeal saleFadadaSeal) {
        // The response carries no data; whatever the service produces is only visible through its
        // own side effects.
        saleFadadaSealService.create(saleFadadaSeal);
        return Result.ok();
    }

    /**
     * 设置印章状态-禁用
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "设置印章状态-禁用", notes = "设置印章状态-禁用")
    @GetMapping(value = "/disable")
    @RequiresPermissions("fadada#saleFadadaSeal:status")
    public Result<?> disable(@RequestParam(name = "id") String id) {
        // The action is passed as a plain string; enable and disable share this one service method
        // and the same status permission.
        saleFadadaSealService.status(id, "disable");
        return Result.ok();
    }

    /**
     * 设置印章状态-启用
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "设置印章状态-启用", notes = "设置印章状态-启用")
    @GetMapping(value = "/enable")
    @RequiresPermissions("fadada#saleFadadaSeal:status")
    public Result<?> status(@RequestParam(name = "id") String id) {
        saleFadadaSealService.status(id, "enable");
        return Result.ok();
    }

    /**
     * 免验证签设置
     *
     * @param saleFadadaSeal
     * @return
     */
    @ApiOperation(value = "免验证签设置", notes = "免验证签设置")
    @PostMapping(value = "/freeSign")
    @RequiresPermissions("fadada#saleFadadaSeal:freeSign")
    public Result<?> freeSign(@RequestBody SaleFadadaSeal saleFadadaSeal) {
        return Result.ok(saleFadadaSealService.freeSign(saleFadadaSeal));
    }

    /**
     * A variant of the list query used to pick seals: it keeps the tenant filter but also narrows
     * to usable seals.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/listAuthSeal")
    public Result<?> listAuthSeal(SaleFadadaSeal saleFadadaSeal,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
        QueryWrapper<SaleFadadaSeal> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaSeal, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // 只能查询启用的印章
        queryWrapper.eq("seal_status", FadadaSealStatusEnum.enable.getValue());
        // 印章id不为空
        queryWrapper.isNotNull("seal_id").and(o -> o.ne("seal_id", ""));
        Page<SaleFadadaSeal> page = new Page<>(pageNo, pageSize);
        IPage<SaleFadadaSeal> pageList = saleFadadaSealService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 设置印章状态-刷新印章列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "设置印章状态-刷新印章列表", notes = "设置印章状态-刷新印章列表")
    @GetMapping(value = "/refreshSealList")
    @RequiresPermissions("fadada#saleFadadaSeal:refreshSealList")
    public Result<?> refreshSealList(@RequestParam(name = "id") String id) {
        // The id is forwarded unchanged and nothing is returned; the refreshed state can be read
        // back through the list endpoints.
        saleFadadaSealService.refreshSealList(id);
        return Result.ok();
    }

}
