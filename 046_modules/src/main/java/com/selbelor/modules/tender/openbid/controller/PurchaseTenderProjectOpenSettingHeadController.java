/*
 * Exposes REST endpoints for the bid-opening setting head of a tender subpackage. The add, edit
 * and publish endpoints each copy the matching properties of the posted VO onto a new entity. They
 * then pass that entity and the VO's attendee list to the service in a single call. A read
 * endpoint returns the VO that the service builds for a subpackage id, and edit answers through
 * that same read. The three write endpoints share one permission string and hand the same two
 * subpackage statuses to the status-check aspect, while the read names three tender roles.
 */
package com.selbelor.modules.tender.openbid.controller;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingHead;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingHeadService;
import com.selbelor.modules.tender.openbid.vo.PurchaseOpenSettingHeadVO;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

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
@RequestMapping("/tender/purchaseTenderProjectOpenSettingHead")
@Tag(name = "采购招标项目开标设置头")
@Slf4j
public class PurchaseTenderProjectOpenSettingHeadController extends BaseController<PurchaseTenderProjectOpenSettingHead, PurchaseTenderProjectOpenSettingHeadService> {

	/**
	 * Typed service used by every endpoint in this class; edit relies on it twice, once to update
	 * and once, through queryBySubpackageId, to read back.
	 */
	@Autowired
	private PurchaseTenderProjectOpenSettingHeadService purchaseTenderProjectOpenSettingHeadService;

	/**
	 * 添加
	 *
	 * @param purchaseTenderProjectOpenSettingHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购招标项目开标设置头", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@SrmValidated
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED,TenderProjectSubpackageStatusEnum.RESULT_BID_EVA_TERMINATION})
	public Result<?> add(@RequestBody PurchaseOpenSettingHeadVO purchaseTenderProjectOpenSettingHeadPage) {
        // The new entity receives only those VO properties whose names and types match; the
        // attendee list travels to the service as a separate argument.
        PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead = new PurchaseTenderProjectOpenSettingHead();
		BeanUtils.copyProperties(purchaseTenderProjectOpenSettingHeadPage, purchaseTenderProjectOpenSettingHead);
		// The id is assigned here, after the copy, so any id that came in the body is replaced.
		// The entity returned below carries the same id the service received.
		purchaseTenderProjectOpenSettingHead.setId(IdWorker.getIdStr());
		purchaseTenderProjectOpenSettingHeadService.saveMain(purchaseTenderProjectOpenSettingHead,
                purchaseTenderProjectOpenSettingHeadPage.getAttendeesList());
		// Responds with the entity built in this method, not with a fresh read from storage, so
		// fields filled in only by the service may be missing.
		return Result.ok(purchaseTenderProjectOpenSettingHead);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseTenderProjectOpenSettingHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购招标项目开标设置头", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@SrmValidated
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED,TenderProjectSubpackageStatusEnum.RESULT_BID_EVA_TERMINATION})
	public Result<?> edit(@RequestBody PurchaseOpenSettingHeadVO purchaseTenderProjectOpenSettingHeadPage) {
		PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead = new PurchaseTenderProjectOpenSettingHead();
		// No id is generated on edit: the id copied from the request body is what tells updateMain
		// which record to change.
		BeanUtils.copyProperties(purchaseTenderProjectOpenSettingHeadPage, purchaseTenderProjectOpenSettingHead);
		purchaseTenderProjectOpenSettingHeadService.updateMain(purchaseTenderProjectOpenSettingHead,
                purchaseTenderProjectOpenSettingHeadPage.getAttendeesList());
		// Answers with a fresh read keyed by the subpackageId from the body. Because this is a
		// direct call inside the class, Spring proxy advice such as the permission annotations on
		// queryBySubpackageId does not run again for it.
		return queryBySubpackageId(purchaseTenderProjectOpenSettingHead.getSubpackageId());
	}

	/**
	 * 发布
	 *
	 * @param purchaseTenderProjectOpenSettingHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购招标项目开标设置头", value = "发布")
	@Operation(summary = "发布", description = "发布")
	@SrmValidated
	@PostMapping(value = "/publish")
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED,TenderProjectSubpackageStatusEnum.RESULT_BID_EVA_TERMINATION})
	public Result<?> publish(@RequestBody PurchaseOpenSettingHeadVO purchaseTenderProjectOpenSettingHeadPage) {
        PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead = new PurchaseTenderProjectOpenSettingHead();
		BeanUtils.copyProperties(purchaseTenderProjectOpenSettingHeadPage, purchaseTenderProjectOpenSettingHead);
		// Unlike add, no id is set here, so saveOrUpatePublish gets whatever id the body supplied.
		// Any choice between insert and update is left to the service.
		purchaseTenderProjectOpenSettingHeadService.saveOrUpatePublish(purchaseTenderProjectOpenSettingHead,
                purchaseTenderProjectOpenSettingHeadPage.getAttendeesList());
		return Result.ok(purchaseTenderProjectOpenSettingHead);
	}

	/**
	 * 通过分包id查询
	 *
	 * @param subpackageId
	 * @return
	 */
	@Operation(summary = "通过分包id查询", description = "通过分包id查询")
	@GetMapping(value = "/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER,TenderRoleEnum.BIDING_ORG})
	public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {

		// The service assembles the whole VO, attendees included, and it is returned unchanged.
		PurchaseOpenSettingHeadVO purchaseOpenSettingHeadVO = purchaseTenderProjectOpenSettingHeadService.queryBySubpackageId(subpackageId);
		return Result.ok(purchaseOpenSettingHeadVO);
	}


}
