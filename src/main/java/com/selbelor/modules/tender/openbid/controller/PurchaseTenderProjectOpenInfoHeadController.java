/*
 * Serves the bid-opening record of a subpackage over REST. One endpoint reads the record by
 * subpackage and check type. Three endpoints move its open-bid status forward, and one lists price
 * openings. Every endpoint passes straight to PurchaseTenderProjectOpenInfoHeadService and wraps
 * what it returns in Result.ok, so this class builds no error response of its own. The three
 * status endpoints are meant to be called in the order openBid, decrypted, endBid. The controller
 * itself does not check the current status before it asks for a change.
 */
package com.selbelor.modules.tender.openbid.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoHead;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenInfoHeadService;
import com.selbelor.modules.tender.openbid.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tender/purchaseTenderProjectOpenInfoHead")
@Api(tags="采购招标项目开标基本信息")
public class PurchaseTenderProjectOpenInfoHeadController extends BaseController<PurchaseTenderProjectOpenInfoHead, PurchaseTenderProjectOpenInfoHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseTenderProjectOpenInfoHeadController.class);

	/**
	 * Injected directly, though the base controller is typed with the same service class; every
	 * endpoint below calls this field.
	 */
	@Autowired
	private PurchaseTenderProjectOpenInfoHeadService purchaseTenderProjectOpenInfoHeadService;

	/**
	 * 通过分包id查询
	 *
	 * @param checkType
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value="通过分包id查询", notes="通过分包id查询")
	@GetMapping(value = "/queryBySubpackageId")
	public Result<?> queryBySubpackageId(@RequestParam(name = "checkType") String checkType,@RequestParam(name = "subpackageId") String subpackageId) {
		// Both parameters reach the service, matching the entity's subpackage_id and check_type
		// columns. Check type is 0 for prequalification and 1 for post-qualification, per the
		// entity.
		PurchaseTenderProjectOpenInfoHeadVO tenderProjectOpenInfoHeadVO = purchaseTenderProjectOpenInfoHeadService.queryBySubpackageId(checkType,subpackageId);
		// This endpoint returns the view object, while the three status endpoints return the
		// entity, so the response shapes differ.
		return Result.ok(tenderProjectOpenInfoHeadVO);
	}

	/**
	 * 开标
	 *
	 * @return
	 */
	@ApiOperation(value="开标", notes="开标")
	@PostMapping(value = "/openBid")
	public Result<?> openBid(@RequestBody PurchaseTenderProjectOpenInfoHead openInfoHead) {
		// Only subpackageId and checkType are read from the posted body, and the status is fixed
		// here. For example, posting {"subpackageId":"S1","checkType":"1","openBidStatus":"5"}
		// still requests DECRYPTING. Opening the bid starts decryption; it does not finish the
		// opening.
		PurchaseTenderProjectOpenInfoHead tenderProjectOpenInfoHead  = purchaseTenderProjectOpenInfoHeadService.updateProjectStatus(openInfoHead.getSubpackageId(),openInfoHead.getCheckType(),
				PurchaseOpenBidStatusEnum.DECRYPTING.getValue());
		return Result.ok(tenderProjectOpenInfoHead);
	}
	/**
	 * 解密结束
	 *
	 * @return
	 */
	@ApiOperation(value="解密结束", notes="解密结束")
	@PostMapping(value = "/decrypted")
	public Result<?> decrypted(@RequestBody PurchaseTenderProjectOpenInfoHead openInfoHead) {
		// Follows the same pattern as openBid, but requests DECRYPTED to mark the end of
		// decryption. Any status in the body is ignored.
		PurchaseTenderProjectOpenInfoHead tenderProjectOpenInfoHead  = purchaseTenderProjectOpenInfoHeadService.updateProjectStatus(openInfoHead.getSubpackageId(),openInfoHead.getCheckType(),
				PurchaseOpenBidStatusEnum.DECRYPTED.getValue());
		return Result.ok(tenderProjectOpenInfoHead);
	}


	/**
	 * 结束开标
	 *
	 * @return
	 */
	@ApiOperation(value="结束开标", notes="结束开标")
	@PostMapping(value = "/endBid")
	public Result<?> endBid(@RequestBody PurchaseTenderProjectOpenInfoHead openInfoHead) {
		// Requests END_BID. The signing statuses in the entity's status list are not set by any
		// endpoint in this controller.
		PurchaseTenderProjectOpenInfoHead tenderProjectOpenInfoHead  = purchaseTenderProjectOpenInfoHeadService.updateProjectStatus(openInfoHead.getSubpackageId(),openInfoHead.getCheckType(),
				PurchaseOpenBidStatusEnum.END_BID.getValue());
		return Result.ok(tenderProjectOpenInfoHead);
	}


	/**
	 * 获取价格一览表
	 *
	 * @return
	 */
	@ApiOperation(value="获取价格一览表", notes="获取价格一览表")
	@PostMapping(value = "/priceOpeningsBySubpackageId/{checkType}")
	public Result<?> getPriceOpeningsBySubpackageId(@PathVariable("checkType") String checkType, @RequestParam(name = "subpackageId") String subpackageId) {
		// checkType comes from the URL path, while subpackageId is a query parameter, so callers
		// must supply both in different places. The route is a POST even though it only reads. The
		// list holds sale-side price opening records.
		List<SaleTenderPriceOpenings> tenderPriceOpeningsList = purchaseTenderProjectOpenInfoHeadService.getPurchasePriceOpeningsBySubpackageId(checkType,subpackageId);
		return Result.ok(tenderPriceOpeningsList);
	}
}
