/*
 * Serves the HTTP API for supplier contact records: paged listing, lookup by id, add, edit, single
 * and batch delete, single and batch cancel, batch activation and Excel export. Each endpoint
 * checks a Shiro permission, calls the injected SupplierContactsInfoService and returns a Result.
 * Batch actions take a JSON id array in a POST body; single-id actions read an id query parameter
 * on GET. The single cancel builds a one-element list and reuses the batch cancel service call and
 * permission. Write endpoints are recorded through AutoLog, reads and export are not.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.excel.SupplierContactsInfoExportServiceImpl;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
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
 * @Description: 供应商联系人信息
 */
@Api(tags="供应商联系人信息")
@RestController
@RequestMapping("/supplier/supplierContactsInfo")
public class SupplierContactsInfoController extends BaseController<SupplierContactsInfo, SupplierContactsInfoService> {
	/**
	 * Injected service that all handlers except export call; export goes through the inherited
	 * exportXls.
	 */
	@Autowired
	private SupplierContactsInfoService supplierContactsInfoService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierContactsInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier#supplierContactsInfo:list")
	public Result<?> queryPageList(SupplierContactsInfo supplierContactsInfo,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator receives both the bound entity and the complete request parameter map,
		// including the pageNo and pageSize values.
		QueryWrapper<SupplierContactsInfo> queryWrapper = QueryGenerator.initQueryWrapper(supplierContactsInfo, req.getParameterMap());
		// Page numbers start at 1: pageNo=4, pageSize=25 selects rows 76–100.
		Page<SupplierContactsInfo> page = new Page<SupplierContactsInfo>(pageNo, pageSize);
		// The IPage result holds the records for this page and the total number of matches, and is
		// returned unchanged.
		IPage<SupplierContactsInfo> pageList = supplierContactsInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param supplierContactsInfo
	 * @return
	 */
	@AutoLog(value = "供应商联系人信息-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier#supplierContactsInfo:add")
	public Result<?> add(@RequestBody SupplierContactsInfo supplierContactsInfo) {
		supplierContactsInfoService.add(supplierContactsInfo);
		// Returns the same object that add received, so fields the service assigns during add are
		// visible to the caller.
		return Result.ok(supplierContactsInfo);
	}

	/**
	 * 编辑
	 *
	 * @param supplierContactsInfo
	 * @return
	 */
	@AutoLog(value = "供应商联系人信息-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier#supplierContactsInfo:edit")
	public Result<?> edit(@RequestBody SupplierContactsInfo supplierContactsInfo) {
		supplierContactsInfoService.edit(supplierContactsInfo);
		// Edit replies with the inherited commonSuccessResult rather than the entity, unlike add.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供应商联系人信息-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier#supplierContactsInfo:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		supplierContactsInfoService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商联系人信息-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@PostMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier#supplierContactsInfo:delete")
	public Result<?> deleteBatch(@RequestBody List<String> ids) {
		// The body must be a JSON array such as ["c1","c2"]; no emptiness or duplicate check
		// happens before the service call.
		supplierContactsInfoService.deleteBatch(ids);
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
	@RequiresPermissions("supplier#supplierContactsInfo:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// A missing id is not treated specially; getById's return value, null included, goes
		// straight into Result.ok.
		SupplierContactsInfo supplierContactsInfo = supplierContactsInfoService.getById(id);
		return Result.ok(supplierContactsInfo);
	}

	/**
	 * 作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供应商联系人信息-作废")
	@ApiOperation(value = "作废", notes = "作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("supplier#supplierContactsInfo:cancel")
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// The id is wrapped in a mutable one-element Guava list so it takes the same service path
		// as cancelBatch, e.g. "c1" becomes [c1].
		supplierContactsInfoService.cancel(Lists.newArrayList(id));
		return commonSuccessResult(7);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@ApiOperation(value = "供应商联系人信息-导出", notes = "导出")
	@GetMapping(value = "/exportXls")
	@RequiresPermissions("supplier#supplierContactsInfo:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// Only the export class differs from the sibling controllers; it selects contact-record
		// export in the inherited exportXls, and object carries all query parameters.
		return super.exportXls(request, object, SupplierContactsInfoExportServiceImpl.class);
	}

	/**
	 * 批量作废
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商联系人信息-批量作废")
	@ApiOperation(value = "批量作废", notes = "批量作废")
	@PostMapping(value = "/cancelBatch")
	@RequiresPermissions("supplier#supplierContactsInfo:cancel")
	public Result<?> cancelBatch(@RequestBody List<String> ids) {
		// Uses the same cancel permission and the same service method as the single-id cancel
		// above.
		supplierContactsInfoService.cancel(ids);
		return commonSuccessResult(7);
	}

	/**
	 * 批量激活
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商联系人信息-批量激活")
	@ApiOperation(value = "批量激活", notes = "批量激活")
	@PostMapping(value = "/activation")
	@RequiresPermissions("supplier#supplierContactsInfo:activation")
	public Result<?> activation(@RequestBody List<String> ids) {
		supplierContactsInfoService.activation(ids);
		// There is no single-id activation endpoint; one contact is activated by posting a
		// one-element array.
		return commonSuccessResult(3);
	}
}
