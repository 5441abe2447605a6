/*
 * Provides one POST endpoint that records a withdrawal of an evaluation expert's task. Annotations
 * check the permission, validate the request, require the subpackage to be in the bidding-ended
 * status and log the operation before the service's withdraw runs. The same record object is then
 * sent back in the response.
 */
package com.selbelor.modules.tender.evaluation.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.evaluation.entity.PurchaseBidEvaJudgesWithdrawRecord;
import com.selbelor.modules.tender.evaluation.service.PurchaseBidEvaJudgesWithdrawRecordService;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购评标专家任务撤回记录表
 */
@Tag(name = "采购评标专家任务撤回记录表")
@RestController
@RequestMapping("/tender/evaluation/purchaseBidEvaJudgesWithdrawRecord")
public class PurchaseBidEvaJudgesWithdrawRecordController extends BaseController<PurchaseBidEvaJudgesWithdrawRecord, PurchaseBidEvaJudgesWithdrawRecordService> {
    /**
     * This separately injected field has the same service type that BaseController is
     * parameterised with, and withdraw is called through it.
     */
    @Autowired
    private PurchaseBidEvaJudgesWithdrawRecordService evaJudgesWithdrawRecordService;


    /**
     * 添加
     *
     */
    @AutoLog(value = "采购评标专家任务撤回-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/withdraw")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:withdraw")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> withdraw(@RequestBody PurchaseBidEvaJudgesWithdrawRecord evaJudgesWithdrawRecord) {
        // The service gets the request-bound record itself, and the same instance is returned, so
        // any fields the service sets on it appear in the response.
        evaJudgesWithdrawRecordService.withdraw(evaJudgesWithdrawRecord);
        return Result.ok(evaJudgesWithdrawRecord);
    }
}
