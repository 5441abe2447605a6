/*
 * Exposes REST endpoints under /workflowid/purchaseOrgFactoryWorkflowid for listing, adding,
 * editing, deleting and fetching records that link a purchase organization and factory to an OA
 * workflow id. Each handler is gated by a Shiro permission string of the form
 * workflowid#purchaseOrgFactoryWorkflowid:<action>, and the add, edit and delete handlers are also
 * marked with AutoLog. The controller keeps no state of its own: every request goes straight to
 * the injected service, and only page building and id-list splitting happen here. Reads return the
 * entity or page wrapped in Result.ok, while edit and delete reply through the inherited
 * commonSuccessResult with a numeric code.
 */
package com.selbelor.modules.workflowid.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.workflowid.entity.PurchaseOrgFactoryWorkflowid;
import com.selbelor.modules.workflowid.service.PurchaseOrgFactoryWorkflowidService;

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
 * @Description: 组织工厂与流程ID关系
 */
@Api(tags="组织工厂与流程ID关系")
@RestController
@RequestMapping("/workflowid/purchaseOrgFactoryWorkflowid")
public class PurchaseOrgFactoryWorkflowidController extends BaseController<PurchaseOrgFactoryWorkflowid, PurchaseOrgFactoryWorkflowidService> {
	/**
	 * Same service type as the BaseController type parameter. The handlers use it for both its
	 * custom save, update and delete methods and the page and getById calls.
	 */
	@Autowired
	private PurchaseOrgFactoryWorkflowidService purchaseOrgFactoryWorkflowidService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseOrgFactoryWorkflowid
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("workflowid#purchaseOrgFactoryWorkflowid:list")
	public Result<?> queryPageList(PurchaseOrgFactoryWorkflowid purchaseOrgFactoryWorkflowid,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Spring binds query parameters whose names match entity fields into the example object.
		// That object and the full raw parameter map are then both handed to the query builder.
		QueryWrapper<PurchaseOrgFactoryWorkflowid> queryWrapper = QueryGenerator.initQueryWrapper(purchaseOrgFactoryWorkflowid, req.getParameterMap());
		// pageNo counts from 1 and defaults to 1 with pageSize 10. For example, pageNo=3 with
		// pageSize=10 asks for rows 21 to 30 of the filtered result.
		Page<PurchaseOrgFactoryWorkflowid> page = new Page<>(pageNo, pageSize);
		// The returned IPage carries the page's records together with its paging fields, and it is
		// wrapped unchanged in the reply.
		IPage<PurchaseOrgFactoryWorkflowid> pageList = purchaseOrgFactoryWorkflowidService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseOrgFactoryWorkflowid
	 * @return
	 */
	@AutoLog(value = "组织工厂与流程ID关系-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("workflowid#purchaseOrgFactoryWorkflowid:add")
	public Result<?> add(@RequestBody PurchaseOrgFactoryWorkflowid purchaseOrgFactoryWorkflowid) {
		// No validation happens in this handler. Whatever checks exist live in the service call,
		// and anything it throws leaves the handler uncaught.
		purchaseOrgFactoryWorkflowidService.savePurchaseOrgFactoryWorkflowid(purchaseOrgFactoryWorkflowid);
		// Replies with the same object that was passed to the service, so any field the service
		// set on it shows up in the response.
		return Result.ok(purchaseOrgFactoryWorkflowid);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseOrgFactoryWorkflowid
	 * @return
	 */
	@AutoLog(value = "组织工厂与流程ID关系-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("workflowid#purchaseOrgFactoryWorkflowid:edit")
	public Result<?> edit(@RequestBody PurchaseOrgFactoryWorkflowid purchaseOrgFactoryWorkflowid) {
		// Unlike add, the edited object is not echoed back to the caller.
		purchaseOrgFactoryWorkflowidService.updatePurchaseOrgFactoryWorkflowid(purchaseOrgFactoryWorkflowid);
		// Edit passes code 3 to the inherited success helper, while both delete handlers pass 4.
		// Keep these codes in step with that helper.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "组织工厂与流程ID关系-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("workflowid#purchaseOrgFactoryWorkflowid:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Because id is required, Spring rejects a request without it before this handler runs.
		// What happens when the id matches no row is left to the service.
		purchaseOrgFactoryWorkflowidService.delPurchaseOrgFactoryWorkflowid(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "组织工厂与流程ID关系-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("workflowid#purchaseOrgFactoryWorkflowid:deleteBatch")
	public Result<?>  deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// split drops trailing empty items but keeps leading and interior ones, so "a,,b," becomes
		// [a, "", b], three entries with one empty. Arrays.asList gives a fixed-size list, so the
		// service must not add to or remove from it.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseOrgFactoryWorkflowidService.delBatchPurchaseOrgFactoryWorkflowid(idList);
		// Uses the same reply code as single delete, so a client cannot tell the two apart by the
		// response.
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("workflowid#purchaseOrgFactoryWorkflowid:queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// getById returns null when no row matches, and Result.ok then wraps that null instead of
		// reporting an error.
		PurchaseOrgFactoryWorkflowid purchaseOrgFactoryWorkflowid = purchaseOrgFactoryWorkflowidService.getById(id);
		return Result.ok(purchaseOrgFactoryWorkflowid);
	}
}
