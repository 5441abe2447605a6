/*
 * Serves a read-only, paged, filterable list of template-line scoring rules
 * (PurchasePerformanceTemplateItemGrad) over HTTP GET. The bound entity and the raw request
 * parameters become a query wrapper, the page number and size become a MyBatis-Plus Page, and both
 * go to the injected service. Its page result is returned wrapped in Result.ok.
 */
package com.selbelor.modules.performance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemGrad;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemGradService;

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
 * @Description: 绩效评分细则
 */
@Tag(name = "绩效模板行指标评分细则")
@RestController
@RequestMapping("/performance/purchasePerformanceTemplateItemGrad")
public class PurchasePerformanceTemplateItemGradController extends BaseController<PurchasePerformanceTemplateItemGrad, PurchasePerformanceTemplateItemGradService> {
	/**
	 * Injected service that runs the paged query; its type is the same service type given to
	 * BaseController as a type parameter.
	 */
	@Autowired
	private PurchasePerformanceTemplateItemGradService purchasePerformanceTemplateItemGradService;
	
	/**
	 * 分页列表查询
	 * 
	 * @param purchasePerformanceTemplateItemGrad
	 * 
	 * @return
	 */
	@AutoLog(value = "绩效模板行-查询指标评分细则")
	@Operation(summary="分页列表查询-绩效模板行评分细则", description="分页列表查询-绩效模板行评分细则")
	@GetMapping(value = "/list")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
	public Result<?> queryPageList(PurchasePerformanceTemplateItemGrad purchasePerformanceTemplateItemGrad,
											 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
											 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
											 HttpServletRequest req) {
		// Conditions are built from the entity bound from the query string together with the
		// complete request parameter map, so the filter is whatever QueryGenerator derives from
		// those two inputs.
		QueryWrapper<PurchasePerformanceTemplateItemGrad> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceTemplateItemGrad, req.getParameterMap());
		// Page numbers start at 1; with pageNo=3 and pageSize=10 the page covers rows 21 to 30 of
		// the filtered result.
		Page<PurchasePerformanceTemplateItemGrad> page = new Page<PurchasePerformanceTemplateItemGrad>(pageNo, pageSize);
		IPage<PurchasePerformanceTemplateItemGrad> pageList = purchasePerformanceTemplateItemGradService.page(page, queryWrapper);
		// The returned page carries the records of this page together with the total count, so a
		// client can compute how many pages exist.
		return Result.ok(pageList);
	}
}
