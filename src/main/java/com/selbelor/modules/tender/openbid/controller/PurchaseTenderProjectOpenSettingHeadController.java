/*
 * Exposes REST endpoints to create, edit, publish and read the opening-bid settings head of a
 * purchase tender subpackage. The three write endpoints share one path: they copy the request VO
 * onto a fresh entity and pass it to the service together with the VO's attendee list. Each write
 * endpoint requires the bidding-hall operational permission and lists BIDDING_HAS_ENDED and
 * RESULT_BID_EVA_TERMINATION in ValidatedTenderStatus. Edit answers with a fresh read through
 * queryBySubpackageId, while add and publish return the entity they built.
 */
package com.selbelor.modules.tender.openbid.controller;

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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * @Description: 采购招标项目开标设置头
 */
@RestController
@RequestMapping("/tender/purchaseTenderProjectOpenSettingHead")
@Api(tags="采购招标项目开标设置头")
public class PurchaseTenderProjectOpenSettingHeadController extends BaseController<PurchaseTenderProjectOpenSettingHead, PurchaseTenderProjectOpenSettingHeadService> {
	 private static final Logger log = LoggerFactory.getLogger(PurchaseTenderProjectOpenSettingHeadController.class);
	 @Autowired
	 private PurchaseTenderProjectOpenSettingHeadService purchaseTenderProjectOpenSettingHeadService;

	/**
	 * 添加
	 * @param purchaseTenderProjectOpenSettingHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购招标项目开标设置头" , value = "添加")
	@ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED, TenderProjectSubpackageStatusEnum.RESULT_BID_EVA_TERMINATION})
	public Result<?> add(@RequestBody PurchaseOpenSettingHeadVO purchaseTenderProjectOpenSettingHeadPage) {
		// A new entity is filled by BeanUtils.copyProperties, which copies only properties whose
		// names match and whose types can be assigned. The attendee list is read from the VO and
		// handed to the service as a separate argument.
		PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead = new PurchaseTenderProjectOpenSettingHead();
		BeanUtils.copyProperties(purchaseTenderProjectOpenSettingHeadPage, purchaseTenderProjectOpenSettingHead);
		purchaseTenderProjectOpenSettingHeadService.saveMain(purchaseTenderProjectOpenSettingHead, purchaseTenderProjectOpenSettingHeadPage.getAttendeesList());
		// The response is the same instance that saveMain received, so anything the service set on
		// it during saving is reflected in what the caller gets back.
		return Result.ok(purchaseTenderProjectOpenSettingHead);
	}

	/**
	 * 编辑
	 * @param purchaseTenderProjectOpenSettingHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购招标项目开标设置头" , value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED, TenderProjectSubpackageStatusEnum.RESULT_BID_EVA_TERMINATION})
	public Result<?> edit(@RequestBody PurchaseOpenSettingHeadVO purchaseTenderProjectOpenSettingHeadPage) {
		PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead = new PurchaseTenderProjectOpenSettingHead();
		BeanUtils.copyProperties(purchaseTenderProjectOpenSettingHeadPage, purchaseTenderProjectOpenSettingHead);
		purchaseTenderProjectOpenSettingHeadService.updateMain(purchaseTenderProjectOpenSettingHead, purchaseTenderProjectOpenSettingHeadPage.getAttendeesList());
		// Edit reads the settings back by the subpackage id copied from the request body rather
		// than echoing its input. The caller therefore sees the head and attendees as the service
		// assembles them after the update.
		return this.queryBySubpackageId(purchaseTenderProjectOpenSettingHead.getSubpackageId());
	}

	/**
	 * 发布
	 */
	@AutoLog(busModule = "采购招标项目开标设置头" , value = "发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED, TenderProjectSubpackageStatusEnum.RESULT_BID_EVA_TERMINATION})
	public Result<?> publish(@RequestBody PurchaseOpenSettingHeadVO purchaseTenderProjectOpenSettingHeadPage) {
		PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead = new PurchaseTenderProjectOpenSettingHead();
		BeanUtils.copyProperties(purchaseTenderProjectOpenSettingHeadPage, purchaseTenderProjectOpenSettingHead);
		// This follows the same copy-and-delegate path as add, but goes through the service's
		// publish call. The response is the request-built entity as the service left it.
		purchaseTenderProjectOpenSettingHeadService.saveOrUpatePublish(purchaseTenderProjectOpenSettingHead, purchaseTenderProjectOpenSettingHeadPage.getAttendeesList());
		return Result.ok(purchaseTenderProjectOpenSettingHead);
	}


	/**
	 * This is the only endpoint here limited by TenderPermissions to the executor and bidder
	 * roles, and it uses the query permission instead of the operational one. It also serves as
	 * the read-back step for edit.
	 */
	@ApiOperation(value = "通过分包id查询", notes = "通过分包id查询")
	@GetMapping("/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER, TenderRoleEnum.BIDING_ORG})
	public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
		PurchaseOpenSettingHeadVO purchaseOpenSettingHeadVO = purchaseTenderProjectOpenSettingHeadService.queryBySubpackageId(subpackageId);
		return Result.ok(purchaseOpenSettingHeadVO);
	}

}
