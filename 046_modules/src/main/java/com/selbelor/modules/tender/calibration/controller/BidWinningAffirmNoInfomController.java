/*
 * Serves the HTTP endpoints for 落标通知书 records: each handler passes its request body or parameter
 * straight to BidWinningAffirmNoInformService and wraps the outcome in a Result. The write
 * endpoints (add, edit, publish, editItem) each carry AutoLog, SrmValidated, a Shiro permission
 * check and ValidatedTenderStatus naming BIDDING_HAS_ENDED. The two read endpoints carry a
 * TenderPermissions role list instead. Edit does not echo its input: it reads the notice back by
 * subpackage ID through this class's own query method, so the client gets the notice in the same
 * shape the query endpoint gives.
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
 * @Description: 落标通知书
 */
@Tag(name = "落标通知书")
@RestController
@RequestMapping("/tender/calibration/purchaseTenderBidWinningAffirmNoInfom")
public class BidWinningAffirmNoInfomController extends BaseController<BidWinningAffirmNoInform, BidWinningAffirmNoInformService> {
    /**
     * Injected by Spring; every handler in this class delegates its work to this one service
     * instance.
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
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> add(@RequestBody BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
        // The service receives the VO itself, so the response echoes that same object, including
        // any fields the service sets on it while adding.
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
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> edit(@RequestBody BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
        purchaseTenderBidWinningAffirmNoInformService.edit(purchaseTenderBidWinningAffirmNoInformVo);
        // The reply is reloaded by the VO's subpackage ID rather than a record ID, through
        // queryById below as a plain method call, so it carries the notice as the query endpoint
        // would show it after the edit.
        return queryById(purchaseTenderBidWinningAffirmNoInformVo.getSubpackageId());
    }

    /**
     * 通过分包ID查询落标通知书
     *
     * @param subpackageId
     * @return
     */
    @Operation(summary = "通过分包ID查询落标通知书", description = "通过分包ID查询落标通知书")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryById(@RequestParam(name = "subpackageId") String subpackageId) {
        // Despite the method name, the lookup key is the subpackage ID; the service's VO is
        // returned inside an ok Result.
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
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:publish")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> publish(@RequestBody BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
        purchaseTenderBidWinningAffirmNoInformService.publish(purchaseTenderBidWinningAffirmNoInformVo);
        // The service's publish call returns nothing to the client here; the reply is the base
        // controller's common success result built with the argument 3, as the publish endpoints
        // of the other calibration controllers also do.
        return commonSuccessResult(3);
    }

    /**
     * @param bidWinningAffirmNoInformItem
     * @Description: 编辑
     */
    @AutoLog(value = "落标通知书行-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/editItem")
    @SrmValidated
    @RequiresPermissions(value = "tender#tenderProject:edit")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> editItem(@RequestBody BidWinningAffirmNoInformItem bidWinningAffirmNoInformItem) {
        // Edits a single line of a notice rather than the whole notice, and answers with the item
        // the service hands back instead of the request body, so the client sees the service's
        // version of the line.
        BidWinningAffirmNoInformItem dbBidWinningAffirmNoInformItem = purchaseTenderBidWinningAffirmNoInformService.editItem(bidWinningAffirmNoInformItem);
        return Result.ok(dbBidWinningAffirmNoInformItem);
    }


    /**
     * @Function: queryItemByItemId()
     * @Description: 通过ID查询落标通知书行
     * @param: itemId
     * @return: Result<?>
     */
    @Operation(summary = "通过ID查询落标通知书行", description = "通过ID查询落标通知书行")
    @GetMapping(value = "/queryItemByItemId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryItemByItemId(@RequestParam(name = "itemId") String itemId) {
        // Looks up one line by its own item ID and returns the service's item VO, a different type
        // from the entity that editItem accepts.
        BidWinningAffirmNoInformItemVO bidWinningAffirmNoInformItemVO = purchaseTenderBidWinningAffirmNoInformService.queryItemByItemId(itemId);
        return Result.ok(bidWinningAffirmNoInformItemVO);
    }
}
