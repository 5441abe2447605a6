/*
 * CRUD endpoints for supplier seal records. Create, edit, single delete and batch delete go
 * through dedicated service methods and all require the same upload permission. Listing needs list
 * and lookup by id needs detail2. Paging builds its conditions from the bound entity and the
 * request parameters.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignSeals;
import com.selbelor.modules.electronsign.esign.service.SaleEsignSealsService;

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
 * @Description: 供方印章管理
 */
@Tag(name="供方印章管理")
@RestController
@RequestMapping("/esign/saleEsignSeals")
public class SaleEsignSealsController extends BaseController<SaleEsignSeals, SaleEsignSealsService> {
	@Autowired
	private SaleEsignSealsService saleEsignSealsService;

	/**
	 * 分页列表查询
	 *
	 * @param saleEsignSeals
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询",description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions(value = "esign#saleEsignSeals:list")
	public Result<?> queryPageList(SaleEsignSeals saleEsignSeals,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the bound SaleEsignSeals filter and the raw request parameter
		// map.
		QueryWrapper<SaleEsignSeals> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignSeals, req.getParameterMap());
		// Defaults are page 1 and size 10; pageNo=2 with pageSize=10 requests rows 11 to 20 of the
		// filtered result.
		Page<SaleEsignSeals> page = new Page<SaleEsignSeals>(pageNo, pageSize);
		IPage<SaleEsignSeals> pageList = saleEsignSealsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param saleEsignSeals
	 * @return
	 */
	@AutoLog(value = "供方印章管理-添加")
	@Operation(summary="添加",description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions(value = {"esign#saleEsignSeals:upload"})
	public Result<?> add(@RequestBody SaleEsignSeals saleEsignSeals) {
        // Saves through saveSaleEsignSeals rather than the generic save, then returns the same
        // object that was passed in.
        saleEsignSealsService.saveSaleEsignSeals(saleEsignSeals);
		return Result.ok(saleEsignSeals);
	}
	
	/**
	 *  编辑
	 * 
	 * @param saleEsignSeals
	 * @return
	 */
	@AutoLog(value = "供方印章管理-编辑")

	@Operation(summary="编辑",description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions(value = {"esign#saleEsignSeals:upload"})
	public Result<?> edit(@RequestBody SaleEsignSeals saleEsignSeals) {
        // Replies with commonSuccessResult code 3, the code the delete endpoints replace with 4.
        saleEsignSealsService.updateSaleEsignSeals(saleEsignSeals);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供方印章管理-通过id删除")
	@Operation(summary="通过id删除",description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions(value = {"esign#saleEsignSeals:upload"})
	public Result<?> delete(@RequestParam(name="id") String id) {
        // Only the id reaches delSaleEsignSeals; any related cleanup is up to that method.
        saleEsignSealsService.delSaleEsignSeals(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供方印章管理-批量删除")
	@Operation(summary="批量删除",description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions(value = {"esign#saleEsignSeals:upload"})
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits on commas without trimming, so "a,b" gives ["a","b"] and "a, b" gives ["a"," b"];
		// split drops trailing empty parts, so "a,b," also gives ["a","b"]. Arrays.asList returns
		// a fixed-size list backed by the array.
		List<String> idList = Arrays.asList(ids.split(","));
        saleEsignSealsService.delBatchSaleEsignSeals(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions(value = {"esign#saleEsignSeals:detail2"})
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Plain lookup by id with no tenant condition or related rows added.
		SaleEsignSeals saleEsignSeals = saleEsignSealsService.getById(id);
		return Result.ok(saleEsignSeals);

	}

}
