/*
 * Exposes HTTP endpoints for batch quality-inspection detail rows: a paged list, add, edit, single
 * and batch delete, and lookup by id, each guarded by a Shiro permission string under
 * performanceReport#purchaseQualityDetailReport. Writes and deletes go through the service's
 * dedicated methods, while reads use the generic page and getOne calls on the same service. Lookup
 * by id also filters on els_account with the tenant held by TenantContext, so an id belonging to
 * another tenant yields a null payload rather than the row.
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
 * @Description: 批次质检明细
 */
@Api(tags="批次质检明细")
@RestController
@RequestMapping("/performanceReport/purchaseQualityDetailReport")
public class PurchaseQualityDetailReportController extends BaseController<PurchaseQualityDetailReport, PurchaseQualityDetailReportService> {
	/**
	 * Service used by every endpoint here; the base class is parameterized with the same service
	 * type.
	 */
	@Autowired
	private PurchaseQualityDetailReportService purchaseQualityDetailReportService;
	
	/**
	 * 分页列表查询
	 * @param purchaseQualityDetailReport
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performanceReport#purchaseQualityDetailReport:list")
	public Result<?> queryPageList(PurchaseQualityDetailReport purchaseQualityDetailReport,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// The wrapper is built from the entity fields Spring bound from the query string together
		// with the full request parameter map.
		QueryWrapper<PurchaseQualityDetailReport> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualityDetailReport, req.getParameterMap());
		// MyBatis-Plus pages are 1-based: pageNo 3 with pageSize 10 asks for rows 21 to 30, and
		// with no parameters the defaults give the first 10 rows.
		Page<PurchaseQualityDetailReport> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseQualityDetailReport> pageList=purchaseQualityDetailReportService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 * @param purchaseQualityDetailReport
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "批次质检明细-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("performanceReport#purchaseQualityDetailReport:add")
	public Result<?> add(@RequestBody PurchaseQualityDetailReport purchaseQualityDetailReport) {
		// The response returns the same request object after the service call, so any values the
		// service writes onto it are echoed back to the caller.
		purchaseQualityDetailReportService.savePurchaseQualityDetailReport(purchaseQualityDetailReport);
		return Result.ok(purchaseQualityDetailReport);
	}
	
	/**
	 * 编辑
	 * @param purchaseQualityDetailReport
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "批次质检明细-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("performanceReport#purchaseQualityDetailReport:edit")
	public Result<?> edit(@RequestBody PurchaseQualityDetailReport purchaseQualityDetailReport) {
		purchaseQualityDetailReportService.updatePurchaseQualityDetailReport(purchaseQualityDetailReport);
		// Unlike add, edit returns the base controller's shared success result instead of the
		// entity.
		return super.commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "批次质检明细-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("performanceReport#purchaseQualityDetailReport:delete")
	public Result<?> delete(@RequestParam(name="id", required=true) String id) {
		// Deletion is left entirely to the service; this endpoint answers with the same shared
		// success result as batch delete.
		purchaseQualityDetailReportService.delPurchaseQualityDetailReport(id);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批次质检明细-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("performanceReport#purchaseQualityDetailReport:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids", required=true) String ids) {
		// Ids arrive as one comma-separated string: "a,b,c" becomes three ids, trailing commas are
		// dropped by split, while "a,,b" yields an empty id in the middle.
		List<String> idList=Arrays.asList(ids.split(","));
		purchaseQualityDetailReportService.delBatchPurchaseQualityDetailReport(idList);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("performanceReport#purchaseQualityDetailReport:query")
	public Result<?> queryById(@RequestParam(name="id", required = true) String id) {
		// getOne with both conditions returns null when the id exists only under another tenant,
		// and Result.ok then carries a null payload.
		PurchaseQualityDetailReport purchaseQualityDetailReport = this.purchaseQualityDetailReportService.getOne(new QueryWrapper<PurchaseQualityDetailReport>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchaseQualityDetailReport);
	}
	
}
