/*
 * Manages the purchaser's seal records over REST, passing each request's PurchaseEsignSeals entity
 * straight to PurchaseEsignSealsService without a separate view object. Paging builds its query
 * only from the example entity and request parameters. Add, edit, delete and batch delete each
 * call a dedicated service method and mostly answer with the base controller's shared success
 * result, while send and uploadToEsign hand the full entity to workflow methods. The write
 * endpoints are also marked @SrmValidated, and every endpoint is guarded by a Shiro permission.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSeals;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignSealsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采方印章管理
 */
@Api(tags = "采方印章管理")
@RestController
@RequestMapping("/esign/purchaseEsignSeals")
public class PurchaseEsignSealsController extends BaseController<PurchaseEsignSeals, PurchaseEsignSealsService> {
	/**
	 * Single service shared by every endpoint; the controller has no other state.
	 */
	@Autowired
	private PurchaseEsignSealsService purchaseEsignSealsService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseEsignSeals
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("esign#purchaseEsignSeals:list")
	public Result<?> queryPageList(PurchaseEsignSeals purchaseEsignSeals,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper gets no extra conditions here, so the page contains every row matching the
		// example entity and the request parameters.
		QueryWrapper<PurchaseEsignSeals> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEsignSeals, req.getParameterMap());
		// pageNo is 1-based; the defaults 1 and 10 return the first ten matching seals.
		Page<PurchaseEsignSeals> page = new Page<PurchaseEsignSeals>(pageNo, pageSize);
		IPage<PurchaseEsignSeals> pageList = purchaseEsignSealsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseEsignSeals
	 * @return
	 */
	@AutoLog(value = "采方印章管理-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("esign#purchaseEsignSeals:add")
	public Result<?> add(@RequestBody PurchaseEsignSeals purchaseEsignSeals) {
		// The entity passed to the save is returned as the response body, so values the service
		// sets on it during saving reach the caller.
		purchaseEsignSealsService.savePurchaseEsignSeals(purchaseEsignSeals);
		return Result.ok(purchaseEsignSeals);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseEsignSeals
	 * @return
	 */
	@AutoLog(value = "采方印章管理-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("esign#purchaseEsignSeals:edit")
	public Result<?> edit(@RequestBody PurchaseEsignSeals purchaseEsignSeals) {
		// Updating goes through the service's own method rather than a generic update, so any
		// extra rules live there.
		purchaseEsignSealsService.updatePurchaseEsignSeals(purchaseEsignSeals);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采方印章管理-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("esign#purchaseEsignSeals:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion of one seal is delegated by id; the success result is returned once the call
		// completes without throwing.
		purchaseEsignSealsService.delPurchaseEsignSeals(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采方印章管理-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("esign#purchaseEsignSeals:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// For "s1,s2" the list is [s1, s2]. A trailing comma adds nothing, but consecutive commas
		// leave an empty id in the list.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseEsignSealsService.delBatchPurchaseEsignSeals(idList);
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
	@RequiresPermissions("esign#purchaseEsignSeals:detail")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Whatever getById returns, including null for an unknown id, is wrapped in Result.ok
		// without a check.
		PurchaseEsignSeals purchaseEsignSeals = purchaseEsignSealsService.getById(id);
		return Result.ok(purchaseEsignSeals);
	}

	/**
	 *   发送
	 *
	 * @param purchaseEsignSeals
	 * @return
	 */
	@AutoLog(value = "采方印章管理-发送")
	@ApiOperation(value="发送", notes="发送")
	@PostMapping(value = "/send")
	@SrmValidated
	@RequiresPermissions(value = {"esign#purchaseEsignSeals:edit","esign#purchaseEsignSeals:add"},logical = Logical.OR)
	public Result<?> send(@RequestBody PurchaseEsignSeals purchaseEsignSeals) {
		// send takes the full submitted entity rather than an id, so unsaved edits in the request
		// reach the service.
		purchaseEsignSealsService.send(purchaseEsignSeals);
		return commonSuccessResult(3);
	}

	/**
	 * 上传E签宝
	 * @param seals
	 * @return
	 */
	@AutoLog(value = "签章管理-上传E签宝")
	@ApiOperation(value="上传E签宝", notes="上传E签宝")
	@PostMapping(value = "/uploadToEsign")
	@SrmValidated
	@RequiresPermissions(value = {"esign#purchaseEsignSeals:edit","esign#purchaseEsignSeals:add"},logical = Logical.OR)
	public Result<?> uploadToEsign(@RequestBody PurchaseEsignSeals seals) {
		// The service's own Result is returned, so its outcome reaches the caller unchanged,
		// unlike send, which always answers with the shared success result.
		return purchaseEsignSealsService.uploadToEsign(seals);
	}
}
