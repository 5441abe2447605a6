/*
 * Serves HTTP endpoints to create, edit, publish and read the control-price head of a tender
 * subpackage together with its list of price settings. Each write endpoint copies the request VO
 * onto a new entity, stamps a status, and passes the entity and the VO's setting list to the
 * service's saveMain or updateMain. The write endpoints require the operational permission and
 * carry the ValidatedTenderStatus check for BIDDING_HAS_ENDED. Reads go through the service's
 * queryBySubpackageId.
 */
package com.selbelor.modules.tender.price.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceHead;
import com.selbelor.modules.tender.price.service.PurchaseTenderControlPriceHeadService;
import com.selbelor.modules.tender.price.vo.PurchaseTenderControlPriceHeadVO;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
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
 * @Description: 采购控制价管理头信息
 */
@RestController
@RequestMapping("/tender/price/purchaseTenderControlPriceHead")
@Api(tags="采购控制价管理头信息")
public class PurchaseTenderControlPriceHeadController extends BaseController<PurchaseTenderControlPriceHead, PurchaseTenderControlPriceHeadService> {
	private final static Logger log = LoggerFactory.getLogger(PurchaseTenderControlPriceHeadController.class);
	
	/**
	 * All four endpoints use this service to store the head with its settings and to load them
	 * back by subpackage id.
	 */
	@Autowired
	private PurchaseTenderControlPriceHeadService controlPriceHeadService;
	

	/**
	 * 添加
	 *
	 * @param controlPriceHeadVO
	 */
	@AutoLog(busModule = "采购控制价管理头信息", value="添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> add(@RequestBody PurchaseTenderControlPriceHeadVO controlPriceHeadVO) {
		PurchaseTenderControlPriceHead purchaseTenderControlPriceHead= new PurchaseTenderControlPriceHead();
		// copyProperties copies only the properties whose names and types match on both beans. The
		// setting list is therefore handed to the service as a separate argument.
		BeanUtils.copyProperties(controlPriceHeadVO, purchaseTenderControlPriceHead);
		// Add and edit always store status "0" and publish stores "1", so editing a published
		// record sets its status back to "0".
		purchaseTenderControlPriceHead.setStatus("0");
		this.controlPriceHeadService.saveMain(purchaseTenderControlPriceHead, controlPriceHeadVO.getControlPriceSettingList());
		// Responds with the same entity object that was handed to saveMain, without reading it
		// back from the service.
		return Result.ok(purchaseTenderControlPriceHead);
	}

	/**
	 *  编辑 
	 *
	 * @param controlPriceHead
	 */
	@AutoLog(busModule = "采购控制价管理头信息", value="编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> edit(@RequestBody PurchaseTenderControlPriceHeadVO controlPriceHead) {
		PurchaseTenderControlPriceHead purchaseTenderControlPriceHead= new PurchaseTenderControlPriceHead();
		BeanUtils.copyProperties(controlPriceHead, purchaseTenderControlPriceHead);
		purchaseTenderControlPriceHead.setStatus("0");
		this.controlPriceHeadService.updateMain(purchaseTenderControlPriceHead,  controlPriceHead.getControlPriceSettingList());
		// The response is read back by subpackage id after the update, so the client gets the
		// stored head and settings rather than its own request.
		return Result.ok(controlPriceHeadService.queryBySubpackageId(controlPriceHead.getSubpackageId()));
	}
	
	/**
	 *  发布 
	 *
	 * @param controlPriceHeadVO
	 */
	@AutoLog(busModule = "采购控制价管理头信息", value="发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> publish(@RequestBody PurchaseTenderControlPriceHeadVO controlPriceHeadVO) {
		PurchaseTenderControlPriceHead purchaseTenderControlPriceHead= new PurchaseTenderControlPriceHead();
		BeanUtils.copyProperties(controlPriceHeadVO, purchaseTenderControlPriceHead);
		purchaseTenderControlPriceHead.setStatus("1");
		//新增、编辑、发布 分为两个情况：判断是否id为空，为空->新增，不为空->编辑
		if(StringUtils.isNotBlank(controlPriceHeadVO.getId())){
			this.controlPriceHeadService.updateMain(purchaseTenderControlPriceHead,  controlPriceHeadVO.getControlPriceSettingList());
		}else{
			this.controlPriceHeadService.saveMain(purchaseTenderControlPriceHead, controlPriceHeadVO.getControlPriceSettingList());
		}
		
		// Unlike add and edit, publish does not return the record, only the base controller's
		// common success result.
		return commonSuccessResult(3);
	}

	/**
	 * 通过分包id查询
	 *
	 * @param subpackageId
	 */
	@ApiOperation(value="通过分包id查询", notes="通过分包id查询")
	@GetMapping("/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryBySubpackageId(@RequestParam(name="subpackageId") String subpackageId) {
        // This read needs only the queryById permission and has no tender-status check, so it
        // answers at any subpackage status.
        PurchaseTenderControlPriceHeadVO controlPriceHeadVO = this.controlPriceHeadService.queryBySubpackageId(subpackageId);
		return Result.ok(controlPriceHeadVO);
	}

	
	
}
