/*
 * Exposes REST endpoints under /ecn/ecnOrderDetail for listing, adding, editing, deleting and
 * fetching EcnOrderDetail records, each guarded by a Shiro permission check. Writes and deletes
 * are delegated to dedicated methods on the injected EcnOrderDetailService. Reads are built
 * directly from MyBatis-Plus query wrappers. The paged list takes its filter from request
 * parameters. The single fetch is limited to the current tenant's els_account. Endpoints do not
 * depend on each other, so they can be called in any order.
 */
package com.selbelor.modules.ecn.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ecn.entity.EcnOrderDetail;
import com.selbelor.modules.ecn.service.EcnOrderDetailService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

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

/**
 * @Description: ecn关联订单明细
 */
@Tag(name="ecn关联订单明细")
@RestController
@RequestMapping("/ecn/ecnOrderDetail")
public class EcnOrderDetailController extends BaseController<EcnOrderDetail, EcnOrderDetailService> {

    /**
     * Injected service that every endpoint in this controller delegates to.
     */
    @Autowired
    private EcnOrderDetailService ecnOrderDetailService;

    /**
     * 分页列表查询
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("ecn#purchaseEcnOrderDetail:list")
    public Result<?> queryPageList(EcnOrderDetail ecnOrderDetail,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // The conditions come from the example entity bound from the query string plus the full
        // request parameter map, and that map also carries pageNo and pageSize.
        QueryWrapper<EcnOrderDetail> queryWrapper = QueryGenerator.initQueryWrapper(ecnOrderDetail, req.getParameterMap());
        // MyBatis-Plus pages count from 1, so for example pageNo=2 with pageSize=10 asks for rows
        // 11 to 20 of the filtered result.
        Page<EcnOrderDetail> page = new Page<EcnOrderDetail>(pageNo, pageSize);
        IPage<EcnOrderDetail> pageList = ecnOrderDetailService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(value = "ecn关联订单明细-添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("ecn#ecnOrderDetail:add")
    public Result<?> add(@RequestBody EcnOrderDetail ecnOrderDetail) {
        // The same request object is returned after saving, so any fields the save sets on it
        // reach the caller.
        ecnOrderDetailService.saveEcnOrderDetail(ecnOrderDetail);
        return Result.ok(ecnOrderDetail);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "ecn关联订单明细-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("ecn#ecnOrderDetail:edit")
    public Result<?> edit(@RequestBody EcnOrderDetail ecnOrderDetail) {
        ecnOrderDetailService.updateEcnOrderDetail(ecnOrderDetail);
        // Edit answers with the base controller's common success result, not with the updated
        // record.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "ecn关联订单明细-通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("ecn#ecnOrderDetail:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        // Removal goes through the service's own delete method with the raw id, without a tenant
        // condition added here.
        ecnOrderDetailService.delEcnOrderDetail(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "ecn关联订单明细-批量删除")
    @Operation(summary="批量删除", description="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("ecn#ecnOrderDetail:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // The ids are split on commas without trimming. For example, "a,,b" yields ["a", "", "b"],
        // "a,b," yields ["a", "b"] because trailing empty parts are dropped, and an empty
        // parameter yields one empty id. The list from Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        ecnOrderDetailService.delBatchEcnOrderDetail(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("ecn#ecnOrderDetail:query")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Both id and els_account must match. A record belonging to another tenant is therefore
        // not found, and the endpoint returns an ok result holding null.
        EcnOrderDetail ecnOrderDetail = ecnOrderDetailService.getOne(new QueryWrapper<EcnOrderDetail>()
                .eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        return Result.ok(ecnOrderDetail);
    }

}
