/*
 * Exposes HTTP endpoints for replace-registration records under /supplier/supplierReplaceRegister.
 * Listing builds a query from the bound entity and request parameters and pages it, while single
 * reads go straight to getById. Add, edit, delete and batch delete delegate to the service's
 * dedicated methods rather than generic saves. Edits and deletes answer through the inherited
 * commonSuccessResult helper, while add and the queries return their data in Result.ok.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierReplaceRegister;
import com.selbelor.modules.supplier.service.SupplierReplaceRegisterService;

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

@Api(tags = "代注册中间单据")
@RestController
@RequestMapping("/supplier/supplierReplaceRegister")
public class SupplierReplaceRegisterController extends BaseController<SupplierReplaceRegister, SupplierReplaceRegisterService> {

	/**
	 * Injected directly and used for every call in this controller.
	 */
	@Autowired
	private SupplierReplaceRegisterService supplierReplaceRegisterService;

	/**
	 * 分页列表查询
	 * @param supplierReplaceRegister
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SupplierReplaceRegister supplierReplaceRegister,
								  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								  HttpServletRequest req) {
		// QueryGenerator derives conditions from the bound entity and the full request parameter
		// map, so pageNo and pageSize are part of that map as well.
		QueryWrapper<SupplierReplaceRegister> queryWrapper = QueryGenerator.initQueryWrapper(supplierReplaceRegister, req.getParameterMap());
		// Defaults give page 1 of 10 rows; pageNo=3 with pageSize=20 asks for rows 41 to 60.
		Page<SupplierReplaceRegister> page = new Page<SupplierReplaceRegister>(pageNo, pageSize);
		IPage<SupplierReplaceRegister> pageList = supplierReplaceRegisterService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param supplierReplaceRegister
	 * @return
	 */
	@AutoLog("代注册中间单据-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody SupplierReplaceRegister supplierReplaceRegister) {
		supplierReplaceRegisterService.saveSupplierReplaceRegister(supplierReplaceRegister);
		// Returns the same instance that was passed to the service, so anything the service set on
		// it appears in the response.
		return Result.ok(supplierReplaceRegister);
	}

	/**
	 * 编辑
	 * @param supplierReplaceRegister
	 * @return
	 */
	@AutoLog("代注册中间单据-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SupplierReplaceRegister supplierReplaceRegister) {
		supplierReplaceRegisterService.updateSupplierReplaceRegister(supplierReplaceRegister);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("代注册中间单据-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required=true) String id) {
		supplierReplaceRegisterService.delSupplierReplaceRegister(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog("代注册中间单据-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Splits on commas only: "a,b,c" gives three ids, "a, b" keeps the leading space in " b",
		// and an empty string gives one empty id. Arrays.asList yields a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierReplaceRegisterService.delBatchSupplierReplaceRegister(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// No existence check here: an unknown id still yields Result.ok carrying whatever getById
		// returned.
		SupplierReplaceRegister supplierReplaceRegister = supplierReplaceRegisterService.getById(id);
		return Result.ok(supplierReplaceRegister);
	}
}
