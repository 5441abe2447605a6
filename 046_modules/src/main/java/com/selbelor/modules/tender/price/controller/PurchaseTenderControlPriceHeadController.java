/*
 * Exposes HTTP endpoints that save, edit, publish and read the control-price head of a tender
 * subpackage together with its list of control-price settings. Each write endpoint copies the
 * posted VO into a fresh head entity, overwrites the document status, and hands the head plus the
 * VO's settings list to the service, which does the persisting. The three write endpoints share
 * one permission and one tender-status annotation. Add and edit produce status "0" (new) while
 * publish produces "1" (published), and reading returns the VO the service assembles for a
 * subpackage id.
 */
package com.selbelor.modules.tender.price.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceHead;
import com.selbelor.modules.tender.price.service.PurchaseTenderControlPriceHeadService;
import com.selbelor.modules.tender.price.vo.PurchaseTenderControlPriceHeadVO;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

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

@RestController
@RequestMapping("/tender/price/purchaseTenderControlPriceHead")
@Slf4j
@Tag(name = "采购控制价管理头信息")
public class PurchaseTenderControlPriceHeadController extends BaseController<PurchaseTenderControlPriceHead, PurchaseTenderControlPriceHeadService> {

	/**
	 * Every endpoint calls the service through this injected field rather than through the base
	 * class.
	 */
	@Autowired
	private PurchaseTenderControlPriceHeadService controlPriceHeadService;

	/**
	 * 添加
	 */
	@AutoLog(busModule = "采购控制价管理头信息", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping("/add")
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> add(@RequestBody PurchaseTenderControlPriceHeadVO controlPriceHeadVO) {
		PurchaseTenderControlPriceHead purchaseTenderControlPriceHead = new PurchaseTenderControlPriceHead();
		// Copies properties with matching names and types from the VO into the entity; the
		// settings list is not part of the head and is passed to the service separately.
		BeanUtils.copyProperties(controlPriceHeadVO, purchaseTenderControlPriceHead);
		// Set after the copy so any status posted by the client is overwritten and an added record
		// is always new ("0").
		purchaseTenderControlPriceHead.setStatus("0");
		controlPriceHeadService.saveMain(purchaseTenderControlPriceHead, controlPriceHeadVO.getControlPriceSettingList());
		// Returns the same entity object that was passed to saveMain, so fields the service sets
		// on it while saving show up in the response.
		return Result.ok(purchaseTenderControlPriceHead);
	}

	/**
	 * 编辑
	 */
	@AutoLog(busModule = "采购控制价管理头信息", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping("/edit")
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> edit(@RequestBody PurchaseTenderControlPriceHeadVO controlPriceHead) {
		PurchaseTenderControlPriceHead purchaseTenderControlPriceHead = new PurchaseTenderControlPriceHead();
		BeanUtils.copyProperties(controlPriceHead, purchaseTenderControlPriceHead);
		// The entity handed to updateMain carries status "0" whatever the client posted, so this
		// endpoint never sends a published status.
		purchaseTenderControlPriceHead.setStatus("0");
		controlPriceHeadService.updateMain(purchaseTenderControlPriceHead, controlPriceHead.getControlPriceSettingList());
		// Instead of echoing the input, re-reads head and settings by subpackage id, so the caller
		// gets the record as the service returns it after the update.
		return Result.ok(controlPriceHeadService.queryBySubpackageId(controlPriceHead.getSubpackageId()));
	}

	/**
	 * 发布
	 */
	@AutoLog(busModule = "采购控制价管理头信息", value = "发布")
	@Operation(summary = "发布", description = "发布")
	@PostMapping("/publish")
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> publish(@RequestBody PurchaseTenderControlPriceHeadVO controlPriceHeadVO) {
		PurchaseTenderControlPriceHead purchaseTenderControlPriceHead = new PurchaseTenderControlPriceHead();
		BeanUtils.copyProperties(controlPriceHeadVO, purchaseTenderControlPriceHead);
		purchaseTenderControlPriceHead.setStatus("1");
		// 已有id就更新，没有就添加
		if (StrUtil.isNotBlank(controlPriceHeadVO.getId())) {
			controlPriceHeadService.updateMain(purchaseTenderControlPriceHead, controlPriceHeadVO.getControlPriceSettingList());
		} else {
			controlPriceHeadService.saveMain(purchaseTenderControlPriceHead, controlPriceHeadVO.getControlPriceSettingList());
		}
		// Returns the base controller's common success result built from the argument 3 rather
		// than the saved data, unlike add and edit.
		return commonSuccessResult(3);
	}

	/**
	 * 通过分包id查询
	 */
	@Operation(summary = "通过分包id查询", description = "通过分包id查询")
	@GetMapping("/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
		// Delegates entirely to the service; whatever it returns, including for an unknown
		// subpackage id, is wrapped in a success result unchanged.
		PurchaseTenderControlPriceHeadVO controlPriceHeadVO = controlPriceHeadService.queryBySubpackageId(subpackageId);
		return Result.ok(controlPriceHeadVO);
	}
}
