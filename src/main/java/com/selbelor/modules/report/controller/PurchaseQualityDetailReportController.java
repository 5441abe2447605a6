/*
 * Exposes REST endpoints for paging, adding, editing, deleting and looking up batch quality
 * inspection detail rows. Each handler checks a Shiro permission string and hands the data work to
 * the injected report service, and the controller keeps no state between requests. Writes pass the
 * request body or ids straight to the service's save, update or delete methods. Reads build
 * MyBatis-Plus query wrappers, and the single-row lookup also filters on the current tenant
 * account.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.report.entity.PurchaseQualityDetailReport;
import com.selbelor.modules.report.service.PurchaseQualityDetailReportService;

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

@Tag(name = "批次质检明细")
@RestController
@RequestMapping("/performanceReport/purchaseQualityDetailReport")
public class PurchaseQualityDetailReportController extends BaseController<PurchaseQualityDetailReport, PurchaseQualityDetailReportService> {
	/**
	 * Add, edit and delete use this service's type-specific methods, while listing and lookup use
	 * its generic page and getOne.
	 */
	@Autowired
	private PurchaseQualityDetailReportService purchaseQualityDetailReportService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseQualityDetailReport
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("performanceReport#purchaseQualityDetailReport:list")
	public Result<?> queryPageList(PurchaseQualityDetailReport purchaseQualityDetailReport,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the fields Spring bound into the entity together with the full request
		// parameter map, which also contains pageNo and pageSize.
		QueryWrapper<PurchaseQualityDetailReport> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualityDetailReport, req.getParameterMap());
		// Pages are 1-based here, so the defaults of pageNo 1 and pageSize 10 fetch the first ten
		// matching rows.
		Page<PurchaseQualityDetailReport> page = new Page<PurchaseQualityDetailReport>(pageNo, pageSize);
		IPage<PurchaseQualityDetailReport> pageList = purchaseQualityDetailReportService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param purchaseQualityDetailReport
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "批次质检明细-添加")
	@Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("performanceReport#purchaseQualityDetailReport:add")
    public Result<?> add(@RequestBody PurchaseQualityDetailReport purchaseQualityDetailReport) {
		// The same instance is returned below, so anything the save call sets on it appears in the
		// response.
		purchaseQualityDetailReportService.savePurchaseQualityDetailReport(purchaseQualityDetailReport);
		return Result.ok(purchaseQualityDetailReport);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseQualityDetailReport
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "批次质检明细-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("performanceReport#purchaseQualityDetailReport:edit")
    public Result<?> edit(@RequestBody PurchaseQualityDetailReport purchaseQualityDetailReport) {
		purchaseQualityDetailReportService.updatePurchaseQualityDetailReport(purchaseQualityDetailReport);
		// Unlike add, this does not echo the edited entity; it returns a generic result built by
		// the base controller.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "批次质检明细-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("performanceReport#purchaseQualityDetailReport:delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		purchaseQualityDetailReportService.delPurchaseQualityDetailReport(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批次质检明细-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("performanceReport#purchaseQualityDetailReport:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Splitting "a,b,c" gives three ids, and a trailing comma adds nothing because
		// String.split drops trailing empty strings. The list from Arrays.asList is fixed-size, so
		// adding to or removing from it throws.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseQualityDetailReportService.delBatchPurchaseQualityDetailReport(idList);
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
    @RequiresPermissions("performanceReport#purchaseQualityDetailReport:query")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Both the id and the current tenant's els_account must match, so a row stored under
		// another account is not returned even with the right id. When no row matches, getOne
		// returns null and the response carries that null.
		PurchaseQualityDetailReport purchaseQualityDetailReport = purchaseQualityDetailReportService.getOne(new QueryWrapper<PurchaseQualityDetailReport>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(purchaseQualityDetailReport);
	}
}
