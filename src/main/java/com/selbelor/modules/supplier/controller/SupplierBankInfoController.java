/*
 * Serves the HTTP API for supplier bank records: paged listing, lookup by id, add, edit, single
 * and batch delete, single and batch cancel, batch activation and Excel export. Each handler is
 * guarded by a Shiro permission, forwards to the injected SupplierBankInfoService and wraps the
 * outcome in Result. Batch operations take a JSON array of ids in a POST body, while single-id
 * delete, cancel and lookup take an id query parameter on GET. Single cancel wraps its id in a
 * one-element list and calls the same service method as batch cancel, under the same permission.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.excel.SupplierBankExportServiceImpl;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 供应商银行信息
 */
@Api(tags="供应商银行信息")
@RestController
@RequestMapping("/supplier/supplierBankInfo")
public class SupplierBankInfoController extends BaseController<SupplierBankInfo, SupplierBankInfoService>{
	/**
	 * Injected service used by every handler except export, which is routed through the inherited
	 * exportXls.
	 */
	@Autowired
	private SupplierBankInfoService supplierBankInfoService;
	
	/**
	 * 分页列表查询
	 *
	 * @param supplierBankInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier#supplierBankInfo:list")
	public Result<?> queryPageList(SupplierBankInfo supplierBankInfo,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter comes from the entity fields Spring bound from the query string plus the raw
		// parameter map, which also contains pageNo and pageSize.
		QueryWrapper<SupplierBankInfo> queryWrapper = QueryGenerator.initQueryWrapper(supplierBankInfo, req.getParameterMap());
		// Paging is 1-based: pageNo=2 with pageSize=10 requests rows 11–20.
		Page<SupplierBankInfo> page = new Page<SupplierBankInfo>(pageNo, pageSize);
		// MyBatis-Plus fills the returned IPage with the page's records and the total count of
		// matching rows.
		IPage<SupplierBankInfo> pageList = supplierBankInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param supplierBankInfo
	 * @return
	 */
	@AutoLog(value = "供应商银行信息-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier#supplierBankInfo:add")
	public Result<?> add(@RequestBody SupplierBankInfo supplierBankInfo) {
		supplierBankInfoService.add(supplierBankInfo);
		// The response echoes the very instance passed to add, so anything the service set on it
		// is included.
		return Result.ok(supplierBankInfo);
	}

	/**
	 * 编辑
	 *
	 * @param supplierBankInfo
	 * @return
	 */
	@AutoLog(value = "供应商银行信息-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier#supplierBankInfo:edit")
	public Result<?> edit(@RequestBody SupplierBankInfo supplierBankInfo) {
		supplierBankInfoService.edit(supplierBankInfo);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供应商银行信息-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier#supplierBankInfo:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		supplierBankInfoService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商银行信息-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@PostMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier#supplierBankInfo:delete")
	public Result<?> deleteBatch(@RequestBody List<String> ids) {
		// Ids come as a JSON array body such as ["a1","b2"]. An empty array is passed straight to
		// the service with no check here.
		supplierBankInfoService.deleteBatch(ids);
		return commonSuccessResult(4);
	}

	/**
	 * 批量作废
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商银行信息-批量作废")
	@ApiOperation(value = "批量作废", notes = "批量作废")
	@PostMapping(value = "/cancelBatch")
	@RequiresPermissions("supplier#supplierBankInfo:cancel")
	public Result<?> cancelBatch(@RequestBody List<String> ids) {
		// Shares the cancel permission and the service method with the single-id cancel endpoint
		// below, so one grant enables both.
		supplierBankInfoService.cancel(ids);
		return commonSuccessResult(7);
	}

	/**
	 * 批量激活
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商银行信息-批量激活")
	@ApiOperation(value = "批量激活", notes = "批量激活")
	@PostMapping(value = "/activation")
	@RequiresPermissions("supplier#supplierBankInfo:activation")
	public Result<?> activation(@RequestBody List<String> ids) {
		// Activation exists only in batch form; to activate one record, send a one-element array.
		supplierBankInfoService.activation(ids);
		return commonSuccessResult(3);
	}

	/**
	 * 作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供应商银行信息-作废")
	@ApiOperation(value = "作废", notes = "作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("supplier#supplierBankInfo:cancel")
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// Guava's newArrayList builds a mutable one-element list, so a single cancel runs through
		// the same service path as cancelBatch, e.g. id "a1" becomes [a1].
		supplierBankInfoService.cancel(Lists.newArrayList(id));
		return commonSuccessResult(7);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplier#supplierBankInfo:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// No not-found handling here: the value from getById, null included, is wrapped unchanged.
		SupplierBankInfo supplierBankInfo = supplierBankInfoService.getById(id);
		return Result.ok(supplierBankInfo);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@ApiOperation(value = "供应商银行信息-导出", notes = "导出")
	@GetMapping(value = "/exportXls")
	@RequiresPermissions("supplier#supplierBankInfo:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// The export class passed here is what tells the inherited exportXls to export bank
		// records; object holds all query parameters.
		return super.exportXls(request, object, SupplierBankExportServiceImpl.class);
	}
}
