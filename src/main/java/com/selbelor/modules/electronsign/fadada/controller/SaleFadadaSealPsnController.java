/*
 * Exposes HTTP endpoints for member seal-use grants on the supply side: paged listing, add, edit
 * and delete, detail lookup and a grant request. Handlers check a Shiro permission and then
 * delegate to SaleFadadaSealPsnService. Every read is scoped to the current tenant through an
 * els_account filter taken from TenantContext. The list endpoint can also ask
 * SaleFadadaSealService for a set of seal ids, so member grants can be narrowed to those seals.
 * Picture paths in detail results are swapped for temporary presigned links.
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
import com.selbelor.modules.ecloud.ECloudS3Service;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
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
 * @Description: 法大大成员用印（供方）
 */
@Api(tags = "法大大成员用印（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaSealPsn")
public class SaleFadadaSealPsnController extends BaseController<SaleFadadaSealPsn, SaleFadadaSealPsnService> {

    @Autowired
    private SaleFadadaSealPsnService saleFadadaSealPsnService;
    /**
     * Needed only by the list query, to fetch seal ids when the flag filter is on.
     */
    @Resource
    private SaleFadadaSealService saleFadadaSealService;
    @Autowired
    ECloudS3Service eCloudS3Service;


    /**
     * 分页列表查询
     *
     * @param saleFadadaSealPsn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#saleFadadaSealPsn:list")
    public Result<?> queryPageList(SaleFadadaSealPsn saleFadadaSealPsn,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SaleFadadaSealPsn> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaSealPsn, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // With flag "1" the list switches to a selection mode; any other value, or null, leaves
        // only the generated and tenant conditions.
        if ("1".equals(saleFadadaSealPsn.getFlag())) {
            // Seal ids are looked up by the openCorpId sent with the request, and only grants on
            // those seals stay in the result.
            List<String> seadIds = saleFadadaSealService.getDisableSealIds(saleFadadaSealPsn.getOpenCorpId());
            // A null result aborts the request with an error that says no seal is available,
            // instead of running the query without a seal filter.
            if (seadIds == null) {
                throw new ELSBootException("无可用印章");
            }
            queryWrapper.in("seal_id", seadIds);
            //查询生效的成员印章
            queryWrapper.eq("grant_status", "effective");
        }
        Page<SaleFadadaSealPsn> page = new Page<>(pageNo, pageSize);
        IPage<SaleFadadaSealPsn> pageList = saleFadadaSealPsnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param saleFadadaSealPsn
     * @return
     */
    @AutoLog(value = "法大大成员用印（供方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaSealPsn:add")
    public Result<?> add(@RequestBody SaleFadadaSealPsn saleFadadaSealPsn) {
        // The request body is returned after the service call, so values the service sets on it
        // reach the client.
        saleFadadaSealPsnService.add(saleFadadaSealPsn);
        return Result.ok(saleFadadaSealPsn);
    }

    /**
     * 编辑
     *
     * @param saleFadadaSealPsn
     * @return
     */
    @AutoLog(value = "法大大成员用印（供方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaSealPsn:edit")
    public Result<?> edit(@RequestBody SaleFadadaSealPsn saleFadadaSealPsn) {
        saleFadadaSealPsnService.edit(saleFadadaSealPsn);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大成员用印（供方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#saleFadadaSealPsn:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleFadadaSealPsnService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大成员用印（供方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaSealPsn:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas as-is; spaces around ids are kept, so "a, b" gives ids "a" and " b".
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaSealPsnService.deleteBatch(idList);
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
    @RequiresPermissions("fadada#saleFadadaSealPsn:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The tenant condition stops an id from another account from being read.
        SaleFadadaSealPsn saleFadadaSealPsn = saleFadadaSealPsnService.getOne(new QueryWrapper<SaleFadadaSealPsn>().
                eq("id", id).
                eq("els_account", TenantContext.getTenant()));
        //获取图片临时访问链接
        String picFileUrl = saleFadadaSealPsn.getPicFileUrl();
        if (StringUtils.isNotEmpty(picFileUrl)) {
            // Only the response copy gets the temporary link; this handler saves nothing back.
            URL url = eCloudS3Service.generatePresignedUrl(picFileUrl);
            saleFadadaSealPsn.setPicFileUrl(url.toString());
        }
        return Result.ok(saleFadadaSealPsn);
    }

    /**
     * 授权
     *
     * @param saleFadadaSealPsn
     * @return
     */
    @AutoLog(value = "法大大成员用印（采方）-授权")
    @ApiOperation(value = "授权", notes = "授权")
    @PostMapping(value = "/sealGrantUrl")
    @RequiresPermissions("fadada#saleFadadaSealPsn:sealGrantUrl")
    public Result<?> sealGrantUrl(@RequestBody SaleFadadaSealPsn saleFadadaSealPsn) {
        // Returns the entity the service hands back rather than the request body, so the response
        // reflects what the service filled in for the grant.
        SaleFadadaSealPsn sealPsn = saleFadadaSealPsnService.sealGrantUrl(saleFadadaSealPsn);
        return Result.ok(sealPsn);
    }

}
