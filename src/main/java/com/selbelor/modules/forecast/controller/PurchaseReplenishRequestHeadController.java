/*
 * Exposes REST endpoints for replenishment requests, each made of a head record and its item
 * lines. Add and edit copy the incoming VO onto a head entity and pass that head together with the
 * VO's item list to the service. Reads work the other way: they load the head and its items
 * separately and join them in a VO. Confirm and refuse take a Redis lock on the request id before
 * calling the service and release it in a finally block. If another call holds the lock, the
 * second call fails at once instead of waiting.
 */
package com.selbelor.modules.forecast.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestHead;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestItem;
import com.selbelor.modules.forecast.service.PurchaseReplenishRequestHeadService;
import com.selbelor.modules.forecast.service.PurchaseReplenishRequestItemService;
import com.selbelor.modules.forecast.vo.PurchaseReplenishRequestHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购补货申请头
 */
@RestController
@RequestMapping("/forecast/purchaseReplenishRequestHead")
@Api(tags="采购补货申请头")
public class PurchaseReplenishRequestHeadController extends BaseController<PurchaseReplenishRequestHead, PurchaseReplenishRequestHeadService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseReplenishRequestHeadController.class);

	@Autowired
	private PurchaseReplenishRequestHeadService purchaseReplenishRequestHeadService;
	@Autowired
	private PurchaseReplenishRequestItemService purchaseReplenishRequestItemService;
	/**
	 * Provides the distributed lock that confirm and refuse share.
	 */
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Confirm and refuse pass this same prefix with the request id, so a confirm and a refuse on
	 * one request contend for the same lock.
	 */
	private static final String LOCK_KEY = "srm_purchaseReplenishRequest_";
	/**
	 * Passed as the expiry to every lock acquisition below, the same value for confirm and refuse.
	 */
	private static final Long LOCK_EXPIRE_TIME = 120000L;

	 /**
	  * 分页列表查询
	  *
	  * @param purchaseReplenishRequestHead
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("forecast#purchaseReplenishRequestHead:list")
	public Result<?> queryPageList(PurchaseReplenishRequestHead purchaseReplenishRequestHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come only from the bound head fields and the request parameters; item lines
		// are not loaded for list rows.
		QueryWrapper<PurchaseReplenishRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReplenishRequestHead, req.getParameterMap());
		Page<PurchaseReplenishRequestHead> page = new Page<PurchaseReplenishRequestHead>(pageNo, pageSize);
		IPage<PurchaseReplenishRequestHead> pageList = purchaseReplenishRequestHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseReplenishRequestHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购补货申请头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("forecast#purchaseReplenishRequestHead:add")
	public Result<?> add(@RequestBody PurchaseReplenishRequestHeadVO purchaseReplenishRequestHeadPage) {
		PurchaseReplenishRequestHead purchaseReplenishRequestHead = new PurchaseReplenishRequestHead();
		// copyProperties copies every property whose name and type match from the VO; the item
		// list is read from the VO and passed to saveMain separately.
		BeanUtils.copyProperties(purchaseReplenishRequestHeadPage, purchaseReplenishRequestHead);
		purchaseReplenishRequestHeadService.saveMain(purchaseReplenishRequestHead, purchaseReplenishRequestHeadPage.getReplenishRequestItemList());
		// The response carries the head entity only, without its item lines.
		return Result.ok(purchaseReplenishRequestHead);
	}
	
	/**
	 *  编辑
	 *
	 * @param purchaseReplenishRequestHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购补货申请头", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("forecast#purchaseReplenishRequestHead:edit")
	public Result<?> edit(@RequestBody PurchaseReplenishRequestHeadVO purchaseReplenishRequestHeadPage) {
		PurchaseReplenishRequestHead purchaseReplenishRequestHead = new PurchaseReplenishRequestHead();
		BeanUtils.copyProperties(purchaseReplenishRequestHeadPage, purchaseReplenishRequestHead);
		// Same copy as in add; updateMain receives the head and the full item list from the
		// request.
		purchaseReplenishRequestHeadService.updateMain(purchaseReplenishRequestHead, purchaseReplenishRequestHeadPage.getReplenishRequestItemList());
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采购补货申请头", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("forecast#purchaseReplenishRequestHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseReplenishRequestHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "采购补货申请头", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("forecast#purchaseReplenishRequestHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids are split on commas without trimming, so an empty string gives one empty id.
		purchaseReplenishRequestHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("forecast#purchaseReplenishRequestHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// If no head has this id, getById gives null, and BeanUtils.copyProperties then throws
		// IllegalArgumentException because its source must not be null.
		PurchaseReplenishRequestHead purchaseReplenishRequestHead = purchaseReplenishRequestHeadService.getById(id);
		PurchaseReplenishRequestHeadVO purchaseReplenishRequestHeadVO = new PurchaseReplenishRequestHeadVO();
		BeanUtils.copyProperties(purchaseReplenishRequestHead, purchaseReplenishRequestHeadVO);
		// Items are loaded by the id from the request, not from the loaded head, and attached to
		// the VO.
		List<PurchaseReplenishRequestItem> purchaseReplenishRequestItemList = purchaseReplenishRequestItemService.selectByMainId(id);
		purchaseReplenishRequestHeadVO.setReplenishRequestItemList(purchaseReplenishRequestItemList);
		return Result.ok(purchaseReplenishRequestHeadVO);
	}

	/**
	 * 通过采购补货申请头id查询采购补货申请行明细
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过采购补货申请头id查询采购补货申请行明细", notes="通过采购补货申请头id查询采购补货申请行明细")
	@GetMapping(value = "/queryPurchaseReplenishRequestItemByMainId")
	@RequiresPermissions("forecast#purchaseReplenishRequestHead:list")
	public Result<?> queryPurchaseReplenishRequestItemListByMainId(@RequestParam(name="id") String id) {
		// Returns the item lines alone, using the same lookup as queryById but without loading the
		// head.
		List<PurchaseReplenishRequestItem> purchaseReplenishRequestItemList = purchaseReplenishRequestItemService.selectByMainId(id);
		return Result.ok(purchaseReplenishRequestItemList);
	}

	 /***
	  * 确认
	  *
	  * @param purchaseReplenishRequestHead
	  * @return
	  */
	 @ApiOperation(value = "确认", notes = "确认补货申请")
	 @PostMapping(value = "/confirm")
	 @RequiresPermissions("forecast#purchaseReplenishRequestHead:confirmed")
	 public Result<?> confirm(@RequestBody PurchaseReplenishRequestHead purchaseReplenishRequestHead) {
		 // A failed acquisition throws before the try block is entered, so the finally below never
		 // releases a lock this call does not hold.
		 if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseReplenishRequestHead.getId(), LOCK_EXPIRE_TIME)) {
			 throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前补货申请正在执行中，无需重复操作！"));
		 }
		 try {
			 // Runs only while this call holds the lock for the request id.
			 purchaseReplenishRequestHeadService.confirm(purchaseReplenishRequestHead);
		 } catch (Exception e) {
			 // Any exception, including an ELSBootException from the service, is wrapped in a new
			 // ELSBootException that keeps its message and cause.
			 throw new ELSBootException(e.getMessage(), e);
		 } finally {
			 // Released on success and on failure alike, with the same prefix and id used to
			 // acquire it.
			 redisUtil.releaseDistributedLock(LOCK_KEY, purchaseReplenishRequestHead.getId());
		 }
		 // Success is reported only after the lock has been released.
		 return commonSuccessResult(3);
	 }

	 /***
	  * 拒绝
	  *
	  * @param purchaseReplenishRequestHead
	  * @return
	  */
	 @ApiOperation(value = "拒绝", notes = "拒绝补货申请")
	 @PostMapping(value = "/refuse")
	 @RequiresPermissions("forecast#purchaseReplenishRequestHead:refuse")
	 public Result<?> refuse(@RequestBody PurchaseReplenishRequestHead purchaseReplenishRequestHead) {
		 // Same locking as confirm with the same prefix and id, so a confirm and a refuse on one
		 // request exclude each other.
		 if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseReplenishRequestHead.getId(), LOCK_EXPIRE_TIME)) {
			 throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前补货申请正在执行中，无需重复操作！"));
		 }
		 try {
			 purchaseReplenishRequestHeadService.refuse(purchaseReplenishRequestHead);
		 } catch (Exception e) {
			 // Wraps every failure the same way as confirm, keeping the message and cause.
			 throw new ELSBootException(e.getMessage(), e);
		 } finally {
			 // Always released here once acquired, whether refuse succeeded or threw.
			 redisUtil.releaseDistributedLock(LOCK_KEY, purchaseReplenishRequestHead.getId());
		 }
		 return commonSuccessResult(3);
	 }
}
