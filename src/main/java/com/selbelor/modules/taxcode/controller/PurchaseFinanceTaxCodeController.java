/*
 * Exposes REST endpoints under /taxcode/purchaseFinanceTaxCode to page through, add, edit, delete
 * and fetch tax code records, each passing its input straight to the injected
 * PurchaseFinanceTaxCodeService. The list endpoint builds a MyBatis-Plus query from the bound
 * entity and the raw request parameters and returns one page. Add, edit and the two deletes call
 * the service's own methods, while list and fetch use the standard page and getById. The
 * controller keeps no state beyond the service reference.
 */
package com.selbelor.modules.taxcode.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.taxcode.entity.PurchaseFinanceTaxCode;
import com.selbelor.modules.taxcode.service.PurchaseFinanceTaxCodeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 税码管理
 **/
@Api(tags = "税码管理")
@RestController
@RequestMapping("/taxcode/purchaseFinanceTaxCode")
public class PurchaseFinanceTaxCodeController extends BaseController<PurchaseFinanceTaxCode, PurchaseFinanceTaxCodeService> {
	/**
	 * The service type is also the second type argument of BaseController, and every handler here
	 * calls this field directly.
	 */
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
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseFinanceTaxCode purchaseFinanceTaxCode, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// Conditions come from the fields bound onto the entity from the query string, plus the
		// full parameter map of the request.
		QueryWrapper<PurchaseFinanceTaxCode> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFinanceTaxCode, req.getParameterMap());
		// MyBatis-Plus pages are 1-based: with pageNo=3 and pageSize=10, rows 21 to 30 are
		// returned, and omitted values default to page 1 of 10.
		Page<PurchaseFinanceTaxCode> page = new Page<>(pageNo, pageSize);
		// The returned IPage holds both the rows and the paging totals, and all of it is handed
		// back in the Result.
		IPage<PurchaseFinanceTaxCode> pageList = purchaseFinanceTaxCodeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseFinanceTaxCode
	 * @return
	 */
	@AutoLog(value = "税码管理-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseFinanceTaxCode purchaseFinanceTaxCode) {
		purchaseFinanceTaxCodeService.add(purchaseFinanceTaxCode);
		// Echoes the same object the service received, so anything the service set on it during
		// add shows up in the response.
		return Result.ok(purchaseFinanceTaxCode);
	}


	/**
	 * 编辑
	 *
	 * @param purchaseFinanceTaxCode
	 * @return
	 */
	@AutoLog(value = "税码管理-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseFinanceTaxCode purchaseFinanceTaxCode) {
		purchaseFinanceTaxCodeService.edit(purchaseFinanceTaxCode);
		// Unlike add, the edited entity is not echoed; the result comes from the BaseController
		// helper with the code passed to it.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "税码管理-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		purchaseFinanceTaxCodeService.delete(id);
		// The single and batch delete share the same helper argument, so callers get the same
		// success result from both.
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "税码管理-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splitting "a,,b" gives three ids including an empty one, "a,b," gives two because Java
		// drops trailing empties, and the list from Arrays.asList cannot grow or shrink.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseFinanceTaxCodeService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		PurchaseFinanceTaxCode purchaseFinanceTaxCode = purchaseFinanceTaxCodeService.getById(id);
		// getById yields null when no row matches, and that null goes to Result.ok unchanged
		// rather than becoming an error.
		return Result.ok(purchaseFinanceTaxCode);
	}

}
