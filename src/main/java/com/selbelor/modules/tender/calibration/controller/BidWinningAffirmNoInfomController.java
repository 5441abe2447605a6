/*
 * Exposes HTTP endpoints for the 落标通知书 record and its line items. Each handler passes its input to
 * the one injected BidWinningAffirmNoInformService and wraps the outcome in a Result. The write
 * handlers (add, edit, publish, editItem) carry a permission check and a status annotation naming
 * BIDDING_HAS_ENDED. The read handlers carry a permission check and a tender-role annotation
 * limited to PURCHASE_EXECUTOR and BIDING_USER. Edit builds its reply by calling the subpackage
 * read handler.
 */
package com.selbelor.modules.tender.calibration.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInform;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInformItem;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmNoInformService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoInformItemVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoInformVo;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 落标通知书
 */
@Api(tags = "落标通知书")
@RestController
@RequestMapping("/tender/calibration/purchaseTenderBidWinningAffirmNoInfom")
public class BidWinningAffirmNoInfomController extends BaseController<BidWinningAffirmNoInform, BidWinningAffirmNoInformService> {
	/**
	 * Every handler here calls this field directly; the base controller is also typed with this
	 * service class as its second type parameter.
	 */
	@Autowired
	private BidWinningAffirmNoInformService purchaseTenderBidWinningAffirmNoInformService;

	/**
	 * 添加
	 *
	 * @param purchaseTenderBidWinningAffirmNoInformVo
	 * @return
	 */
	@AutoLog(value = "落标通知书-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:add")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> add(@RequestBody BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
	    // The handler returns the same request object it handed to the service, without reading
	    // from storage again, so any field the service sets on that object in place shows up in
	    // the reply.
	    purchaseTenderBidWinningAffirmNoInformService.add(purchaseTenderBidWinningAffirmNoInformVo);
		return Result.ok(purchaseTenderBidWinningAffirmNoInformVo);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseTenderBidWinningAffirmNoInformVo
	 * @return
	 */
	@AutoLog(value = "落标通知书-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> edit(@RequestBody BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
	    // The edit runs first so the read below sees the saved values.
	    purchaseTenderBidWinningAffirmNoInformService.edit(purchaseTenderBidWinningAffirmNoInformVo);
	    // The id is taken from the request body after the edit; a null or blank id is passed to
	    // the read unchanged.
	    String id = purchaseTenderBidWinningAffirmNoInformVo.getId();
        // This calls this class's queryById directly, so the reply is whatever queryBySubpackageId
        // returns for this id, not an echo of the request.
        return queryById(id);
	}

	
	/**
	 * 通过分包ID查询落标通知书
	 *
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value = "通过分包ID查询落标通知书", notes = "通过分包ID查询落标通知书")
	@GetMapping(value = "/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER })
	public Result<?> queryById(@RequestParam(name="subpackageId") String subpackageId) {
	    // A single lookup keyed by subpackage ID; the controller returns the VO as the service
	    // builds it, with no mapping of its own.
	    BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo = purchaseTenderBidWinningAffirmNoInformService.queryBySubpackageId(subpackageId);
		return Result.ok(purchaseTenderBidWinningAffirmNoInformVo);
	}
	
	
	/**
	 * 发布
	 *
	 * @param purchaseTenderBidWinningAffirmNoInformVo
	 * @return
	 */
	@AutoLog(value = "落标通知书-发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:publish")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> publish(@RequestBody BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
	    // Publishing works on the posted VO as it is; nothing is saved first, unlike the notice
	    // controller's publish, which adds or edits before publishing.
	    purchaseTenderBidWinningAffirmNoInformService.publish(purchaseTenderBidWinningAffirmNoInformVo);
		// The reply is the base controller's common success result for argument 3, not the
		// published record.
		return commonSuccessResult(3);
	}
	
	/**
	 * 编辑
	 *
	 * @param bidWinningAffirmNoInformItem
	 * @return
	 */
	@AutoLog(value = "落标通知书行-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/editItem")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> editItem(@RequestBody BidWinningAffirmNoInformItem bidWinningAffirmNoInformItem) {
	    // Unlike add, the reply is the item object the service returns, not the request body.
	    BidWinningAffirmNoInformItem dbBidWinningAffirmNoInformItem = purchaseTenderBidWinningAffirmNoInformService.editItem(bidWinningAffirmNoInformItem);
	    return Result.ok(dbBidWinningAffirmNoInformItem);
	}
	
	/**
     * 通过ID查询落标通知书行
     *
     * @param itemId
     * @return
     */
    @ApiOperation(value = "通过ID查询落标通知书行", notes = "通过ID查询落标通知书行")
    @GetMapping(value = "/queryItemByItemId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER })
    public Result<?> queryItemByItemId(@RequestParam(name="itemId") String itemId) {
        // Reads one line item by its own ID and returns it as an item VO, apart from the header
        // lookup by subpackage.
        BidWinningAffirmNoInformItemVO bidWinningAffirmNoInformItemVO = purchaseTenderBidWinningAffirmNoInformService.queryItemByItemId(itemId);
        return Result.ok(bidWinningAffirmNoInformItemVO);
    }
}
