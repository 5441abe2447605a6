/*
 * Serves HTTP endpoints under /supplier/supplierValueAdded to list, add, edit, delete and fetch
 * supplier value-added service records, each guarded by a Shiro permission. The list endpoints
 * build a MyBatis-Plus query from the bound entity and the raw request parameters, then page it.
 * Writes go through the service's own save, update and delete methods. Edit ends by calling
 * queryById, so its response is re-read from the database and limited to the tenant in
 * TenantContext.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierValueAdded;
import com.selbelor.modules.supplier.service.SupplierValueAddedService;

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
 * The BaseController type parameters bind this controller to the SupplierValueAdded entity and its
 * service.
 */
@Tag(name="供应商增值服务")
@RestController
@RequestMapping("/supplier/supplierValueAdded")
public class SupplierValueAddedController extends BaseController<SupplierValueAdded, SupplierValueAddedService> {
	@Autowired
	private SupplierValueAddedService supplierValueAddedService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierValueAdded
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier#supplierValueAdded:list")
	public Result<?> queryPageList(SupplierValueAdded supplierValueAdded,
		@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
		@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
		HttpServletRequest req) {
		// Conditions come from the entity that Spring bound from the query string plus the full
		// parameter map, which also carries pageNo and pageSize.
		QueryWrapper<SupplierValueAdded> queryWrapper = QueryGenerator.initQueryWrapper(supplierValueAdded, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so pageNo=2 and pageSize=10 asks for rows 11 to 20.
		Page<SupplierValueAdded> page = new Page<SupplierValueAdded>(pageNo, pageSize);
		// The page result holds the records and the total count and is wrapped unchanged.
		IPage<SupplierValueAdded> pageList = supplierValueAddedService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 用户自定义列表查询
	 *
	 * @param supplierValueAdded
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="用户自定义列表查询", description="用户自定义列表查询")
	@GetMapping(value = "/queryUserList")
	@RequiresPermissions("supplier#supplierValueAdded:list")
	public Result<?> queryUserList(SupplierValueAdded supplierValueAdded,
		@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
		@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
		HttpServletRequest req) {
		QueryWrapper<SupplierValueAdded> queryWrapper = QueryGenerator.initQueryWrapper(supplierValueAdded, req.getParameterMap());
		Page<SupplierValueAdded> page = new Page<SupplierValueAdded>(pageNo, pageSize);
		// Uses the same filters as /list but pages through getPageUserList instead of the generic
		// page call.
		IPage<SupplierValueAdded> pageList = supplierValueAddedService.getPageUserList(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param supplierValueAdded
	 * @return
	 */
	@AutoLog(value = "供应商增值服务-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("supplier#supplierValueAdded:add")
	public Result<?> add(@RequestBody SupplierValueAdded supplierValueAdded) {
		// 添加到数据库
		supplierValueAddedService.saveSupplierValueAdded(supplierValueAdded);
		// Returns the object that was passed to the save call, so any fields the service set on it
		// while saving appear in the response.
		return Result.ok(supplierValueAdded);
	}

	/**
	 * 编辑
	 *
	 * @param supplierValueAdded
	 * @return
	 */
	@AutoLog(value = "供应商增值服务-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("supplier#supplierValueAdded:edit")
	public Result<?> edit(@RequestBody SupplierValueAdded supplierValueAdded) {
		// The body must carry the id, because it is read back right after the update.
		supplierValueAddedService.updateSupplierValueAdded(supplierValueAdded);
		String id = supplierValueAdded.getId();
		// If no row matches the id and the current tenant, the reply is still ok but its data is
		// null.
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供应商增值服务-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier#supplierValueAdded:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		supplierValueAddedService.delSupplierValueAdded(id);
		// Returns the base controller's shared success reply for code 4, the same reply
		// deleteBatch uses.
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商增值服务-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier#supplierValueAdded:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits on commas, so "a1,b2" gives [a1, b2]. Trailing empty parts are dropped ("a1,"
		// gives [a1]), but ",a1" keeps an empty first id.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierValueAddedService.delBatchSupplierValueAdded(idList);
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplier#supplierValueAdded:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Filtering on els_account as well as id stops a record of another tenant from being
		// returned; more than one matching row makes getOne fail.
		SupplierValueAdded supplierValueAdded = supplierValueAddedService.getOne(new QueryWrapper<SupplierValueAdded>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(supplierValueAdded);
	}

}
