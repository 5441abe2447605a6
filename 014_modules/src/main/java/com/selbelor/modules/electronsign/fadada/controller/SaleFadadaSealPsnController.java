/*
 * Exposes REST endpoints to list, add, edit, delete, view and grant supplier-side member seal-use
 * records, each guarded by its own Shiro permission. The list and view endpoints build their
 * queries here and restrict them to the current tenant's els_account from TenantContext. Add,
 * edit, delete and grant hand the body or ids straight to SaleFadadaSealPsnService. Only the list
 * endpoint also calls SaleFadadaSealService, to narrow results to the seal ids it returns.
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
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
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

@Tag(name = "法大大成员用印（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaSealPsn")
public class SaleFadadaSealPsnController extends BaseController<SaleFadadaSealPsn, SaleFadadaSealPsnService> {

    /**
     * Does all persistence and grant work for these records, and is the same service type the base
     * controller is typed with.
     */
    @Autowired
    private SaleFadadaSealPsnService saleFadadaSealPsnService;

    /**
     * Used only by the list endpoint's flag filter, to fetch seal ids for one corporation.
     */
    @Resource
    private SaleFadadaSealService saleFadadaSealService;

    /**
     * 分页列表查询
     *
     * @param saleFadadaSealPsn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询",description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#saleFadadaSealPsn:list")
    public Result<?> queryPageList(SaleFadadaSealPsn saleFadadaSealPsn,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the filled fields of the bound entity plus the raw request
        // parameters.
        QueryWrapper<SaleFadadaSealPsn> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaSealPsn, req.getParameterMap());
        // The tenant condition is ANDed with whatever the generator built, so a client-sent
        // els_account cannot reach another tenant's rows.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // flag为1时只查可用印章中已生效的授权
        if("1".equals(saleFadadaSealPsn.getFlag())){
            // The ids come from the seal service for the openCorpId on the request; only a null
            // list stops the query, with an exception carrying the message shown to the caller.
            List<String> seadIds = saleFadadaSealService.getDisableSealIds(saleFadadaSealPsn.getOpenCorpId());
            if(seadIds == null) throw new ELSBootException("无可用印章");
            // Any flag other than 1, null included, skips both this seal condition and the grant
            // status condition.
            queryWrapper.in("seal_id", seadIds);
            queryWrapper.eq("grant_status", "effective");
        }
        // pageNo and pageSize default to 1 and 10, so a bare request returns the first ten
        // matching rows.
        Page<SaleFadadaSealPsn> page = new Page<SaleFadadaSealPsn>(pageNo, pageSize);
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
    @Operation(summary = "添加",description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaSealPsn:add")
    public Result<?> add(@RequestBody SaleFadadaSealPsn saleFadadaSealPsn) {
        // The same object passed to the service is returned, so any fields the service sets on it
        // show up in the response.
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
    @Operation(summary = "编辑",description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaSealPsn:edit")
    public Result<?> edit(@RequestBody SaleFadadaSealPsn saleFadadaSealPsn) {
        saleFadadaSealPsnService.edit(saleFadadaSealPsn);
        // Returns the inherited common success result; edit and grant use code 3 and both delete
        // endpoints use code 4.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大成员用印（供方）-通过id删除")
    @Operation(summary = "通过id删除",description = "通过id删除")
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
    @Operation(summary = "批量删除",description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaSealPsn:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Example: a,b,c gives [a, b, c]. String.split drops trailing empty strings, so a,b, gives
        // [a, b], and Arrays.asList gives a fixed-size list.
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
    @Operation(summary = "通过id查询",description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#saleFadadaSealPsn:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching on both id and tenant means an id from another tenant yields a null record
        // inside an ok result, not an error.
        SaleFadadaSealPsn saleFadadaSealPsn = saleFadadaSealPsnService.getOne(new QueryWrapper<SaleFadadaSealPsn>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(saleFadadaSealPsn);
    }

    @AutoLog(value = "法大大成员用印（采方）-授权")
    @Operation(summary = "授权",description = "授权")
    @PostMapping(value = "/sealGrantUrl")
    @RequiresPermissions("fadada#saleFadadaSealPsn:sealGrantUrl")
    public Result<?> sealGrantUrl(@RequestBody SaleFadadaSealPsn saleFadadaSealPsn) {
        // Only a generic success result comes back, not any data the service produces for the
        // grant.
        saleFadadaSealPsnService.sealGrantUrl(saleFadadaSealPsn);
        return commonSuccessResult(3);
    }
}
