/*
 * Exposes HTTP endpoints to list, add, edit, delete and view related supplier records under its
 * own request path. Writes go to dedicated SupplierRelevanceSupplierService methods, while reads
 * use its generic page and getById. Unlike the qualified supplier controller, no endpoint here
 * carries a permission annotation. Writes are recorded through AutoLog; add returns the submitted
 * entity, while edit and the deletes answer with commonSuccessResult.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierRelevanceSupplier;
import com.selbelor.modules.supplier.service.SupplierRelevanceSupplierService;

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
 * @Description: 关联供应商
 */
@Api(tags="关联供应商")
@RestController
@RequestMapping("/com.selbelor.modules.supplier/supplierRelevanceSupplier")
public class SupplierRelevanceSupplierController extends BaseController<SupplierRelevanceSupplier, SupplierRelevanceSupplierService> {
	@Autowired
	private SupplierRelevanceSupplierService supplierRelevanceSupplierService;
	
	/**
	 * 分页列表查询
	 * @param supplierRelevanceSupplier
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SupplierRelevanceSupplier supplierRelevanceSupplier,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator combines the fields bound onto the entity with the raw query string to
		// build the filter.
		QueryWrapper<SupplierRelevanceSupplier> queryWrapper = QueryGenerator.initQueryWrapper(supplierRelevanceSupplier, req.getParameterMap());
		// Missing paging parameters default to page 1 of 10 rows; pageNo=2 with the default size
		// returns rows 11 to 20.
		Page<SupplierRelevanceSupplier> page = new Page<SupplierRelevanceSupplier>(pageNo, pageSize);
		IPage<SupplierRelevanceSupplier> pageList = supplierRelevanceSupplierService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param supplierRelevanceSupplier
	 * @return
	 */
	@AutoLog("关联供应商-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody SupplierRelevanceSupplier supplierRelevanceSupplier) {
		// The service's own save method performs the insert. The same object is returned, so
		// values it set reach the caller.
		supplierRelevanceSupplierService.saveSupplierRelevanceSupplier(supplierRelevanceSupplier);
		return Result.ok(supplierRelevanceSupplier);
	}

	/**
	 * 编辑
	 * @param supplierRelevanceSupplier
	 * @return
	 */
	@AutoLog("关联供应商-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SupplierRelevanceSupplier supplierRelevanceSupplier) {
		// Uses the service's own update method and returns only a generic success result, not the
		// record.
		supplierRelevanceSupplierService.updateSupplierRelevanceSupplier(supplierRelevanceSupplier);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("关联供应商-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion goes through the service's dedicated method and is reachable by GET, with the
		// id in the query string.
		supplierRelevanceSupplierService.delSupplierRelevanceSupplier(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog("关联供应商-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Comma-split ids: "7,8,9" yields three ids, a trailing comma adds none, and doubled
		// commas add an empty id. The resulting list cannot grow or shrink.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierRelevanceSupplierService.delBatchSupplierRelevanceSupplier(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// getById yields null for an unknown id, and that null is still wrapped in Result.ok.
		SupplierRelevanceSupplier supplierRelevanceSupplier = supplierRelevanceSupplierService.getById(id);
		return Result.ok(supplierRelevanceSupplier);
	}

}
