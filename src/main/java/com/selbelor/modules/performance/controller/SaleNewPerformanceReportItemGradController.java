/*
 * Provides a single paged, filterable GET listing of report-line scoring rules
 * (SaleNewPerformanceReportItemGrad). Request parameters and the bound entity become a query
 * wrapper, and the page number and size become a MyBatis-Plus Page. The injected service's page
 * result is returned wrapped in Result.ok.
 */
package com.selbelor.modules.performance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItemGrad;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemGradService;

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
 * @Description: 绩效报告行指标评分细则
 */
@Tag(name = "绩效报告行指标评分细则")
@RestController
@RequestMapping("/performance/saleNewPerformanceReportItemGrad")
public class SaleNewPerformanceReportItemGradController extends BaseController<SaleNewPerformanceReportItemGrad, SaleNewPerformanceReportItemGradService> {
	/**
	 * Service that executes the paged query; the list endpoint is its only user here.
	 */
	@Autowired
	private SaleNewPerformanceReportItemGradService saleNewPerformanceReportItemGradService;
	
	/**
	 * 分页列表查询
	 * 
	 * @param saleNewPerformanceReportItemGrad
	 * 
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performance#saleNewPerformanceReportItemGrad:list")
	public Result<?> queryPageList(SaleNewPerformanceReportItemGrad saleNewPerformanceReportItemGrad,
											 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
											 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
											 HttpServletRequest req) {
		// Both the bound entity and the full parameter map feed QueryGenerator, so filtering is
		// exactly what it derives from them.
		QueryWrapper<SaleNewPerformanceReportItemGrad> queryWrapper = QueryGenerator.initQueryWrapper(saleNewPerformanceReportItemGrad, req.getParameterMap());
		// With the defaults pageNo=1 and pageSize=10, the first ten matching rows are returned;
		// pageNo=2 would return rows 11 to 20.
		Page<SaleNewPerformanceReportItemGrad> page = new Page<SaleNewPerformanceReportItemGrad>(pageNo, pageSize);
		IPage<SaleNewPerformanceReportItemGrad> pageList = saleNewPerformanceReportItemGradService.page(page, queryWrapper);
		// The page result holds this page's records along with the total count of matching rows.
		return Result.ok(pageList);
	}

}
