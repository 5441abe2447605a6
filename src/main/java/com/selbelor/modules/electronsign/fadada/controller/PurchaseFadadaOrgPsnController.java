/*
 * Serves HTTP endpoints for PurchaseFadadaOrgPsn records: paged listing, add, edit, delete, lookup
 * by id, enable, disable and a refresh that starts from one id. Each handler has a Shiro
 * permission check except listEnableMember. Each handler passes its input to
 * purchaseFadadaOrgPsnService and wraps the outcome in Result. add and edit echo the request body,
 * and the other write handlers reply with commonSuccessResult(4). The read handlers add an
 * els_account filter taken from TenantContext.getTenant() to a MyBatis-Plus QueryWrapper, so the
 * tenant must already be set in that context for the current request.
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
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgPsnService;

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
 * @Description: 法大大机构员工（采方）
 */
@Api(tags = "法大大机构员工（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaOrgPsn")
public class PurchaseFadadaOrgPsnController extends BaseController<PurchaseFadadaOrgPsn, PurchaseFadadaOrgPsnService> {
    /**
     * Service that every handler here calls; the same service type is also the second type
     * argument of BaseController.
     */
    @Autowired
    private PurchaseFadadaOrgPsnService purchaseFadadaOrgPsnService;

    /**
     * 分页列表查询
     *
     * @param purchaseFadadaOrgPsn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#purchaseFadadaOrgPsn:list")
    public Result<?> queryPageList(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from the bound entity fields and the raw request
        // parameters. The tenant condition is appended afterwards, and MyBatis-Plus joins
        // consecutive conditions with AND, so a search can narrow results but never widen them
        // past els_account.
        QueryWrapper<PurchaseFadadaOrgPsn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaOrgPsn, req.getParameterMap());
        //添加租户查询维度
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus pages are 1-based: with the defaults pageNo=1 and pageSize=10 the first ten
        // rows come back, and pageNo=3 returns rows 21 to 30 (offset 20).
        Page<PurchaseFadadaOrgPsn> page = new Page<>(pageNo, pageSize);
        // page runs the filtered select for one page, and the returned IPage carries the records
        // plus paging totals for the client.
        IPage<PurchaseFadadaOrgPsn> pageList = purchaseFadadaOrgPsnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseFadadaOrgPsn
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#purchaseFadadaOrgPsn:add")
    public Result<?> add(@RequestBody PurchaseFadadaOrgPsn purchaseFadadaOrgPsn) {
        // The same object that was posted is returned, so the response shows whatever state the
        // service leaves on it after saving.
        purchaseFadadaOrgPsnService.add(purchaseFadadaOrgPsn);
        return Result.ok(purchaseFadadaOrgPsn);
    }

    /**
     * 编辑
     *
     * @param purchaseFadadaOrgPsn
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#purchaseFadadaOrgPsn:edit")
    public Result<?> edit(@RequestBody PurchaseFadadaOrgPsn purchaseFadadaOrgPsn) {
        purchaseFadadaOrgPsnService.edit(purchaseFadadaOrgPsn);
        return Result.ok(purchaseFadadaOrgPsn);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#purchaseFadadaOrgPsn:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion goes through the service by id alone; no tenant condition is added in this
        // handler.
        purchaseFadadaOrgPsnService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#purchaseFadadaOrgPsn:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // String.split drops trailing empty pieces but keeps leading ones: "a,b," gives [a, b],
        // ",a" gives ["", a], and "" gives [""]. Arrays.asList yields a fixed-size list, so the
        // service must not add to or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseFadadaOrgPsnService.deleteBatch(idList);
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
    @RequiresPermissions("fadada#purchaseFadadaOrgPsn:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both id and tenant, so an id from another tenant finds nothing and the
        // response carries null. IService.getOne with a wrapper throws if more than one row
        // matches.
        PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = purchaseFadadaOrgPsnService.getOne(new QueryWrapper<PurchaseFadadaOrgPsn>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseFadadaOrgPsn);
    }

    /**
     * 禁用
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-禁用")
    @ApiOperation(value = "禁用", notes = "禁用")
    @GetMapping(value = "/disable")
    @RequiresPermissions("fadada#purchaseFadadaOrgPsn:status")
    public Result<?> disable(@RequestParam(name = "id") String id) {
        // The disable and enable endpoints share the service method disabled and differ only in
        // the mode string. Both are guarded by the same status permission.
        purchaseFadadaOrgPsnService.disabled(id, "disable");
        return commonSuccessResult(4);
    }

    /**
     * 启用
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-启用")
    @ApiOperation(value = "启用", notes = "启用")
    @GetMapping(value = "/enable")
    @RequiresPermissions("fadada#purchaseFadadaOrgPsn:status")
    public Result<?> enable(@RequestParam(name = "id") String id) {
        // Same call as disable with the mode "enable".
        purchaseFadadaOrgPsnService.disabled(id, "enable");
        return commonSuccessResult(4);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseFadadaOrgPsn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/listEnableMember")
    public Result<?> listEnableMember(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        // The and(lambda) groups the OR in parentheses, giving els_account = ? AND (member_status
        // = 'activated' OR member_status = 'enable'). Without the grouping, the OR would let rows
        // from any tenant in when their status is 'enable'.
        QueryWrapper<PurchaseFadadaOrgPsn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaOrgPsn, req.getParameterMap());
        //添加租户查询维度
        queryWrapper.eq("els_account", TenantContext.getTenant()).and(wrapper -> wrapper.eq("member_status", "activated").or().eq("member_status", "enable"));
        // Paging works as in queryPageList, but only over the tenant's rows with an activated or
        // enable status.
        Page<PurchaseFadadaOrgPsn> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseFadadaOrgPsn> pageList = purchaseFadadaOrgPsnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 刷新企业员工列表
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-刷新企业员工列表")
    @ApiOperation(value = "刷新企业员工列表", notes = "刷新企业员工列表")
    @GetMapping(value = "/refreshOrgPsnList")
    @RequiresPermissions("fadada#purchaseFadadaOrgPsn:refreshOrgPsnList")
    public Result<?> refreshOrgPsnList(@RequestParam(name = "id") String id) {
        // The id is handed to the service unchanged, and the reply is the common success result
        // rather than the refreshed list.
        purchaseFadadaOrgPsnService.refreshOrgPsnList(id);
        return commonSuccessResult(4);
    }

}
