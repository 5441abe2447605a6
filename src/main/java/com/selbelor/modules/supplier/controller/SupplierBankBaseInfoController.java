/*
 * REST endpoints for bank master data, all guarded by Shiro permission strings. Each endpoint
 * passes its input to SupplierBankBaseInfoService. The list endpoint builds a MyBatis-Plus query
 * from the bound entity fields and request parameters and returns one page. Edit and delete
 * results come from BaseController.commonSuccessResult.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierBankBaseInfo;
import com.selbelor.modules.supplier.service.SupplierBankBaseInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 银行主数据
 */
@Api(tags="银行主数据")
@RestController
@RequestMapping("/bank/supplierBankBaseInfo")
public class SupplierBankBaseInfoController extends BaseController<SupplierBankBaseInfo, SupplierBankBaseInfoService> {
	@Resource
	private SupplierBankBaseInfoService supplierBankBaseInfoService;
	
	/**
	 * 分页列表查询
	 *
	 * @param supplierBankBaseInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("bank#supplierBankBaseInfo:list")
	public Result<?> queryPageList(SupplierBankBaseInfo supplierBankBaseInfo,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the non-empty entity fields and from the raw
		// parameter map, so filters can come from either.
		QueryWrapper<SupplierBankBaseInfo> queryWrapper = QueryGenerator.initQueryWrapper(supplierBankBaseInfo, req.getParameterMap());
		// Page numbers start at 1 (pageNo defaults to 1, pageSize to 10). pageNo=2 with
		// pageSize=10 asks for rows 11 to 20.
		Page<SupplierBankBaseInfo> page = new Page<SupplierBankBaseInfo>(pageNo, pageSize);
		IPage<SupplierBankBaseInfo> pageList = supplierBankBaseInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param supplierBankBaseInfo
	 * @return
	 */
	@AutoLog(value = "银行主数据-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("bank#supplierBankBaseInfo:add")
	public Result<?> add(@RequestBody SupplierBankBaseInfo supplierBankBaseInfo) {
		supplierBankBaseInfoService.add(supplierBankBaseInfo);
		// The same request object is returned after the service call, so anything the service set
		// on it shows in the response.
		return Result.ok(supplierBankBaseInfo);
	}

	/**
	 * 编辑
	 *
	 * @param supplierBankBaseInfo
	 * @return
	 */
	@AutoLog(value = "银行主数据-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("bank#supplierBankBaseInfo:edit")
	public Result<?> edit(@RequestBody SupplierBankBaseInfo supplierBankBaseInfo) {
		supplierBankBaseInfoService.edit(supplierBankBaseInfo);
		// The response is a fixed success message from BaseController, not the edited record.
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "银行主数据-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("bank#supplierBankBaseInfo:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		supplierBankBaseInfoService.delete(id);
		// Single delete returns the same success result as batch delete.
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "银行主数据-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("bank#supplierBankBaseInfo:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// A comma-separated list such as "a,b" becomes ["a","b"]. An empty string becomes a list
		// with one empty id, and duplicates are passed through unchanged.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierBankBaseInfoService.deleteBatch(idList);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("bank#supplierBankBaseInfo:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		SupplierBankBaseInfo supplierBankBaseInfo = supplierBankBaseInfoService.getById(id);
		// An unknown id still gets a success Result, with a null payload.
		return Result.ok(supplierBankBaseInfo);
	}

}
