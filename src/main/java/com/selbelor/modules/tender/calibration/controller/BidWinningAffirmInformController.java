/*
 * Provides the REST endpoints for the winning-bid notice and its per-bidder items: add, edit and
 * publish of the notice, creating price master data, and editing or reading one winning item. The
 * controller is a thin layer that passes each body or id to the inform service and wraps its
 * result. Every write needs @SrmValidated, a subpackage status of BIDDING_HAS_ENDED and its own
 * permission, and add, edit and item edit use tenderProject permissions, while publish and
 * createPriceInfo need biddingHall operational. Reads are keyed by subpackage or item id and
 * limited by @TenderPermissions to the executor and bidder roles.
 */
package com.selbelor.modules.tender.calibration.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmInform;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmInformService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmInformVo;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmItemVo;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 中标通知书
 */
@Tag(name="中标通知书")
@RestController
@RequestMapping("/tender/calibration/purchaseTenderBidWinningAffirmInform")
public class BidWinningAffirmInformController extends BaseController<BidWinningAffirmInform, BidWinningAffirmInformService> {

	/**
	 * This single inform service backs every endpoint here, both the notice and the winning-item
	 * operations.
	 */
	@Autowired
	private BidWinningAffirmInformService bidWinbningAffirmInformService;

	/**
	 * 添加
	 *
	 * @param bidWinningAffirmInformVo
	 * @return
	 */
	@AutoLog("中标通知书-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:add")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> add(@RequestBody BidWinningAffirmInformVo bidWinningAffirmInformVo) {
		// The reply is the same VO object that was passed to the service, not a record reloaded
		// from storage.
		bidWinbningAffirmInformService.add(bidWinningAffirmInformVo);
		return Result.ok(bidWinningAffirmInformVo);
	}

	/**
	 * 编辑
	 *
	 * @param bidWinningAffirmInformVo
	 * @return
	 */
	@AutoLog("中标通知书-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> edit(@RequestBody BidWinningAffirmInformVo bidWinningAffirmInformVo){
		bidWinbningAffirmInformService.edit(bidWinningAffirmInformVo);
		// The reply is reloaded by subpackage through queryById, not by the notice's own id, so
		// the edit body must carry subpackageId for the response to find the notice.
		return queryById(bidWinningAffirmInformVo.getSubpackageId());
	}

	/**
	 * 通过分包ID查询
	 *
	 * @param subpackageId
	 * @return
	 */
	@Operation(summary = "通过分包ID查询中标通知书", description = "通过分包ID查询中标通知书")
	@GetMapping(value = "/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
	public Result<?> queryById(@RequestParam(name = "subpackageId") String subpackageId) {
		// The notice is looked up per subpackage, so this endpoint serves one notice for each
		// subpackage.
		BidWinningAffirmInformVo purchaseTenderBidWinningAffirmInfomVo = bidWinbningAffirmInformService.queryBySubpackageId(subpackageId);
		return Result.ok(purchaseTenderBidWinningAffirmInfomVo);
	}

	/**
	 * 通知书发布
	 *
	 * @param bidWinningAffirmInformVo
	 * @return
	 */
	@AutoLog("中标通知书-发布")
	@Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> publish(@RequestBody BidWinningAffirmInformVo bidWinningAffirmInformVo) {
		// Publishing replies only with the common success result, and any published state must be
		// read back through queryById.
		bidWinbningAffirmInformService.publish(bidWinningAffirmInformVo);
		return commonSuccessResult(3);
	}

	/**
	 * Only subpackageId is read from the body, and every other notice field sent is ignored by
	 * this endpoint.
	 */
	@AutoLog("中标通知书-生成价格主数据")
	@Operation(summary = "生成价格主数据", description = "生成价格主数据")
	@PostMapping(value = "/createPriceInfo")
	@SrmValidated
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> createPriceInfo(@RequestBody BidWinningAffirmInformVo bidWinningAffirmInformVo) {
		bidWinbningAffirmInformService.createPriceInfo(bidWinningAffirmInformVo.getSubpackageId());
		return commonSuccessResult(3);
	}

	/**
	 * 编辑
	 *
	 * @param bidWinningAffirmItem
	 * @return
	 */
	@AutoLog("中标信息-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/editBidWinningAffirmItem")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> editBidWinningAffirmItem(@RequestBody BidWinningAffirmItem bidWinningAffirmItem){
		// The reply is the item the service returns, named as the stored copy, rather than the
		// request body echoed back.
		BidWinningAffirmItem dbBidWinningAffirmItem = bidWinbningAffirmInformService.editBidWinningAffirmItem(bidWinningAffirmItem);
		return Result.ok(dbBidWinningAffirmItem);
	}

	/**
	 * 通过id查询
	 *
	 * @param bidWinningAffirmItemId
	 * @return
	 */
	@Operation(summary = "通过中标人ID查询中标人信息", description = "通过中标人ID查询中标人信息")
	@GetMapping(value = "/queryByBidWinningAffirmItemId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
	public Result<?> queryByBidWinningAffirmItemId(@RequestParam(name = "bidWinningAffirmItemId") String bidWinningAffirmItemId) {
		// Items are looked up by their own id, so this read needs no subpackage parameter even
		// though @TenderPermissions limits it to the executor and bidder roles.
		BidWinningAffirmItemVo bidWinningAffirmItem = bidWinbningAffirmInformService.queryByBidWinningAffirmItemId(bidWinningAffirmItemId);
		return Result.ok(bidWinningAffirmItem);
	}

}
