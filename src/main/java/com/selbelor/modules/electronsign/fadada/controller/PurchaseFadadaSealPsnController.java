/*
 * REST endpoints under /electronsign/fadada/purchaseFadadaSealPsn for purchasing-side member
 * seal-usage records. They offer paged listing, create, edit, delete, lookup by id and a seal
 * grant action, each guarded by a Shiro permission. Listing and lookup filter on els_account equal
 * to TenantContext.getTenant(). When a list request carries flag "1", the seal ids for the given
 * open_corp_id are fetched from PurchaseFadadaSealService, and only effective grants on those
 * seals are kept.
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
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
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
 * @Description: 法大大成员用印（采方）
 */
@Api(tags = "法大大成员用印（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaSealPsn")
public class PurchaseFadadaSealPsnController extends BaseController<PurchaseFadadaSealPsn, PurchaseFadadaSealPsnService> {
    /**
     * Handles the listing, CRUD and grant calls for member seal records.
     */
    @Autowired
    private PurchaseFadadaSealPsnService purchaseFadadaSealPsnService;

    /**
     * Used only by the flag "1" branch of queryPageList to fetch seal ids.
     */
    @Resource
    private PurchaseFadadaSealService purchaseFadadaSealService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:list")
    public Result<?> queryPageList(PurchaseFadadaSealPsn purchaseFadadaSealPsn,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Request filters come first and the tenant condition is ANDed on, so callers cannot page
        // past their own tenant.
        QueryWrapper<PurchaseFadadaSealPsn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaSealPsn, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Only flag "1" turns on seal filtering; any other value, null included, lists the
        // tenant's records with the request filters alone.
        if ("1".equals(purchaseFadadaSealPsn.getFlag())) {
            // Seal ids are looked up by the openCorpId carried on the bound query entity.
            List<String> seadIds = purchaseFadadaSealService.getDisableSealIds(purchaseFadadaSealPsn.getOpenCorpId());
            // A null list ends the request with a "no usable seal" message; a non-null list goes
            // straight into the IN condition.
            if (seadIds == null) {
                throw new ELSBootException("无可用印章");
            }
            // With ids [s1, s2] this adds seal_id IN ('s1','s2') AND grant_status = 'effective' on
            // top of the tenant filter.
            queryWrapper.in("seal_id", seadIds);
            queryWrapper.eq("grant_status", "effective");
        }
        // Pages start at 1; the defaults return the first 10 rows that pass every condition above.
        Page<PurchaseFadadaSealPsn> page = new Page<PurchaseFadadaSealPsn>(pageNo, pageSize);
        IPage<PurchaseFadadaSealPsn> pageList = purchaseFadadaSealPsnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog("法大大成员用印（采方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:add")
    public Result<?> add(@RequestBody PurchaseFadadaSealPsn purchaseFadadaSealPsn) {
        // The object passed to the service is echoed back, so fields it sets are visible to the
        // client.
        purchaseFadadaSealPsnService.add(purchaseFadadaSealPsn);
        return Result.ok(purchaseFadadaSealPsn);
    }

    /**
     * 编辑
     */
    @AutoLog("法大大成员用印（采方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:edit")
    public Result<?> edit(@RequestBody PurchaseFadadaSealPsn purchaseFadadaSealPsn) {
        purchaseFadadaSealPsnService.edit(purchaseFadadaSealPsn);
        // Edit and sealGrantUrl report code 3, while both delete endpoints report code 4.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog("法大大成员用印（采方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseFadadaSealPsnService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog("法大大成员用印（采方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splitting "x,y" gives [x, y]; trailing commas add nothing, and an empty string gives a
        // single empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseFadadaSealPsnService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Requiring both id and els_account makes another tenant's id return null inside
        // Result.ok.
        PurchaseFadadaSealPsn purchaseFadadaSealPsn = purchaseFadadaSealPsnService.getOne(new QueryWrapper<PurchaseFadadaSealPsn>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseFadadaSealPsn);
    }

    /**
     * 授权
     */
    @AutoLog("法大大成员用印（采方）-授权")
    @ApiOperation(value = "授权", notes = "授权")
    @PostMapping("/sealGrantUrl")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:sealGrantUrl")
    public Result<?> sealGrantUrl(@RequestBody PurchaseFadadaSealPsn purchaseFadadaSealPsn) {
        // The grant call's outcome is not placed in the response; the client gets only the common
        // success result.
        purchaseFadadaSealPsnService.sealGrantUrl(purchaseFadadaSealPsn);
        return commonSuccessResult(3);
    }

}
