/*
 * REST endpoints for sale certification records and their attachments, under the path
 * /supplier/saleCertificatedInfo. Each write request (add, edit, send) copies the request VO into
 * a new entity and hands that entity to the injected service, together with the VO's attachment
 * list. Attachments are always read back through the RPC-facing service, keyed by the record id.
 * The list and single-record reads filter on the current tenant from TenantContext. Edit returns
 * the result of queryById, so its response is built the same way as a normal read.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SaleCertificatedInfoService;
import com.selbelor.modules.supplier.vo.SaleCertificatedInfoVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 销售认证资料
 */
@RestController
@RequestMapping("/supplier/saleCertificatedInfo")
@Tag(name = "销售认证资料")
@Slf4j
public class SaleCertificatedInfoController extends BaseController<SaleCertificatedInfo, SaleCertificatedInfoService> {

    /**
     * Carries out every persistence call in this controller: paging, lookup by id, save, update,
     * delete, send and invalidation.
     */
    @Autowired
    private SaleCertificatedInfoService saleCertificatedInfoService;
    /**
     * The source of attachment lists: queryById and querySaleAttachmentListByMainId both ask it
     * for attachments by the record id.
     */
    @Autowired
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("saleCertificatedInfo#saleCertificatedInfo:list")
    public Result<?> queryPageList(SaleCertificatedInfo saleCertificatedInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity fields and the raw request parameters, and the
        // tenant condition is added on top of them, so request filters cannot widen the result
        // beyond rows whose els_account is the current tenant.
        QueryWrapper<SaleCertificatedInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleCertificatedInfo, req.getParameterMap());
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // pageNo is 1-based in the MyBatis-Plus Page. For example, pageNo=3 with pageSize=10 asks
        // for rows 21 to 30 of the filtered result.
        Page<SaleCertificatedInfo> page = new Page<SaleCertificatedInfo>(pageNo, pageSize);
        IPage<SaleCertificatedInfo> pageList = saleCertificatedInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     */
    @SrmValidated
    @AutoLog(value = "添加", busModule = "销售认证资料")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("saleCertificatedInfo#saleCertificatedInfo:add")
    public Result<?> add(@RequestBody SaleCertificatedInfoVO saleCertificatedInfoPage) {
        SaleCertificatedInfo saleCertificatedInfo = new SaleCertificatedInfo();
        // Spring's copyProperties copies only properties with matching names and types, so the
        // attachment list stays in the VO and is passed to saveMain as its own argument.
        BeanUtils.copyProperties(saleCertificatedInfoPage, saleCertificatedInfo);
        saleCertificatedInfoService.saveMain(saleCertificatedInfo, saleCertificatedInfoPage.getSaleAttachmentList());
        // The response is the same entity instance given to saveMain, so any fields the service
        // sets on it during the save show up here.
        return Result.ok(saleCertificatedInfo);
    }

    /**
     * 编辑
     *
     */
    @SrmValidated
    @AutoLog(value = "编辑", busModule = "销售认证资料")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("saleCertificatedInfo#saleCertificatedInfo:edit")
    public Result<?> edit(@RequestBody SaleCertificatedInfoVO saleCertificatedInfoPage) {
        SaleCertificatedInfo saleCertificatedInfo = new SaleCertificatedInfo();
        BeanUtils.copyProperties(saleCertificatedInfoPage, saleCertificatedInfo);
        saleCertificatedInfoService.updateMain(saleCertificatedInfo, saleCertificatedInfoPage.getSaleAttachmentList());
        // The id comes from the request body. Re-reading through queryById returns the stored
        // record with its attachments, under the same tenant filter used for reads.
        String id = saleCertificatedInfo.getId();
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     */
    @AutoLog(value = "通过id删除", busModule = "销售认证资料")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("saleCertificatedInfo#saleCertificatedInfo:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The success result uses the same helper argument as deleteBatch.
        saleCertificatedInfoService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     */
    @AutoLog(value = "批量删除", busModule = "销售认证资料")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("saleCertificatedInfo#saleCertificatedInfo:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is a comma-separated list. For example, "a,b,c" becomes [a, b, c]; "a,,b" yields an
        // empty-string element, while trailing commas are dropped by String.split.
        this.saleCertificatedInfoService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("saleCertificatedInfo#saleCertificatedInfo:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matches on both id and tenant. If no row matches, getOne yields null and Spring's
        // copyProperties then fails on the null source instead of returning an empty VO.
        SaleCertificatedInfo saleCertificatedInfo = saleCertificatedInfoService.getOne(new QueryWrapper<SaleCertificatedInfo>()
                .eq("id", id).eq("els_account",TenantContext.getTenant()));
        SaleCertificatedInfoVO saleCertificatedInfoVO = new SaleCertificatedInfoVO();
        BeanUtils.copyProperties(saleCertificatedInfo, saleCertificatedInfoVO);
        // The attachment lookup uses only the id, with no tenant condition applied in this method.
        List<SaleAttachmentDTO> saleAttachmentList = supplierInvokeBaseRpcService.saleSelectByMainId(id);
        saleCertificatedInfoVO.setSaleAttachmentList(saleAttachmentList);
        return Result.ok(saleCertificatedInfoVO);
    }

    /**
     * 通过销售认证资料id查询附件
     *
     */
    @Operation(summary = "通过销售认证资料id查询附件", description = "通过销售认证资料id查询附件")
    @GetMapping(value = "/querySaleAttachmentByMainId")
    @RequiresPermissions("saleCertificatedInfo#saleCertificatedInfo:view")
    public Result<?> querySaleAttachmentListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the attachments alone, without loading or checking the main record.
        List<SaleAttachmentDTO> saleAttachmentList = supplierInvokeBaseRpcService.saleSelectByMainId(id);
        return Result.ok(saleAttachmentList);
    }

    /**
     * 发送
     *
     */
    @SrmValidated
    @AutoLog(value = "发送", busModule = "销售认证资料")
    @Operation(summary = "发送", description = "发送")
    @PostMapping(value = "/send")
    @RequiresPermissions("saleCertificatedInfo#saleCertificatedInfo:edit")
    public Result<?> send(@RequestBody SaleCertificatedInfoVO saleCertificatedInfoPage) {
        SaleCertificatedInfo saleCertificatedInfo = new SaleCertificatedInfo();
        // The attachment list again travels separately from the copied entity, as it does for add
        // and edit.
        BeanUtils.copyProperties(saleCertificatedInfoPage, saleCertificatedInfo);
        // Responds with an empty success result; unlike add and edit, the saved record is not
        // echoed back.
        saleCertificatedInfoService.send(saleCertificatedInfo, saleCertificatedInfoPage.getSaleAttachmentList());
        return Result.ok();
    }

    /**
     * 失效
     *
     */
    @AutoLog(value = "失效", busModule = "销售认证资料")
    @Operation(summary = "失效", description = "失效")
    @RequiresPermissions("saleCertificatedInfo#saleCertificatedInfo:invalid")
    @GetMapping(value = "/loseEfficacy")
    public Result<?> loseEfficacy(@RequestParam(name = "id", required = true) String id) {
        // Mapped as a GET request, and it needs the separate invalid permission rather than edit.
        saleCertificatedInfoService.loseEfficacy(id);
        return Result.ok();
    }
}
