/*
 * Exposes four approval-flow submissions for a purchase tender: adjusting suppliers, confirming
 * the award, cancelling the tender and declaring it failed. Each endpoint takes the same
 * AdjustSupplierVO body, passes it unchanged to the matching BiddingFlowService method and returns
 * the base controller's common success result; no checks or changes happen in this class.
 */
package com.selbelor.modules.newbidding.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.service.BiddingFlowService;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;
import com.selbelor.modules.newbidding.vo.AdjustSupplierVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 审批流
 */
@RestController
@RequestMapping("/bidding/flow")
@Api(tags = "采购招标单-审批")
public class TenderFlowController extends BaseController<PurchaseTenderHead, PurchaseTenderHeadService> {

    /**
     * Every endpoint delegates to this one service; these methods do not use the
     * PurchaseTenderHeadService type bound through BaseController.
     */
    @Resource
    private BiddingFlowService biddingFlowService;

    @AutoLog(busModule = "采购招标管理", value = "调整供应商")
    @ApiOperation(value="调整供应商", notes="调整供应商")
    @PostMapping(value = "/submitAdjustSupplierFlow")
    public Result<?> submitAdjustSupplierFlow(@RequestBody AdjustSupplierVO adjustSupplierVO) {
        biddingFlowService.submitAdjustSupplierFlow(adjustSupplierVO);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "采购招标管理", value = "定标审批")
    @ApiOperation(value="定标审批", notes="定标审批")
    @PostMapping(value = "/submitConfirmBidFlow")
    public Result<?> submitConfirmBidFlow(@RequestBody AdjustSupplierVO adjustSupplierVO) {
        // Award confirmation reuses the supplier-adjustment body, so which fields are read depends
        // on submitConfirmBidFlow in the service.
        biddingFlowService.submitConfirmBidFlow(adjustSupplierVO);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "采购招标管理", value = "废标审批")
    @ApiOperation(value="废标审批", notes="废标审批")
    @PostMapping(value = "/submitCancelBidFlow")
    public Result<?> submitCancelBidFlow(@RequestBody AdjustSupplierVO adjustSupplierVO) {
        // If the service throws, the exception propagates and the success result below is never
        // returned; the same holds for the other three endpoints.
        biddingFlowService.submitCancelBidFlow(adjustSupplierVO);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "采购招标管理", value = "流标审批")
    @ApiOperation(value="流标审批", notes="流标审批")
    @PostMapping(value = "/submitFailureBidFlow")
    public Result<?> submitFailureBidFlow(@RequestBody AdjustSupplierVO adjustSupplierVO) {
        biddingFlowService.submitFailureBidFlow(adjustSupplierVO);
        return commonSuccessResult(3);
    }
}
