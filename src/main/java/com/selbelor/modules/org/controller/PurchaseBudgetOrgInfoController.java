/*
 * Serves PurchaseBudgetOrgInfo records over HTTP under /org/purchaseBudgetOrgInfo. A GET list
 * endpoint returns one page of records filtered by the request parameters. A POST add endpoint
 * takes a JSON body and hands it to the service for saving. Both endpoints do no data work
 * themselves: they delegate to the injected PurchaseBudgetOrgInfoService and wrap the outcome in a
 * Result.
 */
package com.selbelor.modules.org.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.org.entity.PurchaseBudgetOrgInfo;
import com.selbelor.modules.org.service.PurchaseBudgetOrgInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 预算组织信息表
 */
@Api(tags="预算组织信息表")
@RestController
@RequestMapping("/org/purchaseBudgetOrgInfo")
public class PurchaseBudgetOrgInfoController extends BaseController<PurchaseBudgetOrgInfo, PurchaseBudgetOrgInfoService> {
	/**
	 * Both endpoints in this controller call the service through this field.
	 */
	@Autowired
	private PurchaseBudgetOrgInfoService purchaseBudgetOrgInfoService;
	
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	public Result<?> queryPageList(PurchaseBudgetOrgInfo purchaseBudgetOrgInfo,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// QueryGenerator turns the entity bound from the query string, together with the full raw
		// parameter map, into the filter conditions.
		QueryWrapper<PurchaseBudgetOrgInfo> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBudgetOrgInfo, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so pageNo=2 with pageSize=10 asks for the 11th to 20th
		// matching rows.
		Page<PurchaseBudgetOrgInfo> page = new Page<PurchaseBudgetOrgInfo>(pageNo, pageSize);
		// The returned IPage carries the rows of the requested page together with its paging
		// details.
		IPage<PurchaseBudgetOrgInfo> pageList = purchaseBudgetOrgInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	
	/**
	 *   添加
	 */
	@AutoLog(value = "预算组织信息表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping("/add")
	public Result<?> add(@RequestBody PurchaseBudgetOrgInfo purchaseBudgetOrgInfo) {
		// The return value of the save call is ignored; the same entity object is sent back, so
		// anything the service set on it while saving shows up in the response.
		purchaseBudgetOrgInfoService.savePurchaseBudgetOrgInfo(purchaseBudgetOrgInfo);
		return Result.ok(purchaseBudgetOrgInfo);
	}

}
