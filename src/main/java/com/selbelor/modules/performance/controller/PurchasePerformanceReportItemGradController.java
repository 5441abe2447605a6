/*
 * Serves one read-only endpoint that pages report-line grade rows using filters built from the
 * bound entity and request parameters, holding no state beyond the injected service.
 */
package com.selbelor.modules.performance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemGrad;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemGradService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 绩效报表行指标评分细则
 */
@Tag(name="绩效报表行指标评分细则")
@RestController
@RequestMapping("/performance/purchasePerformanceReportItemGrad")
public class PurchasePerformanceReportItemGradController extends BaseController<PurchasePerformanceReportItemGrad, PurchasePerformanceReportItemGradService> {
	/**
	 * This injected service does the paging; the base controller's service is not used in this
	 * class.
	 */
	@Autowired
	private PurchasePerformanceReportItemGradService purchasePerformanceReportItemGradService;
	
    /**
     * @功能：分页列表查询
     * @param purchasePerformanceReportItemGrad 绩效报表行指标评分细则对象信息
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performance#purchasePerformanceReportItemGrad:list")
	public Result<?> queryPageList(PurchasePerformanceReportItemGrad purchasePerformanceReportItemGrad,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
		// QueryGenerator turns the entity fields and raw parameters into conditions; unlike the
		// norm head list, no ordering is added, so row order across pages is left to the database.
		QueryWrapper<PurchasePerformanceReportItemGrad> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReportItemGrad, req.getParameterMap());
		// pageNo defaults to 1 and pageSize to 10 when the parameters are absent.
		Page<PurchasePerformanceReportItemGrad> page = new Page<>(pageNo, pageSize);
		IPage<PurchasePerformanceReportItemGrad> pageList = purchasePerformanceReportItemGradService.page(page, queryWrapper);
		// The page is wrapped in Result.ok unchanged, and no tenant condition is added here beyond
		// what the request parameters supply.
		return Result.ok(pageList);
	}

}
