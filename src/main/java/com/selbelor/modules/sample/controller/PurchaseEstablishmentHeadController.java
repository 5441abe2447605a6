/*
 * Exposes HTTP endpoints for project establishment heads and their item rows: paged listing, add,
 * edit, single and batch delete, and lookups by id. Writes arrive as a VO holding the head fields
 * plus an item list. The controller copies the head fields into a plain entity and hands head and
 * items to the head service in one call. Reads take the reverse path: they load the head and its
 * items separately and merge them into a VO. Most endpoints carry Shiro permission strings, and
 * the write endpoints are also annotated with AutoLog.
 */
package com.selbelor.modules.sample.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentHead;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentItem;
import com.selbelor.modules.sample.service.PurchaseEstablishmentHeadService;
import com.selbelor.modules.sample.service.PurchaseEstablishmentItemService;
import com.selbelor.modules.sample.vo.PurchaseEstablishmentHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 立项管理表头
 */
@Slf4j
@RestController
@RequestMapping("/sample/purchaseEstablishmentHead")
@Api(tags="立项管理表头")
public class PurchaseEstablishmentHeadController extends BaseController<PurchaseEstablishmentHead, PurchaseEstablishmentHeadService> {
	/**
	 * Handles paging, single-head reads and the saveMain, updateMain, delMain and delBatchMain
	 * calls that cover head and items together.
	 */
	@Autowired
	private PurchaseEstablishmentHeadService purchaseEstablishmentHeadService;
	/**
	 * Used only to load item rows by head id for the two read endpoints.
	 */
	@Autowired
	private PurchaseEstablishmentItemService purchaseEstablishmentItemService;

	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("sample#purchaseEstablishmentHead:list")
	public Result<?> queryPageList(PurchaseEstablishmentHead purchaseEstablishmentHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from both the request-bound entity and the raw request parameter map.
		QueryWrapper<PurchaseEstablishmentHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEstablishmentHead, req.getParameterMap());
		// pageNo is 1-based, so with the defaults a request that sends no paging parameters gets
		// the first 10 rows.
		Page<PurchaseEstablishmentHead> page = new Page<PurchaseEstablishmentHead>(pageNo, pageSize);
		IPage<PurchaseEstablishmentHead> pageList = purchaseEstablishmentHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 */
	@AutoLog(busModule = "立项管理表头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("sample#purchaseEstablishmentHead:add")
	public Result<?> add(@RequestBody PurchaseEstablishmentHeadVO purchaseEstablishmentHeadPage) {
		PurchaseEstablishmentHead purchaseEstablishmentHead = new PurchaseEstablishmentHead();
		// Spring copies same-named properties shallowly, and the item list has no counterpart on
		// the entity. That is why the items are passed to saveMain separately.
		BeanUtils.copyProperties(purchaseEstablishmentHeadPage, purchaseEstablishmentHead);
		// Head and items go to the service in one call, so it is the service that persists both.
		purchaseEstablishmentHeadService.saveMain(purchaseEstablishmentHead, purchaseEstablishmentHeadPage.getPurchaseEstablishmentItemList());
		return Result.ok(purchaseEstablishmentHead);

	}
	
	/**
	 *  编辑
	 */
	@AutoLog(busModule = "立项管理表头", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("sample#purchaseEstablishmentHead:edit")
	public Result<?> edit(@RequestBody PurchaseEstablishmentHeadVO purchaseEstablishmentHeadPage) {
		PurchaseEstablishmentHead purchaseEstablishmentHead = new PurchaseEstablishmentHead();
		BeanUtils.copyProperties(purchaseEstablishmentHeadPage, purchaseEstablishmentHead);
		// Same split as in add: the head fields are copied into an entity and the items are passed
		// beside it, so the service receives both together.
		purchaseEstablishmentHeadService.updateMain(purchaseEstablishmentHead, purchaseEstablishmentHeadPage.getPurchaseEstablishmentItemList());
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 */
	@AutoLog(busModule = "立项管理表头", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("sample#purchaseEstablishmentHead:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// A single call with the head id; the service decides how the related items are handled.
		purchaseEstablishmentHeadService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 */
	@AutoLog(busModule = "立项管理表头", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Splits on commas, so "a,b" becomes the ids a and b. split drops trailing empty pieces,
		// but "a,,b" still yields an empty id between them. Arrays.asList returns a fixed-size
		// list.
		purchaseEstablishmentHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 *  通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("sample#purchaseEstablishmentHead:query")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Head and items are fetched in separate calls, and the VO is assembled here rather than
		// by the service.
		PurchaseEstablishmentHead purchaseEstablishmentHead = purchaseEstablishmentHeadService.getById(id);
		PurchaseEstablishmentHeadVO purchaseEstablishmentHeadVO = new PurchaseEstablishmentHeadVO();
		BeanUtils.copyProperties(purchaseEstablishmentHead, purchaseEstablishmentHeadVO);
		// Items are looked up by the requested id itself, not by an id read back from the loaded
		// head.
		List<PurchaseEstablishmentItem> purchaseEstablishmentItemList = purchaseEstablishmentItemService.selectByMainId(id);
		purchaseEstablishmentHeadVO.setPurchaseEstablishmentItemList(purchaseEstablishmentItemList);
		return Result.ok(purchaseEstablishmentHeadVO);
	}
	
	/**
	 * 通过立项管理表头id查询立项管理表行
	 */
	@ApiOperation(value="通过立项管理表头id查询立项管理表行", notes="通过立项管理表头id查询立项管理表行")
	@GetMapping(value = "/queryPurchaseEstablishmentItemByMainId")
	public Result<?> queryPurchaseEstablishmentItemListByMainId(@RequestParam(name="id",required=true) String id) {
		// Returns the item rows alone, without the head.
		List<PurchaseEstablishmentItem> purchaseEstablishmentItemList = purchaseEstablishmentItemService.selectByMainId(id);
		return Result.ok(purchaseEstablishmentItemList);
	}

}
