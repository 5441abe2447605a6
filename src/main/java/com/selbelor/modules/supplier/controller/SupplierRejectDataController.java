/*
 * Serves supplier blacklist records over HTTP with paged listing, add, edit, single and batch
 * delete, lookup by id, a name-or-credit-code check, and Excel export. Each endpoint hands its
 * work to SupplierRejectDataService or the base controller and wraps the outcome in a Result.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierRejectData;
import com.selbelor.modules.supplier.excel.SupplierRejectDataExportServiceImpl;
import com.selbelor.modules.supplier.service.SupplierRejectDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 供应商黑名单
 *
 */
@Api(tags = "供应商黑名单")
@RestController
@RequestMapping("/supplierRejectData/supplierRejectData")
public class SupplierRejectDataController extends BaseController<SupplierRejectData, SupplierRejectDataService>{
	@Autowired
	private SupplierRejectDataService supplierRejectDataService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierRejectData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SupplierRejectData supplierRejectData,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Query conditions come from the bound entity fields plus all request parameters; the page
		// is then fetched with them and pageNo/pageSize as given.
		QueryWrapper<SupplierRejectData> queryWrapper = QueryGenerator.initQueryWrapper(supplierRejectData, req.getParameterMap());
		Page<SupplierRejectData> page = new Page<SupplierRejectData>(pageNo, pageSize);
		IPage<SupplierRejectData> pageList = supplierRejectDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param supplierRejectData
	 * @return
	 */
	@AutoLog("供应商黑名单-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody SupplierRejectData supplierRejectData) {
		// Returns the same instance passed to the service, so any fields it sets while adding
		// appear in the response.
		supplierRejectDataService.add(supplierRejectData);
		return Result.ok(supplierRejectData);
	}

	/**
	 *  编辑
	 *
	 * @param supplierRejectData
	 * @return
	 */
	@AutoLog("供应商黑名单-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SupplierRejectData supplierRejectData) {
		supplierRejectDataService.edit(supplierRejectData);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("供应商黑名单-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		supplierRejectDataService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("供应商黑名单-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids are split on commas without trimming or removing duplicates before being passed as a
		// list.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierRejectDataService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 *   通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		SupplierRejectData supplierRejectData = supplierRejectDataService.getById(id);
		return Result.ok(supplierRejectData);
	}
	@ApiOperation(value="通过通过名字和信用编码查询", notes="通过通过名字和信用编码查询")
	@PostMapping(value = "/queryByNameOrCreditCode")
	public Result<?> queryByNameOrCreditCode(@RequestBody SupplierRejectData supplierRejectData) {
		// Any return value of the service call is not used here. The response always carries the
		// integer 3, so any other outcome can only surface as an exception from the service.
		supplierRejectDataService.queryByNameOrCreditCode(supplierRejectData);
		return Result.ok(Integer.valueOf(3));
	}
	/**
	 * 订单履约导出
	 *  @param request
	 * @param object
	 */
	@ApiOperation(value = "订单履约导出", notes = "订单履约导出")
	@GetMapping(value = "exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// Request parameters are passed to the base controller's export along with the export
		// service class, which determines what the exported sheet contains.
		return super.exportXls(request, object, SupplierRejectDataExportServiceImpl.class);
	}
}
