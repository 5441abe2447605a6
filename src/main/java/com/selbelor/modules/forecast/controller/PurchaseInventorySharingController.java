/*
 * Exposes REST endpoints for inventory sharing records: paged listing, add, edit, single and batch
 * delete, lookup by id, and a trigger for the WMS sync. Every endpoint hands its work straight to
 * PurchaseInventorySharingService and wraps the outcome in a Result. Only the list endpoint
 * applies tenant scoping. When the caller's tenant is not the purchase account, results are
 * limited to rows whose to_els_account equals that tenant.
 */
package com.selbelor.modules.forecast.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.PurchaseInventorySharing;
import com.selbelor.modules.forecast.service.PurchaseInventorySharingService;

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
 * @Description: 库存共享
 */
@Api(tags="库存共享")
@RestController
@RequestMapping("/forecast/purchaseInventorySharing")
public class PurchaseInventorySharingController extends BaseController<PurchaseInventorySharing, PurchaseInventorySharingService> {
	/**
	 * Used by every endpoint except the sync trigger, which calls the service reference inherited
	 * from BaseController.
	 */
	@Autowired
	private PurchaseInventorySharingService purchaseInventorySharingService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseInventorySharing
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("forecast#purchaseInventorySharing:list")
	public Result<?> queryPageList(PurchaseInventorySharing purchaseInventorySharing,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the fields bound onto the entity and from the raw
		// request parameter map.
		QueryWrapper<PurchaseInventorySharing> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInventorySharing, req.getParameterMap());
		Page<PurchaseInventorySharing> page = new Page<PurchaseInventorySharing>(pageNo, pageSize);
		// A tenant other than the purchase account sees only rows addressed to it: e.g. tenant V9
		// gets the extra condition to_els_account = V9. The purchase account sees every row the
		// other conditions match.
		if(!TenantContext.getTenant().equals(SysUtil.getPurchaseAccount())){
			queryWrapper.eq("to_els_account", TenantContext.getTenant());
		}
		IPage<PurchaseInventorySharing> pageList = purchaseInventorySharingService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseInventorySharing
	 * @return
	 */
	@AutoLog(value = "库存共享-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("forecast#purchaseInventorySharing:add")
	public Result<?> add(@RequestBody PurchaseInventorySharing purchaseInventorySharing) {
		// The instance passed to the service is the one returned, so whatever the service sets on
		// it appears in the response.
		purchaseInventorySharingService.add(purchaseInventorySharing);
		return Result.ok(purchaseInventorySharing);
	}
	
	/**
	 *  编辑
	 *
	 * @param purchaseInventorySharing
	 * @return
	 */
	@AutoLog(value = "库存共享-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("forecast#purchaseInventorySharing:edit")
	public Result<?> edit(@RequestBody PurchaseInventorySharing purchaseInventorySharing) {
		purchaseInventorySharingService.edit(purchaseInventorySharing);
		// Edits answer with commonSuccessResult(3) and deletes with commonSuccessResult(4), with
		// no entity in the body.
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "库存共享-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("forecast#purchaseInventorySharing:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseInventorySharingService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "库存共享-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("forecast#purchaseInventorySharing:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids are split on commas without trimming, so "a, b" yields "a" and " b", and an empty
		// string yields a single empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseInventorySharingService.deleteBatch(idList);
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
	@RequiresPermissions("forecast#purchaseInventorySharing:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		PurchaseInventorySharing purchaseInventorySharing = purchaseInventorySharingService.getById(id);
		// An unknown id still returns a success result, with a null body.
		return Result.ok(purchaseInventorySharing);
	}

	/**
	 * 触发同步WMS库存
	 */
	@ApiOperation(value="同步WMS库存", notes="同步批次报告")
	@GetMapping(value = "/syncDataByWms")
	public Result<?> syncDataByWms() {
		// service is the field inherited from BaseController, typed as
		// PurchaseInventorySharingService by the class declaration. Success is returned once
		// syncDataByWms returns, and any exception it throws propagates.
		service.syncDataByWms();
		return Result.ok();
	}

}
