/*
 * Exposes HTTP endpoints for the 中标公告 record, passing each request to the injected
 * BidWinningAffirmNoticeService and wrapping the outcome in a Result. Two read handlers look a
 * notice up, either by subpackage ID or by its own id. The write handlers add, edit, generate and
 * publish it, and each carries a permission check and a status annotation naming
 * BIDDING_HAS_ENDED. Publish is the one handler that chains service calls: it saves the posted
 * notice through add or edit, chosen by whether it has an id, and only then publishes it. Edit
 * answers by calling the by-id read handler, so its reply comes from the lookup rather than from
 * the request.
 */
package com.selbelor.modules.tender.calibration.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNotice;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmNoticeService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoticeVo;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 中标公告表
 */
@Api(tags = "中标公告表")
@RestController
@RequestMapping("/tender/purchaseTenderProjectBidWinningAffirmNotice")
public class BidWinningAffirmNoticeController extends BaseController<BidWinningAffirmNotice, BidWinningAffirmNoticeService> {
	/**
	 * This is the only collaborator the handlers use; apart from publish's add-or-edit choice,
	 * they hold no logic of their own.
	 */
	@Autowired
	private BidWinningAffirmNoticeService purchaseTenderProjectBidWinningAffirmNoticeService;

	/**
	 * 通过包ID查询公告信息
	 *
	 * @return
	 */
	@ApiOperation(value = "通过包ID查询公告信息", notes = "通过包ID查询公告信息")
	@GetMapping(value = "/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER })
	public Result<?> queryBySubpackageId(@RequestParam(name="subpackageId") String subpackageId) {
		// Looks the notice up by subpackage ID and returns the VO exactly as the service builds
		// it.
		BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice = purchaseTenderProjectBidWinningAffirmNoticeService.queryBySubpackageId(subpackageId);
		return Result.ok(purchaseTenderProjectBidWinningAffirmNotice);
	}

	/**
	 * 添加
	 *
	 * @param purchaseTenderProjectBidWinningAffirmNotice
	 * @return
	 */
	@AutoLog(value = "中标公告表-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:add")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> add(@RequestBody BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
		// The reply is the posted VO after the service has handled it, with no reload, so it
		// carries whatever the service set on that same object.
		purchaseTenderProjectBidWinningAffirmNoticeService.add(purchaseTenderProjectBidWinningAffirmNotice);
		return Result.ok(purchaseTenderProjectBidWinningAffirmNotice);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseTenderProjectBidWinningAffirmNotice
	 * @return
	 */
	@AutoLog(value = "中标公告表-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> edit(@RequestBody BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
		// The save must finish before the read below so that the reply reflects the edit.
		purchaseTenderProjectBidWinningAffirmNoticeService.edit(purchaseTenderProjectBidWinningAffirmNotice);
		String id = purchaseTenderProjectBidWinningAffirmNotice.getId();
		// The reply comes from queryById, the /queryInfoById handler, called with the request's
		// id, so the caller gets the notice as queryInfoById reads it after the edit.
		return queryById(id);
	}

	/**
	 * 生成
	 *
	 * @param purchaseTenderProjectBidWinningAffirmNotice
	 * @return
	 */
	@AutoLog(value = "生成", busModule = "中标公告表")
	@ApiOperation(value = "生成", notes = "生成")
	@PostMapping(value = "/generator")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> generate(@RequestBody BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
		// Generate returns the BidWinningAffirmNotice entity the service produces, so this reply
		// has the entity's shape rather than the VO's.
		BidWinningAffirmNotice bidWinningAffirmNotice = purchaseTenderProjectBidWinningAffirmNoticeService.generate(purchaseTenderProjectBidWinningAffirmNotice);
		return Result.ok(bidWinningAffirmNotice);
	}

	/**
	 * 发布
	 *
	 * @param purchaseTenderProjectBidWinningAffirmNotice
	 * @return
	 */
	@AutoLog(value = "中标公告表-发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:publish")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> publish(@RequestBody BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
		// StringUtils.isBlank treats a null, empty or whitespace-only id alike; for example, an id
		// of "  " takes the add branch and "abc" takes the edit branch.
		if (StringUtils.isBlank(purchaseTenderProjectBidWinningAffirmNotice.getId())) {
			purchaseTenderProjectBidWinningAffirmNoticeService.add(purchaseTenderProjectBidWinningAffirmNotice);
		} else {
			purchaseTenderProjectBidWinningAffirmNoticeService.edit(purchaseTenderProjectBidWinningAffirmNotice);
		}
		// Publish runs only after the add or edit above has returned, and it gets the same VO
		// object; if the save throws, publish is never reached.
		purchaseTenderProjectBidWinningAffirmNoticeService.publish(purchaseTenderProjectBidWinningAffirmNotice);
		// The reply is the generic success result for argument 3, not the notice.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 *
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryInfoById")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER })
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Reads the notice by its own id through queryInfoById; edit reuses this method to build
		// its reply.
		BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice = purchaseTenderProjectBidWinningAffirmNoticeService.queryInfoById(id);
		return Result.ok(purchaseTenderProjectBidWinningAffirmNotice);
	}


}
