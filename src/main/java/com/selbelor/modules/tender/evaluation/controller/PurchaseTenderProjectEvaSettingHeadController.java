/*
 * Provides REST endpoints for a tender subpackage's evaluation settings: reading the settings and
 * the evaluation groups by subpackage id, and saving the task allocation. Reads need the queryById
 * permission. Saving needs the add permission, passes request validation and requires the
 * subpackage to be in the bidding-ended status, all checked by annotations before the service
 * runs. Each endpoint hands the work entirely to PurchaseTenderProjectEvaSettingHeadService.
 */
package com.selbelor.modules.tender.evaluation.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaSettingHead;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaSettingHeadService;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectEvaInfoVO;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tender/evaluation/purchaseTenderProjectEvaSettingHead")
@Tag(name = "采购评标设置表")
@Slf4j
public class PurchaseTenderProjectEvaSettingHeadController extends BaseController<PurchaseTenderProjectEvaSettingHead, PurchaseTenderProjectEvaSettingHeadService> {

    @Autowired
    private PurchaseTenderProjectEvaSettingHeadService purchaseTenderProjectEvaSettingHeadService;

    @Operation(summary = "通过分包Id查询评标设置", description = "通过分包Id查询评标设置")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // The service builds the whole settings view object for the subpackage, and it is returned
        // as it is.
        PurchaseTenderProjectEvaInfoVO purchaseTenderProjectEvaInfoVO = purchaseTenderProjectEvaSettingHeadService.queryBySubpackageId(subpackageId);
        return Result.ok(purchaseTenderProjectEvaInfoVO);
    }

    @Operation(summary = "通过分包Id查询评标组", description = "通过分包Id查询评标组")
    @GetMapping(value = "/queryEvaGroupBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryEvaGroupBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId, @RequestParam(name = "requestType", defaultValue = "0", required = false) String
            requestType) {
        // requestType is passed to the service unchanged, so the service alone decides how it
        // affects the grouping.
        List<EvaGroupVO> EvaGroupVOList = purchaseTenderProjectEvaSettingHeadService.queryEvaGroupBySubpackageId(subpackageId, requestType);
        return Result.ok(EvaGroupVOList);
    }

    /**
     * The save endpoint is rejected by the status check unless bidding on the subpackage has
     * ended, so allocation cannot be changed during bidding.
     */
    @Operation(summary = "保存任务分配", description = "保存任务分配")
    @PostMapping(value = "/apply")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> apply(@RequestBody PurchaseTenderProjectEvaInfoVO purchaseTenderProjectEvaInfoVO) {
        // The posted view object is handed to apply, and the response carries only success with no
        // data.
        purchaseTenderProjectEvaSettingHeadService.apply(purchaseTenderProjectEvaInfoVO);
        return Result.ok();
    }
}
