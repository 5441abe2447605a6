/*
 * Exposes evaluation-result endpoints for a bidding, keyed by the bidding head id, and each one
 * delegates directly to PurchaseBiddingEvaResultService. The read endpoint wraps the regulation
 * list together with the bidding id, which is the same shape saveEvaResult reads back. Submission
 * takes a head VO and passes on its supplier list, a separate query returns the summary result
 * list, and export writes straight to the servlet response. The offline save passes the whole head
 * VO and carries an extra data-permission annotation.
 */
package com.selbelor.modules.bidding.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.bidding.entity.PurchaseBiddingEvaResult;
import com.selbelor.modules.bidding.service.PurchaseBiddingEvaResultService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.vo.BiddingEvaResultVO;
import com.selbelor.modules.bidding.vo.BiddingRegulationVO;
import com.selbelor.modules.bidding.vo.PurchaseBiddingEvaResultVO;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletResponse;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 评标结果
 */
@Tag(name="评标结果")
@RestController
@RequestMapping("/bidding/purchaseBiddingEvaResult")
public class PurchaseBiddingEvaResultController extends BaseController<PurchaseBiddingEvaResult, PurchaseBiddingEvaResultService> {

    @Autowired
    private PurchaseBiddingEvaResultService purchaseBiddingEvaResultService;

    /**
     * 通过招标id查询
     */
    @Operation(summary = "通过招标单id查询评标明细", description = "通过招标单id查询评标明细")
    @GetMapping(value = "/queryByBiddingId")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryByBiddingId(@RequestParam(name = "id") String id){
        // The service resolves the evaluation details from the bidding id alone; this controller
        // adds no tenant filter of its own.
        List<BiddingRegulationVO> resultList = purchaseBiddingEvaResultService.findEvaResult(id);
        PurchaseBiddingEvaResultVO evaResultVO = new PurchaseBiddingEvaResultVO();
        // Setting the id to the bidding id makes the returned VO match what saveEvaResult reads,
        // which is the id plus the regulation list.
        evaResultVO.setId(id);
        evaResultVO.setBiddingRegulationList(resultList);
        return Result.ok(evaResultVO);
    }

    @AutoLog(value = "采购招标管理-保存评标结果")
    @Operation(summary = "保存评标结果", description = "保存评标结果")
    @PostMapping(value = "/saveEvaResult")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseBiddingHead:add")
    public Result<?> saveEvaResult(@RequestBody PurchaseBiddingEvaResultVO result) {
        // Only the id and the regulation list are read from the body; any other fields of the VO
        // are ignored here.
        purchaseBiddingEvaResultService.saveEvaResult(result.getId(),result.getBiddingRegulationList());
        return commonSuccessResult(3);
    }

    /**
     * This endpoint shares its AutoLog text and summary with the save endpoint, so audit entries
     * for save and submit read the same.
     */
    @AutoLog(value = "采购招标管理-保存评标结果")
    @Operation(summary = "保存评标结果", description = "保存评标结果")
    @PostMapping(value = "/submitEvaResult")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseBiddingHead:add")
    public Result<?> submitEvaResult(@RequestBody PurchaseBiddingHeadVO result) {
        // Only the head id and its supplier VO list are passed on; the rest of the head VO is not
        // used by this call.
        purchaseBiddingEvaResultService.submitEvaResult(result.getId(),result.getBiddingSupplierVOList());
        return commonSuccessResult(3);
    }

    @Operation(summary = "通过招标单id查询评标结果一览表", description = "通过招标单id查询评标结果一览表")
    @GetMapping(value = "/queryEvaResultByBiddingId")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryEvaResultByBiddingId(@RequestParam(name = "id") String id){
        List<BiddingEvaResultVO> resultList = purchaseBiddingEvaResultService.findEvaBidList(id);
        return Result.ok(resultList);
    }

    @Operation(summary = "导出评标结果一览表", description = "导出评标结果一览表")
    @GetMapping(value = "/exportProjectEvaResult")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public void exportProjectEvaResult(@RequestParam(name = "id") String id,@RequestParam(name = "type") String type, HttpServletResponse response){
        // There is no return value because the service writes the export to the response; type is
        // passed through without being checked here.
        purchaseBiddingEvaResultService.exportProjectEvaResult(id,type,response);
    }

    /**
     * Unlike the other write endpoints, offline save also carries PermissionDataOpt for the
     * "bidding" business type, with PurchaseBiddingHeadService named as the bean class.
     */
    @AutoLog(value = "采购招标管理-保存评标结果")
    @Operation(summary = "保存评标结果", description = "保存评标结果")
    @PostMapping(value = "/saveBidEvaOfOffLine")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseBiddingHead:add")
    @PermissionDataOpt(businessType = "bidding",beanClass = PurchaseBiddingHeadService.class)
    public Result<?> saveBidEvaOfOffLine(@RequestBody PurchaseBiddingHeadVO result) {
        // The whole head VO is handed over, so the service decides which of its fields are saved.
        purchaseBiddingEvaResultService.saveBidEvaOfOffLine(result);
        return commonSuccessResult(3);
    }

}
