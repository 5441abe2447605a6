/*
 * Exposes invoice management over HTTP under /reconciliation/saleInvoice, with each endpoint
 * guarded by a Shiro permission and recorded through AutoLog. Every handler delegates to the
 * injected SaleInvoiceService and wraps the outcome in a Result. Listing and lookup by id build
 * MyBatis-Plus query wrappers here, while adding, editing, deleting and OCR conversion leave their
 * persistence rules to the service. The controller holds no state beyond that service reference.
 */
package com.selbelor.modules.reconciliation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.text.ParseException;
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
 * @Description: 发票管理
 */
@Tag(name = "发票管理")
@RestController
@RequestMapping("/reconciliation/saleInvoice")
public class SaleInvoiceController extends BaseController<SaleInvoice, SaleInvoiceService> {
    /**
     * Injected directly in addition to the service type given to BaseController, and every handler
     * below calls this field.
     */
    @Autowired
    private SaleInvoiceService saleInvoiceService;

    @AutoLog(value = "发票管理-分页列表查询")
    @Operation(summary ="分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("reconciliation#saleInvoice:list")
    public Result<?> queryPageList(SaleInvoice saleInvoice,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from both the bound entity fields and the raw request parameter map,
        // so query-string parameters shape the conditions alongside the paging values.
        QueryWrapper<SaleInvoice> queryWrapper = QueryGenerator.initQueryWrapper(saleInvoice, req.getParameterMap());
        // Page numbers start at 1, so for example pageNo=2 with pageSize=10 asks for rows 11 to
        // 20.
        Page<SaleInvoice> page = new Page<SaleInvoice>(pageNo, pageSize);
        // The returned page carries both the records for the requested slice and the total count.
        IPage<SaleInvoice> pageList = saleInvoiceService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @SrmValidated
    @AutoLog(value = "发票管理-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    @RequiresPermissions("reconciliation#saleInvoice:add")
    public Result<?> add(@RequestBody SaleInvoice purchaseInvoice) {
        // The same object that was passed to the service is returned, so any fields the service
        // sets on it while saving reach the caller.
        saleInvoiceService.saveSaleInvoice(purchaseInvoice);
        return Result.ok(purchaseInvoice);
    }

    @SrmValidated
    @AutoLog(value = "发票管理-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("reconciliation#saleInvoice:edit")
    public Result<?> edit(@RequestBody SaleInvoice purchaseInvoice) {
        saleInvoiceService.updateSaleInvoice(purchaseInvoice);
        // Unlike add, this handler returns a generic success result from BaseController rather
        // than the edited entity.
        return commonSuccessResult(3);
    }

    @AutoLog(value = "发票管理-通过id删除")
    @Operation(summary ="通过id删除", description = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("reconciliation#saleInvoice:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The id is required, so Spring rejects a request without it before this line runs.
        saleInvoiceService.delSaleInvoice(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "发票管理-通过id查询")
    @Operation(summary ="通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("reconciliation#saleInvoice:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matches the tenant from TenantContext as well as the id, so an id that belongs to
        // another tenant's row yields an ok result with null data.
        SaleInvoice purchaseInvoice = saleInvoiceService.getOne(new QueryWrapper<SaleInvoice>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseInvoice);
    }

    @AutoLog(value = "发票管理-OCR识别转发票行")
    @Operation(summary ="OCR识别转发票行", description = "OCR识别转发票行")
    @PostMapping("/invoiceOCRToSaleInvoice")
    @RequiresPermissions("reconciliation#saleInvoice:invoiceOCRToSaleInvoice")
    public Result<?> invoiceOCRToSaleInvoice(@RequestBody List<InvoiceOcrData> invoiceOcrDataList) throws ParseException {
        // Any ParseException thrown during conversion propagates out of the handler instead of
        // being turned into a Result.
        List<SaleInvoice> saleInvoices = saleInvoiceService.invoiceOCRToSaleInvoice(invoiceOcrDataList);
        return Result.ok(saleInvoices);
    }
}
