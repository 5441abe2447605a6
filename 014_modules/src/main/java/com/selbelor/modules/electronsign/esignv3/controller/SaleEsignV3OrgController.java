/*
 * Serves organisation records for e-sign v3 under /esignv3/saleEsignV3Org: three paged lists that
 * differ only in which tenant column they filter on, plus create, edit, delete, lookup,
 * certification submission, a provider callback, a status refresh and an authorization-link
 * request. Every handler passes its input straight to the injected SaleEsignV3OrgService and wraps
 * the outcome in Result, and the controller keeps no state of its own. Shiro permission strings
 * guard every endpoint except the callback, which carries none.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: (e签宝v3)销售机构
 */
@Tag(name = "(e签宝v3)销售机构")
@RestController
@RequestMapping("/esignv3/saleEsignV3Org")
@Slf4j
public class SaleEsignV3OrgController extends BaseController<SaleEsignV3Org, SaleEsignV3OrgService> {

    /**
     * Field-injected service that every handler uses. It has the same type the base controller is
     * parameterized with.
     */
    @Autowired
    private SaleEsignV3OrgService saleEsignV3OrgService;

    /**
     * 分页列表查询
     *
     * @param saleEsignV3Org
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignv3#saleEsignV3Org:list")
    public Result<?> queryPageList(SaleEsignV3Org saleEsignV3Org,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the bound entity and all raw request parameters, so any matching
        // query-string field narrows the result.
        QueryWrapper<SaleEsignV3Org> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Org, req.getParameterMap());
        // With the defaults pageNo 1 and pageSize 10 this fetches the first ten rows; pageNo 3
        // with size 10 would cover rows 21 to 30.
        Page<SaleEsignV3Org> page = new Page<SaleEsignV3Org>(pageNo, pageSize);
        // Limits rows to those whose bus_account equals the current tenant, added after the
        // generated conditions so a request parameter cannot drop it.
        queryWrapper.eq("bus_account",TenantContext.getTenant());
        // Runs the count and page query together; the returned IPage carries both the records and
        // the total.
        IPage<SaleEsignV3Org> pageList = saleEsignV3OrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param saleEsignV3Org
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("esignv3#saleEsignV3Org:saleList")
    public Result<?> saleList(SaleEsignV3Org saleEsignV3Org,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Same generated filter as the list endpoint; only the tenant column below differs.
        QueryWrapper<SaleEsignV3Org> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Org, req.getParameterMap());
        Page<SaleEsignV3Org> page = new Page<SaleEsignV3Org>(pageNo, pageSize);
        // Matches the current tenant against els_account rather than bus_account, so the same
        // table is seen from the other side of the relationship.
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // An empty match yields an empty page with total 0, not an error.
        IPage<SaleEsignV3Org> pageList = saleEsignV3OrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param saleEsignV3Org
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/supplierList")
    @RequiresPermissions("esignv3#saleEsignV3Org:list")
    public Result<?> supplierList(SaleEsignV3Org saleEsignV3Org,
                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                              HttpServletRequest req) {
        // No tenant condition is added here, so rows are narrowed only by the request parameters.
        // This endpoint also reuses the plain list permission.
        QueryWrapper<SaleEsignV3Org> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Org, req.getParameterMap());
        Page<SaleEsignV3Org> page = new Page<SaleEsignV3Org>(pageNo, pageSize);
        // Paging follows the same pageNo and pageSize defaults as the other lists.
        IPage<SaleEsignV3Org> pageList = saleEsignV3OrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    
    /**
     * 添加
     *
     * @param saleEsignV3Org
     * @return
     */
    @AutoLog("(e签宝v3)销售机构-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignv3#saleEsignV3Org:add")
    public Result<?> add(@RequestBody SaleEsignV3Org saleEsignV3Org) {
        // Creation logic lives in the service; the controller adds no validation of its own.
        saleEsignV3OrgService.add(saleEsignV3Org);
        // Returns the same object that was handed to the service, so the response shows whatever
        // state the service left on it.
        return Result.ok(saleEsignV3Org);
    }

