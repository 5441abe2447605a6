/*
 * Exposes HTTP endpoints to list, add, edit, delete and view qualified supplier records, each
 * guarded by a Shiro permission string and delegating to SupplierQualifiedDataService. Listing
 * builds its filter from the bound entity plus raw request parameters and pages the result. Writes
 * are recorded through AutoLog and answered with commonSuccessResult, except add, which returns
 * the submitted entity. Single and batch delete share one permission.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierQualifiedData;
import com.selbelor.modules.supplier.service.SupplierQualifiedDataService;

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
 * @Description: 合格供应商
 */
@Api(tags="合格供应商")
@RestController
@RequestMapping("/supplier/supplierQualifiedData")
public class SupplierQualifiedDataController extends BaseController<SupplierQualifiedData, SupplierQualifiedDataService> {
	@Autowired
	private SupplierQualifiedDataService supplierQualifiedDataService;

	/**
	 * 分页列表查询
	 * @param supplierQualifiedData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier#supplierQualifiedData:list")
	public Result<?> queryPageList(SupplierQualifiedData supplierQualifiedData,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator combines the fields bound onto the entity with the request's parameter
		// map, so filters come both from the entity and from the raw query string.
		QueryWrapper<SupplierQualifiedData> queryWrapper = QueryGenerator.initQueryWrapper(supplierQualifiedData, req.getParameterMap());
		// Pages default to number 1 of size 10 when the parameters are absent; pageNo=3 with
		// pageSize=20 asks for rows 41 to 60.
		Page<SupplierQualifiedData> page = new Page<SupplierQualifiedData>(pageNo, pageSize);
		IPage<SupplierQualifiedData> pageList = supplierQualifiedDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param supplierQualifiedData
	 * @return
	 */
	@AutoLog("合格供应商-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier#supplierQualifiedData:add")
	public Result<?> add(@RequestBody SupplierQualifiedData supplierQualifiedData) {
		// Responds with the same object passed to the service, so any values the service set on it
		// are returned to the caller.
		supplierQualifiedDataService.add(supplierQualifiedData);
		return Result.ok(supplierQualifiedData);
	}

	/**
	 * 编辑
	 * @param supplierQualifiedData
	 * @return
	 */
	@AutoLog("合格供应商-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier#supplierQualifiedData:edit")
	public Result<?> edit(@RequestBody SupplierQualifiedData supplierQualifiedData) {
		supplierQualifiedDataService.edit(supplierQualifiedData);
		// Responds with a generic success result rather than the edited record.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("合格供应商-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier#supplierQualifiedData:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// The id goes to the service unchanged; nothing here checks that a record exists.
		supplierQualifiedDataService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog("合格供应商-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier#supplierQualifiedData:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits on commas with String.split, which drops trailing empty strings: "a,b," gives [a,
		// b], while "a,,b" keeps an empty id between them. Arrays.asList returns a fixed-size
		// list.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierQualifiedDataService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplier#supplierQualifiedData:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Returns Result.ok even when no record has this id, in which case the payload is null.
		SupplierQualifiedData supplierQualifiedData = supplierQualifiedDataService.getById(id);
		return Result.ok(supplierQualifiedData);
	}

}
