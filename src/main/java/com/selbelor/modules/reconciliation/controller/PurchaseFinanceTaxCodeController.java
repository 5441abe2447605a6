/*
 * Provides tax-code maintenance endpoints for paged listing, add, edit, delete and single lookup,
 * each guarded by a Shiro permission under the finance#purchaseFinanceTaxCode prefix. Writes are
 * delegated to PurchaseFinanceTaxCodeService. Edit reuses queryById to return the stored record,
 * so the tenant filter in queryById also governs what an edit returns.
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
import com.selbelor.modules.reconciliation.entity.PurchaseFinanceTaxCode;
import com.selbelor.modules.reconciliation.service.PurchaseFinanceTaxCodeService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "税码管理")
@RestController("reconciliationPurchaseFinanceTaxCodeController")
@RequestMapping("/reconciliation/purchaseFinanceTaxCode")
public class PurchaseFinanceTaxCodeController extends BaseController<PurchaseFinanceTaxCode, PurchaseFinanceTaxCodeService> {

    @Autowired
    private PurchaseFinanceTaxCodeService purchaseFinanceTaxCodeService;

    /**
     * 分页列表查询
     *
     * @param purchaseFinanceTaxCode
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("finance#purchaseFinanceTaxCode:list")
    public Result<?> queryPageList(PurchaseFinanceTaxCode purchaseFinanceTaxCode,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the conditions from the bound entity fields plus the raw request
        // parameters, so any filter a caller sends reaches the query through
        // req.getParameterMap().
        QueryWrapper<PurchaseFinanceTaxCode> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFinanceTaxCode, req.getParameterMap());
        // pageNo is 1-based and defaults to page 1 of 10 rows; for pageNo=3 and pageSize=10 the
        // page covers rows 21 to 30.
        Page<PurchaseFinanceTaxCode> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseFinanceTaxCode> pageList = purchaseFinanceTaxCodeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseFinanceTaxCode
     * @return
     */
    @SrmValidated
    @AutoLog(value = "税码管理-添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("finance#purchaseFinanceTaxCode:add")
    public Result<?> add(@RequestBody PurchaseFinanceTaxCode purchaseFinanceTaxCode) {
        // The request object itself is echoed back after the service call, so any values the
        // service sets on it appear in the response.
        purchaseFinanceTaxCodeService.add(purchaseFinanceTaxCode);
        return Result.ok(purchaseFinanceTaxCode);
    }

    /**
     * 编辑
     *
     * @param purchaseFinanceTaxCode
     * @return
     */
    @SrmValidated
    @AutoLog(value = "税码管理-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("finance#purchaseFinanceTaxCode:edit")
    public Result<?> edit(@RequestBody PurchaseFinanceTaxCode purchaseFinanceTaxCode) {
        // After the update the record is read again rather than echoed from the request, so the
        // response shows what is stored.
        purchaseFinanceTaxCodeService.edit(purchaseFinanceTaxCode);
        String id = purchaseFinanceTaxCode.getId();
        // Because queryById also filters on the current tenant, an id that does not belong to the
        // tenant in TenantContext comes back as a null payload.
        return this.queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "税码管理-通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("finance#purchaseFinanceTaxCode:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        purchaseFinanceTaxCodeService.delete(id);
        // The response comes from the inherited commonSuccessResult with the argument 4, the same
        // helper the invoice edit endpoint calls with 3.
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("finance#purchaseFinanceTaxCode:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Matching both id and els_account limits the lookup to rows of the tenant held in
        // TenantContext; getOne returns null when no row matches.
        PurchaseFinanceTaxCode purchaseFinanceTaxCode = purchaseFinanceTaxCodeService.getOne(new QueryWrapper<PurchaseFinanceTaxCode>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseFinanceTaxCode);
    }

}