    /**
     * 编辑
     *
     * @param saleEsignV3Org
     * @return
     */
    @AutoLog("(e签宝v3)销售机构-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#saleEsignV3Org:add")
    public Result<?> edit(@RequestBody SaleEsignV3Org saleEsignV3Org) {
        // The whole submitted entity goes to the service, which decides how it is matched to an
        // existing row.
        saleEsignV3OrgService.edit(saleEsignV3Org);
        // Replies with the base controller's shared success result instead of echoing the entity.
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("(e签宝v3)销售机构-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#saleEsignV3Org:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // A single id is required; the request fails at binding if the id parameter is absent.
        saleEsignV3OrgService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("(e签宝v3)销售机构-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#saleEsignV3Org:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas: "a,b,c" gives three ids, "a,b," gives two because trailing empty parts
        // are dropped, and an empty string gives one empty id. The list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        // The split list goes to the service as is, with no trimming or de-duplication.
        saleEsignV3OrgService.deleteBatch(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("esignv3#saleEsignV3Org:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An unknown id leaves the entity null, and Result.ok then carries no data rather than
        // reporting an error.
        SaleEsignV3Org saleEsignV3Org = saleEsignV3OrgService.getById(id);
        return Result.ok(saleEsignV3Org);
    }

    /**
     * 提交认证
     *
     * @param saleEsignV3Org
     * @param needSave
     * @return
     */
    @Operation(summary = "提交认证", description = "提交认证")
    @PostMapping(value = "/submitCertification")
    @RequiresPermissions("esignv3#saleEsignV3Org:submitCertification")
    public Result<?> submitCertification(@RequestBody SaleEsignV3Org saleEsignV3Org
            , @RequestParam(name = "needSave", defaultValue = "1", required = false) String needSave) {
        // needSave is passed on as the string "1" when omitted; the service alone interprets it
        // and builds the returned data.
        return Result.ok(saleEsignV3OrgService.submitCertification(saleEsignV3Org, needSave));
    }

    /**
     * 企业认证回调
     *
     * @param params
     * @return
     */
    @AutoLog(busModule = "E签宝V3-企业认证回调", value = "企业认证回调")
    @Operation(summary = "E签宝V3-企业认证回调", description = "企业认证回调")
    @PostMapping(value = "/noToken/callback")
    public Result<?> callback(@RequestBody CallBackDto.OrgAuth params) {
        // Logs the whole callback payload as JSON before processing, so the raw input is on record
        // even if handling throws.
        log.info("saleEsignV3Org callback receive : [{}]", JSON.toJSONString(params));
        // Any exception from the service propagates, so the provider gets an error response
        // instead of Result.ok.
        saleEsignV3OrgService.handleCallBack(params);
        return Result.ok();
    }

    /**
     * 刷新认证状态
     *
     * @param id
     * @return
     */
    @GetMapping("/refreshRealNameStatus")
    @Operation(summary = "刷新认证状态", description = "刷新认证状态")
    @RequiresPermissions("esignv3#saleEsignV3Org:refresh")
    public Result<?> refreshRealNameStatus(@RequestParam(name = "id") String id) {
        // The service does the refresh by id and returns nothing; the caller has to query again to
        // see the new status.
        saleEsignV3OrgService.refreshRealNameStatus(id);
        return Result.ok();
    }

    /**
     * 获取授权链接
     *
     * @param saleEsignV3Org
     * @return
     */
    @Operation(summary = "获取授权链接", description = "获取授权链接")
    @PostMapping(value = "/getAuth")
    @RequiresPermissions("esignv3#saleEsignV3Org:getAuth")
    public Result<?> getAuth(@RequestBody SaleEsignV3Org saleEsignV3Org) {
        // Hands the posted entity to the service and returns whatever it produces as the response
        // data.
        return Result.ok(saleEsignV3OrgService.getAuth(saleEsignV3Org));
    }

}
